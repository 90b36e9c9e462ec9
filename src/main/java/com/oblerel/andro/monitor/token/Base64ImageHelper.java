package com.oblerel.andro.monitor.token;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.caverock.androidsvg.SVG;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a data URI or a bare base64 string into a Bitmap. Returns null for unsupported types or
 * failed SVG rendering.
 */
public class Base64ImageHelper {
	/**
	 * Minimum length of a data string without mime type to be treated as an image
	 */
	public static final int MIN_CHAR_DIGITS_DATA_STRING = 100;
	private static final String TAG = Base64ImageHelper.class.getSimpleName();
	private static final List<String> mimeImageTypes = Arrays.asList("image/png", "image/jpeg", "image/jpg", "image/gif");
	/**
	 * The extracted type stops at the first character outside letters and digits, so
	 * "image/svg+xml" is read as "image/svg".
	 */
	private static String MIME_TYPE_SVG = "image/svg";

	public static Bitmap toBitmapFromBase64String(String dataString) {
		Bitmap bmp = null;
		String mimeType = extractMimeType(dataString);
		// With no comma, indexOf gives -1 and the whole string is decoded.
		String base64 = dataString.substring(dataString.indexOf(",") + 1);
		// Base64.decode throws IllegalArgumentException on malformed input; this is not caught
		// here.
		byte[] pureByteArray = Base64.decode(base64.getBytes(), Base64.DEFAULT);

		if (!isImageMime(dataString, mimeType)) {

			if (mimeType.equals(MIME_TYPE_SVG)) {
				// render svg to bitmap
				bmp = svgByteArrayToBitmap(pureByteArray);
			}
		} else {
			// get bitmap with generic method
			bmp = BitmapFactory.decodeByteArray(pureByteArray, 0, pureByteArray.length);
		}
		return bmp;
	}

	/**
	 * A string with no type and longer than 100 characters is assumed to be a raster image.
	 */
	private static boolean isImageMime(String dataString, String mimeType) {
		// if no mime is specified but the string is greater the MIN
		// assume that it is an image otherwise a compare with ArrayList
		return TextUtils.isEmpty(mimeType) && dataString.length() > MIN_CHAR_DIGITS_DATA_STRING
				|| mimeImageTypes.contains(mimeType);
	}

	private static Bitmap svgByteArrayToBitmap(byte[] svgByteArray) {
		String svgString = new String(svgByteArray, StandardCharsets.UTF_8);

		Bitmap bmp = null;
		try {
			SVG svg = SVG.getFromString(svgString);
			// -1 means the document gives no size; 150 px is used instead.
			final float width = svg.getDocumentWidth() != -1 ? svg.getDocumentWidth() : 150;
			final float height = svg.getDocumentHeight() != -1 ? svg.getDocumentHeight() : 150;

			// Create a canvas to render the bmp
			bmp = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(height),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			// Filled white first, so transparent areas of the SVG render white.
			canvas.drawRGB(255, 255, 255);
			svg.renderToCanvas(canvas);
		} catch (Exception e) {
			Log.e(TAG, "Failed to get String from SVGasString, " + e.getMessage());
		}

		return bmp;
	}

	private static String extractMimeType(String dataString) {
		// Needs a comma somewhere after the type. The type is lowercased, so "image/PNG" matches
		// the list.
		final Matcher matcher = Pattern.compile("^data:([a-zA-Z0-9]+/[a-zA-Z0-9]+).*,.*").matcher(dataString);
		if (!matcher.find()) return "";
		return matcher.group(1).toLowerCase();
	}
}
