package com.oblerel.andro.monitor.blockchain;

import android.text.TextUtils;

public class BlockChainUtils {
    private static final int POOL_ID_DIGITS = 8;

    /**
     * Null or empty gives "". Ids longer than 8 characters keep the first 8 plus "...", so a
     * 12-character id becomes 11 characters.
     */
    public static String shortenPoolId(String poolId){
        String result;
        if (TextUtils.isEmpty(poolId)) {
            result = "";
        } else {
            if (poolId.length() > POOL_ID_DIGITS){
                result = poolId.substring(0, POOL_ID_DIGITS)+"...";
            } else {
                result = poolId;
            }
        }
        return result;
    }

    /**
     * create abbreviated string with max given digits
     * @param word given strings
     * @param digits max digits to return
     * @return  given string shortened to max digits given
     */
    public static String shortenString(String word, int digits){
        // Adds no ellipsis, unlike shortenPoolId. A negative digits throws from substring when
        // word is non-empty.
        String result;
        if (TextUtils.isEmpty(word)) {
            result = "";
        } else {
            if (word.length() > digits){
                result = word.substring(0, digits);
            } else {
                result = word;
            }
        }
        return result;
    }


}
