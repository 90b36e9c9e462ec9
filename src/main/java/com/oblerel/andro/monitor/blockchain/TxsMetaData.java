/*
 * Data holder for one transaction's metadata, mapped from JSON with unknown properties ignored;
 * the JSON key "label" fills the id field.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class TxsMetaData   {


    // transaction meta data is stored here

    @JsonProperty("label")
    private String id;
    @JsonProperty("code")
    private String code;
    @JsonProperty("name")
    private String name;
    @JsonProperty("type")
    private String type;
    @JsonProperty("image")
    private String image;
    @JsonProperty("artist")
    private String artist;
    /**
     * Both lists start empty, so JSON without traits or description leaves an empty list; an
     * explicit JSON null still replaces it with null.
     */
    @JsonProperty("traits")
    private List<String> traits = new ArrayList<>();
    @JsonProperty("description")
    private List<String> description = new ArrayList<>();


    /**
     * Returns the value read from the "label" key.
     */
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<String> getTraits() {
        return traits;
    }

    public List<String> getDescription() {
        return description;
    }
}
