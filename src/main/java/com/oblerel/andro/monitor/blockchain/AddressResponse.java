/*
 * Binds an address lookup response from JSON: a list of unit and quantity amounts, a stake address
 * and a type, with unknown fields skipped at both levels. It is Serializable, together with its
 * nested Amount type, and explicit getters stand alongside the members that Lombok generates.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressResponse implements Serializable {
    private static final long serialVersionUID = 7778220037107321454L;

    @JsonProperty("amount")
    private List<Amount> amount;

    @JsonProperty("stake_address")
    String stake_address;

    @JsonProperty("type")
    String type;

    public List<Amount> getAmount() {
        return amount;
    }

    public String getStake_address() {
        return stake_address;
    }

    public String getType() {
        return type;
    }

    /**
     * Amount must also be Serializable, or serializing the enclosing response with a non-empty
     * amount list fails.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Amount implements Serializable {
        @JsonProperty("unit")
        String unit;
        @JsonProperty("quantity")
        BigDecimal quantity;

        public String getUnit() {
            return unit;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }
    }
}
