package com.oblerel.andro.monitor.utils;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts raw on-chain quantities into amounts.
 */
public class AdaConversionUtil {

    /**
     * quantity / 10^decimals, exactly: 1234567 with 6 decimals gives 1.234567. Null or 0 decimals
     * give the quantity as is.
     */
    public static BigDecimal assetToDecimal(BigInteger quantity, Integer decimals) {
        if (decimals == null || decimals == 0) {
            return new BigDecimal(quantity);
        }
        return new BigDecimal(quantity).movePointLeft(decimals);
    }
}
