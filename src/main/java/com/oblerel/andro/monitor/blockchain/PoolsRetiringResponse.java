/*
 * Maps one retiring-pool JSON entry to its pool id and epoch, ignoring any other keys. The class
 * implements Serializable, and Lombok supplies its accessors.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PoolsRetiringResponse implements Serializable {
    @JsonProperty("pool_id")
    public String pool_id;

    @JsonProperty("epoch")
    public Integer epoch;
}
