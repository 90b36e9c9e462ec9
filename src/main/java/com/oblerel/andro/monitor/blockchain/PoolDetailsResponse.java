/*
 * Holds pool details parsed from JSON by Jackson, keeping the raw field values and adding ignored
 * getters that turn them into display values. Amount getters divide by one million and round up to
 * whole numbers. Ratio getters multiply by 100 and keep two decimals. In both cases a null or zero
 * input gives zero.
 */
package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import lombok.Data;

/**
 * Unknown JSON keys are skipped rather than failing the parse, so extra fields in a response leave
 * deserialization intact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PoolDetailsResponse implements Serializable {
    @JsonProperty("blocks_minted")
    public Integer blocks_minted;
    @JsonProperty("live_stake")
    public BigDecimal live_stake;
    @JsonProperty("live_size")
    public BigDecimal live_size;
    @JsonProperty("live_saturation")
    public BigDecimal live_saturation;
    @JsonProperty("live_delegators")
    public Integer live_delegators;
    @JsonProperty("active_stake")
    public BigDecimal active_stake;
    @JsonProperty("active_size")
    public BigDecimal active_size;
    @JsonProperty("declared_pledge")
    public BigDecimal declared_pledge;
    @JsonProperty("live_pledge")
    public BigDecimal live_pledge;
    @JsonProperty("margin_cost")
    public BigDecimal margin_cost;
    @JsonProperty("fixed_cost")
    public BigDecimal fixed_cost;
    @JsonProperty("reward_account")
    public String reward_account;
    @JsonProperty("owners")
    public List<String> owners = null;
    @JsonProperty("registration")
    public List<String> registration = null;
    @JsonProperty("retirement")
    public List<Object> retirement = null;

    @JsonIgnore
    public BigDecimal getPledge() {
        return loveLanceNoScale(this.declared_pledge);
    }

    @JsonIgnore
    public BigDecimal getFixedCost() {
        return loveLanceNoScale(this.fixed_cost);
    }

    @JsonIgnore
    public BigDecimal getLiveStake() {
        return loveLanceNoScale(this.live_stake);
    }

    @JsonIgnore
    public BigDecimal loveLance(BigDecimal balance) {
        if (balance == null || BigDecimal.ZERO.compareTo(balance) == 0) {
            return BigDecimal.ZERO;
        }

        return balance.divide(new BigDecimal(1000000), 2, RoundingMode.CEILING);
    }

    @JsonIgnore
    public BigDecimal loveLanceNoScale(BigDecimal balance) {
        if (balance == null || BigDecimal.ZERO.compareTo(balance) == 0) {
            return BigDecimal.ZERO;
        }

        return balance.divide(new BigDecimal(1000000), 0, RoundingMode.CEILING);
    }

    @JsonIgnore
    public BigDecimal normalizePercent(BigDecimal balance) {
        if (balance == null || BigDecimal.ZERO.compareTo(balance) == 0) {
            return BigDecimal.ZERO;
        }

        return balance.multiply(new BigDecimal(100.0)).setScale(2, RoundingMode.CEILING);
    }

    @JsonIgnore
    public BigDecimal getMarginCostInPercent() {
        return this.normalizePercent(this.margin_cost);
    }

    @JsonIgnore
    public BigDecimal getLiveSizeInPercent() {
        return this.normalizePercent(this.live_size);
    }

    @JsonIgnore
    public BigDecimal getSaturationInPercent() {
        return this.normalizePercent(this.live_saturation);
    }
}
