/*
 * Shared helpers for iText PDF reports: page margins, font sizes, asset and URL image loading, and
 * a cached font. Asset and URL images are both scaled to 50 percent. getFont keeps one static font
 * for all callers and rebuilds it whenever the requested size differs from the cached one.
 */
package com.oblerel.andro.monitor.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.BaseFont;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AbstractReport {

    public static final String TAG = AbstractReport.class.getSimpleName();


    protected static final float DOCUMENT_MARGIN_TOP = 50;
    protected static final float DOCUMENT_MARGIN_LEFT = 50;
    protected static final float DOCUMENT_MARGIN_RIGHT = 50;
    /**
     * The bottom margin is larger than the others so that body content stays above the footer,
     * which ReportGenerator draws at y=100 and y=30.
     */
    protected static final float DOCUMENT_MARGIN_BOTTOM = 140;
    protected static final int SMALL_FONT_SIZE = 6;
    protected static final int DEFAULT_FONT_SIZE = 10;

    /**
     * Only the most recent size is cached, so alternating calls such as getFont(14) then
     * getFont(10) create a new font each time.
     */
    private static Font font;

    protected static Image getAsset(Context context, String fileName)
            throws IOException, BadElementException {

        Bitmap b;
        try (InputStream in = context.getAssets().open(fileName)) {
            b = BitmapFactory.decodeStream(in);
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // The decoded bitmap is re-encoded to PNG bytes because iText reads encoded image data;
        // Android ignores the quality value for PNG.
        b.compress(Bitmap.CompressFormat.PNG, 80, bs);
        Image image = Image.getInstance(bs.toByteArray());
        image.scalePercent(50f);
        return image;
    }


    protected static Font getFont(int fontSize) {
        if(font == null || font.getSize() != fontSize) {
            try {
                BaseFont base = BaseFont.createFont("assets/fonts/Roboto-Thin.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
                font = new Font(base, fontSize, Font.NORMAL, BaseColor.BLACK);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                font = new Font();
                font.setSize(fontSize);
            }
        }
        return font;
    }

    protected static Image getImage(String imagePath) {
        // Returns null when the URL is malformed or the image cannot be loaded, so callers have to
        // check for null.
        Image image = null;
        try {
            URL url = new URL(imagePath);
            image = Image.getInstance(url);
            image.scalePercent(50f);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return image;
    }

}
