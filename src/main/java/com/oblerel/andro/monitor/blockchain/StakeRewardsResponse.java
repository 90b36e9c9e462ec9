/*
 * Holds one staking-reward entry (epoch, amount, pool id) read from JSON, ignoring unknown
 * properties. Entries are ordered by their scaled reward from getReward.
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
public class StakeRewardsResponse implements Comparable<StakeRewardsResponse> {

    private static final int POOL_ID_DIGITS = 10;

    @JsonProperty("epoch")
    public Integer epoch;

    @JsonProperty("amount")
    public BigDecimal amount;

    @JsonProperty("pool_id")
    public String pool_id;

    public Integer getEpoch() {
        return epoch;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getPool_id() {
        return pool_id;
    }

    @JsonIgnore
    public BigDecimal getReward() {

        // Null and zero amounts both give zero, so compareTo never dereferences a null amount.
        if (amount == null || BigDecimal.ZERO.compareTo(amount) == 0) {
            return BigDecimal.ZERO;
        } else {
            // The amount is scaled down by one million to four decimals, rounding toward positive
            // infinity; for example, 1234567 gives 1.234567 and then 1.2346.
            return amount.divide(new BigDecimal(1000000), 4, RoundingMode.CEILING);
        }
    }


    public int compareTo(StakeRewardsResponse o) {

        // Both sides are compared through the scaled, rounded reward as doubles, so two amounts
        // that round to the same four decimals compare as equal.
        double currentReward = getReward().doubleValue();
        double entryReward = o.getReward().doubleValue();

        // Equal rewards fall through and return 0; the ordering is ascending.
        int result = 0;

        if (currentReward > entryReward) {
            // current response is bigger than the other
            result = 1;
        } else if (currentReward < entryReward) {
            result = -1;
        }

        return result;
    }
}
