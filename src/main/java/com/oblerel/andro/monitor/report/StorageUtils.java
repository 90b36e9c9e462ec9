/*
 * Reads the external storage mount state: one check is true only for a read-only mount, the other
 * only for a full read-write mount, so a read-only mount counts as not available.
 */
package com.oblerel.andro.monitor.report;

import android.os.Environment;

public class StorageUtils {

    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
    }

    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }
}
