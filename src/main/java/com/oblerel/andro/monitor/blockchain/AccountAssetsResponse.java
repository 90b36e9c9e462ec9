/*
 * Holds one asset entry, a unit and a BigDecimal quantity, bound from JSON by Jackson with unknown
 * fields ignored; Lombok generates the accessors, equals and hashCode.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountAssetsResponse {

    @JsonProperty("unit")
    public String unit;

    @JsonProperty("quantity")
    public BigDecimal quantity;

}
