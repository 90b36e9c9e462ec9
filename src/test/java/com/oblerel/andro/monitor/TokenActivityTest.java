/*
 * Opens TokenActivity for a stake address and checks its two tabs, Collectibles and Assets, each
 * titled with a count. It also checks the token rows each tab's list shows once its sections are
 * expanded through the menu. A second test taps the clear-cache menu item. It checks that both
 * tabs come back, held by two TokenOverviewFragment instances that did not exist before.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.oblerel.andro.monitor.token.TokenOverviewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // tall enough for both token sections
public class TokenActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** "name quantity" of every token row the tab's list shows. */
    private static Set<String> rows(TokenActivity a, int position) {
        Set<String> rows = new TreeSet<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their POSITION argument, so the one for the requested tab
            // is found whatever its place in the manager's list.
            if (f.getArguments() == null || f.getArguments().getInt(TokenActivity.POSITION) != position) continue;
            // Only children that are laid out are read, and rows off screen would be missed. That
            // is why the screen size is set tall.
            RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView name = row.findViewById(R.id.tvName);
                // Rows without a tvName are skipped.
                if (name != null) {
                    // The TreeSet sorts entries and drops duplicates, so the result does not
                    // depend on row order.
                    rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.text_view_token_quantity)).getText());
                }
            }
        }
        return rows;
    }

    private static boolean expanded(TokenActivity a, int position) {
        // Each call taps expand-all again, which acts on the shown tab, then reports whether that
        // tab now shows both rows.
        shadowOf(a).clickMenuItem(R.id.action_expand_all_sections);
        return rows(a, position).size() == 2;
    }

    private static TokenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenActivity.class)
                .putExtra(BaseActivity.ActivityExtra.STAKE_ADDRESS_EXTRA, "stake1uxnttf38hkcu6wt068tehqry4a4xpavsxlkshfe0282m4tcdzvm39");
        return Robolectric.buildActivity(TokenActivity.class, intent).setup().get();
    }

    private static boolean loaded(TabLayout tabs) {
        // The titles carry counts, so both reading (2) shows that both lists have loaded.
        return "Collectibles (2)".equals(String.valueOf(tabs.getTabAt(0).getText()))
                && "Assets (2)".equals(String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void tabsListTheStakeAccountsCollectiblesAndAssets() {
        TokenActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tabLayout);

        assertTrue(StandIn.await(() -> loaded(tabs)));
        // The menu acts on the shown tab's list, whose sections start collapsed. Each token that
        // arrives later rebuilds the list collapsed, so the menu is used until the rows show.
        StandIn.await(() -> expanded(a, 0));
        // Two collectibles, each with quantity 1.
        assertEquals("[SpacePeach042 1, SpacePeach107 1]", rows(a, 0).toString());

        tabs.getTabAt(1).select();
        StandIn.await(() -> expanded(a, 1));
        // Asset quantities keep their own decimal places: three for KIWI and six for MELON.
        assertEquals("[KIWI 250.000, MELON 1.500000]", rows(a, 1).toString());
    }

    @Test
    public void clearingTheCacheRebuildsBothTabsWithNewFragments() {
        TokenActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertTrue(StandIn.await(() -> loaded(tabs)));
        // Copied, since the manager's list changes as fragments are replaced.
        List<Fragment> before = new ArrayList<>(a.getSupportFragmentManager().getFragments());

        shadowOf(a).clickMenuItem(R.id.action_clear_cache);

        // The titles are back at (2) only once the reload finishes.
        assertTrue(StandIn.await(() -> loaded(tabs)));
        int tabFragments = 0;
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TokenOverviewFragment) {
                tabFragments++;
                // No new tab fragment may be an instance kept from before the clear.
                assertFalse(before.contains(fragment));
            }
        }
        // Exactly two, one per tab, so the old fragments were removed rather than kept alongside
        // the new ones.
        assertEquals(2, tabFragments);
    }
}
