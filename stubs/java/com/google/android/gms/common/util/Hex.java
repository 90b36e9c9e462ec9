/*
 * Stand-in for play-services-basement's Hex, which no registry reachable here serves: the one
 * method that blockchain/AssetResponse calls to turn a hex asset name into bytes.
 */
package com.google.android.gms.common.util;

public class Hex {

    /**
     * Decodes a string of hex digit pairs; an odd length or a non-hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] stringToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit at " + (2 * i));
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
