/*
 * Reports whether every permission in a list is granted.
 */
package com.oblerel.andro.monitor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or permission array, no check runs and true is
        // returned; an empty array also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
