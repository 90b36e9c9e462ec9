/*
 * Binds one delegation entry, made of an epoch, a pool id and an amount, from JSON while skipping
 * unknown fields. Explicit getters take the place of Lombok's for these fields, and the amount
 * getter returns a scaled whole number instead of the raw value.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountDelegationsResponse implements Serializable {

    @JsonProperty("active_epoch")
    public Integer active_epoch;

    @JsonProperty("pool_id")
    public String pool_id;

    @JsonProperty("amount")
    public BigDecimal amount;

    public Integer getActive_epoch() {
        return active_epoch;
    }

    public String getPool_id() {
        return pool_id;
    }

    @JsonIgnore
    public Long getAmount() {
        // Divides by 1,000,000, rounding up at three decimals, and longValue then drops the
        // fraction: 2,500,000 gives 2.500 and then 2, and 1 gives 0.001 and then 0; null and zero
        // return 0.
        if (amount != null && BigDecimal.ZERO.compareTo(amount) != 0) {
            return amount
                    .divide(new BigDecimal(1000000), 3, RoundingMode.CEILING)
                    .longValue();
        } else {
            return BigDecimal.ZERO.longValue();
        }
    }
}
