/*
 * One report image, supplied either as a URL or as an in-memory bitmap.
 */
package com.oblerel.andro.monitor.report;

import android.graphics.Bitmap;

import java.io.Serializable;

import lombok.Data;

@Data
public class ImageInformation implements Serializable {
    private String url;
    private Bitmap bitmap;
}
