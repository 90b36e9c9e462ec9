/*
 * Maps a labelled metadata entry whose json_metadata object is keyed first by policy id and then
 * by asset name. extractTxtMetaData walks those two levels and never throws. Any failure is logged
 * under TAG, and an empty map is returned instead.
 */
package com.oblerel.andro.monitor.blockchain;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.internal.LinkedTreeMap;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class TxsMetaDataResponse2 {

    private static final String TAG = "TxsMetaDataResponse2";

    @JsonProperty("label")
    public String label;

    /**
     * extractTxtMetaData needs the value stored under a policy id to be a LinkedTreeMap; any other
     * type fails the cast and yields the empty map.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonProperty("json_metadata")
    public LinkedTreeMap json_metadata;




    public String getLabel() {
        return label;
    }

    public LinkedTreeMap getJson_metadata() {
        return json_metadata;
    }



    /**
     * Returns json_metadata[policyId][assetName] when it is a map, otherwise an empty map.
     */
    @JsonIgnore
    public LinkedTreeMap<String, Object> extractTxtMetaData(String policyId, String assetName) {

        // A new empty map is created on each call and is returned whenever the lookup does not
        // reach a nested map.
        var assetMetaData = new LinkedTreeMap<String, Object> ();

        try {
            // A missing policyId or null json_metadata throws here; the catch below logs it and
            // the empty map is returned.
            LinkedTreeMap policyMap = (LinkedTreeMap) this.json_metadata.get(policyId);

             // If the asset key is absent, maps to null or holds a non-map value, the empty
             // default is left unchanged.
             if (policyMap.containsKey(assetName)) {
                 Object tmpObject = policyMap.get(assetName);
                 if(  tmpObject != null) {
                     if (tmpObject instanceof LinkedTreeMap ) {
                         // The nested map itself is returned, not a copy, so a caller's changes
                         // reach json_metadata.
                         assetMetaData = (LinkedTreeMap<String, Object>) tmpObject;
                     }
                 }
             }
        } catch (Exception e) {
            // Only the exception message is logged, and the empty default is still returned.
            Log.e(TAG, "Failed to extract MetaData, " + e.getMessage());
        }
        return assetMetaData;
    }
}
