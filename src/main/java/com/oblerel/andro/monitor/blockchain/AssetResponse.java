/*
 * Jackson-bound, serializable model of one asset record from the blockchain API, with nested
 * on-chain and off-chain metadata objects; unknown JSON fields are ignored. The @JsonIgnore
 * getters derive display values from the bound fields and stay out of serialized output. The asset
 * id joins policy_id and asset_name. The name getters hex-decode asset_name to UTF-8 text, and the
 * short getters cut identifiers to a fixed prefix through BlockChainUtils.shortenString.
 */
package com.oblerel.andro.monitor.blockchain;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.util.Hex;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetResponse implements Serializable {

    private static final long serialVersionUID = 1118221135547321253L;
    /**
     * image is typed Object so it binds whatever JSON shape arrives, a
     * single string or a list.
     */
    public static class OnchainMetadata implements Serializable {
        @JsonProperty("name")
        public String name;
        @JsonProperty("image")
        public Object image;
    }

    @JsonProperty("policy_id")
    public String policy_id;
    @JsonProperty("asset_name")
    public String asset_name;
    @JsonProperty("fingerprint")
    public String fingerprint;
    @JsonProperty("quantity")
    public String quantity;
    @JsonProperty("initial_mint_tx_hash")
    public String initial_mint_tx_hash;
    @JsonProperty("onchain_metadata")
    public OnchainMetadata onchain_metadata;
    @JsonProperty("metadata")
    public Metadata metadata;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Metadata implements Serializable {

        @JsonProperty("name")
        public String name;
        @JsonProperty("description")
        public String description;
        @JsonProperty("ticker")
        public String ticker;
        @JsonProperty("url")
        public String url;
        @JsonProperty("logo")
        public String logo;
        /**
         * Boxed Integer, so decimals stays null when the JSON omits it, rather than defaulting to
         * 0.
         */
        @JsonProperty("decimals")
        public Integer decimals;
    }

    @JsonIgnore
    public String getAssetId(){
        // Plain concatenation with no separator, so policy "p1" and name "n1" give "p1n1".
        return policy_id.concat(asset_name);
    }

    /**
     * get decoded hex asset name to string.
     * @return asset name in string if the conversion was a success otherwise empty string
     */
    @JsonIgnore
    public String getDecodedName(){
        // Decodes asset_name as hex bytes, then reads those bytes as UTF-8, so callers get
        // readable text for a hex-encoded name.
        String result;
        try {
            byte[] decode = Hex.stringToBytes(asset_name);
            result = new String(decode, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e){
            // A name that cannot be hex-decoded yields "" and a log line instead of an exception,
            // so callers can test for the empty string.
            result="";
            Log.e(TAG, "Failed to decode the name, error: " + e.getMessage());
        }
        return result;
    }

    /**
     * get decoded name without all symbols and numbers
     * @return - String
     */
    @JsonIgnore
    public String getDecodedNameNormalized(){
        // Same decoding as getDecodedName, but nothing here catches a decode failure, so any
        // exception reaches the caller.
        byte[] decode = Hex.stringToBytes(asset_name);
        String result = new String(decode, StandardCharsets.UTF_8);
        // Inside the brackets '^' is literal, so the pattern strips '#', '.', '^', commas and
        // digits, then trims; for example "Token #12" becomes "Token " and then "Token".
        return result.replaceAll("[#.^0-9,]", "").trim();
    }

    @JsonIgnore
    public String getShortPolicyId(){
        // Keeps the first 8 characters of a longer policy id; a null or empty id gives "".
        return BlockChainUtils.shortenString(policy_id, DIGITS_SHORT_POLICY_ID);
    }

    @JsonIgnore
    public String getShortFingerPrint() {
        return BlockChainUtils.shortenString(fingerprint, DIGITS_SHORT_FINGER_PRINT);
    }

    /**
     * Log tag used by the decode-failure message in getDecodedName.
     */
    private static final String TAG = AssetResponse.class.getSimpleName();
    public static final int DIGITS_SHORT_POLICY_ID = 8;
    public static final int DIGITS_SHORT_FINGER_PRINT = 10;
}
