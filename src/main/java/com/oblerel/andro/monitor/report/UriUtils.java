package com.oblerel.andro.monitor.report;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// URIs for report files, served by the app's FileProvider.
 */
public class UriUtils {

    private static final String AUTHORITY_SUFFIX = ".provider";

    public static Uri getUri(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }
}
