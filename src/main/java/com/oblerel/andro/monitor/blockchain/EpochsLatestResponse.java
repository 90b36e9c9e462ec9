package com.oblerel.andro.monitor.blockchain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.Data;

/**
 * One epoch as Blockfrost returns it (epochs/latest and epochs/{number}). Times are Unix seconds,
 * amounts are lovelace strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class EpochsLatestResponse {
    @JsonProperty("epoch")
    Integer epoch;
    @JsonProperty("start_time")
    Long start_time;
    @JsonProperty("end_time")
    Long end_time;
    @JsonProperty("first_block_time")
    Long first_block_time;
    @JsonProperty("last_block_time")
    Long last_block_time;
    @JsonProperty("block_count")
    Integer block_count;
    @JsonProperty("tx_count")
    Integer tx_count;
    @JsonProperty("output")
    String output;
    @JsonProperty("fees")
    String fees;
    @JsonProperty("active_stake")
    String active_stake;

    /**
     * Start of the epoch in Unix seconds.
     */
    public Long getStartTime() {
        return start_time;
    }

    /**
     * End of the epoch in Unix seconds.
     */
    public Long getEndTime() {
        return end_time;
    }

    /**
     * Active stake in lovelace, as sent (may be null).
     */
    public String getActiveStake() {
        return active_stake;
    }

    @JsonIgnore
    public Date getStartDate() {
        return new Date(start_time * 1000L);
    }

    @JsonIgnore
    public Date getEndDate() {
        return new Date(end_time * 1000L);
    }

    /**
     * Whole days from the start of the epoch until now.
     */
    @JsonIgnore
    public long getElapsedDays() {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start_time * 1000L);
    }
}
