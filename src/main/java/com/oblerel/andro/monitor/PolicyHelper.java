/*
 * Maps token policy ids to project banner drawables. Four public constants hold the known ids, and
 * getProjectDrawable compares a given policy against each in turn. It loads the banner for the
 * matching id through ContextCompat.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class PolicyHelper {

    /**
     * Each id is a 56-character lowercase hex string used only as an exact lookup key here.
     */
    public static final String DEGEN_CRYPTO_CLUB_POLICY_ID = "2feb543256ec14b0ccde8892ccbecbf5fa0e6f36f19f6cdc63930c2c";
    public static final String SPACEBUDZ_POLICY_ID = "d5e6bf0500378d4f0da4e8dde6becec7621cd8cbf5cbb9b87013d4cc";
    public static final String GALGOS_POLICY_ID = "b4c830cb0b1342f7b6c14b2ece2205a3a95ea19f78a3b6e5a9e1a321";
    public static final String ZOMBIE_CHAINS_POLICY_ID = "96580bbc4fe27ac0d127db3f8a0dc698c58d303d8cae870f5771f336";

    /**
     * Policy ids are matched exactly and case-sensitively against the constants above. A null or
     * unknown policy returns null, so callers must handle a missing banner.
     */
    public static Drawable getProjectDrawable(Context context, String policy) {
        // equals is called on policy itself, so this check keeps a null policy from throwing.
        if (policy != null) {
            if (policy.equals(DEGEN_CRYPTO_CLUB_POLICY_ID)) {
                // The ids are distinct, so at most one branch can match, and the drawable is
                // loaded anew on each call.
                return ContextCompat.getDrawable(context, R.drawable.project_banner_degen);
            } else if (policy.equals(SPACEBUDZ_POLICY_ID)) {
                return ContextCompat.getDrawable(context, R.drawable.project_banner_spacebudz);
            } else if (policy.equals(GALGOS_POLICY_ID)) {
                return ContextCompat.getDrawable(context, R.drawable.project_banner_galgos);
            } else if (policy.equals(ZOMBIE_CHAINS_POLICY_ID)) {
                return ContextCompat.getDrawable(context, R.drawable.project_zombie_chains);
            }
        }
        return null;
    }
}
