/*
 * Turns a Double into short display text: null gives "-", values under 1000 print as plain Double
 * text such as "999.0", and larger values are divided by the largest power of 1000 not above them,
 * then given an English letter suffix or a German word suffix.
 */
package com.oblerel.andro.monitor;

import android.annotation.SuppressLint;

import java.util.Locale;

public class AppNumberUtils {

    public static String getNumberAbbreviation(Double number) {
        if (number == null) {
            return "-";
        }

        if (number < 1000) {
            return "" + number;
        }
        // exp counts whole powers of 1000: for 1,500,000 the log ratio is about 2.06, so exp is 2,
        // the value becomes 1.5 and charAt(1) gives "1.5M".
        int exp = (int) (Math.log(number) / Math.log(1000));

        return String.format(Locale.US, "%.1f%c",
                number / Math.pow(1000, exp),
                "kMBTqQ".charAt(exp - 1));
    }

    @SuppressLint("DefaultLocale")
    public static String getNumberAbbreviationGerman(Double number) {
        if (number == null) {
            return "-";
        }

        if (number < 1000) {
            return "" + number;
        }
        int exp = (int) (Math.log(number) / Math.log(1000));


        String suffix = "";
        switch (exp - 1) {
            case 0:
                suffix = "Tsd";
                break;
            case 1:
                suffix = "Mio.";
                break;
            case 2:
                suffix = "Mrd.";
                break;
            case 3:
                suffix = "Trill";
                break;
        }

        // Locale.GERMAN uses a decimal comma, so 1,500,000 prints as "1,5 Mio.".
        return String.format(Locale.GERMAN, "%.1f %s",
                number / Math.pow(1000, exp),
                suffix);
    }
}
