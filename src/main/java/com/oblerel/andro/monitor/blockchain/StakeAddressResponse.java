/*
 * Holds a stake address's controlled amount, rewards sum, pool id and active flag from JSON, with
 * ignored getters that scale the amounts down by one million.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data

public class StakeAddressResponse {
    @JsonProperty("controlled_amount")
    BigDecimal controlled_amount;

    @JsonProperty("rewards_sum")
    BigDecimal rewards_sum;

    @JsonProperty("pool_id")
    String pool_id;

    @JsonProperty("active")
    Boolean active;

    @JsonIgnore
    public int getControlledAmount() {
        // Null yields -1 and zero yields 0. Otherwise the quotient is rounded up at three decimals
        // and then truncated by intValue, so 1500000 gives 1.
        return controlled_amount != null
                ? BigDecimal.ZERO.compareTo(this.controlled_amount) == 0 ? 0 : this.controlled_amount.divide(new BigDecimal(1000000), 3, RoundingMode.CEILING).intValue()
                : -1;
    }

    @JsonIgnore
    public BigDecimal getRewardsSum() {
        // Rounds up at three decimals, so 1234567 gives 1.235; null or zero gives zero.
        return this.rewards_sum == null || BigDecimal.ZERO.compareTo(this.rewards_sum) == 0
                ? BigDecimal.ZERO
                : this.rewards_sum.divide(new BigDecimal(1000000), 3, RoundingMode.CEILING);
    }
}
