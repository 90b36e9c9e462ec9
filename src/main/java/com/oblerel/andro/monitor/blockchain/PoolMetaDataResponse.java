/*
 * Carries a pool's ticker, name, homepage and description from JSON. Unknown keys are ignored, and
 * Lombok @Data supplies accessors for the package-private fields.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PoolMetaDataResponse {
    @JsonProperty("ticker")
    String ticker;
    @JsonProperty("name")
    String name;
    @JsonProperty("homepage")
    String homepage;
    @JsonProperty("description")
    String description;
}
