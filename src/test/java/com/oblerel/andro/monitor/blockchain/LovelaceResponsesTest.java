/*
 * Tests the unit conversions of PoolDetailsResponse, StakeRewardsResponse, StakeAddressResponse
 * and AccountDelegationsResponse on BigDecimal fields set by hand, with no Android runtime. A
 * lovelace is one millionth of an ADA, so the ADA getters scale by a million and then round as
 * each case shows. Fields left unset check what each getter gives when the API left a value out.
 */
package com.oblerel.andro.monitor.blockchain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Lovelace-to-ADA and fraction-to-percent rules of the pool and stake responses. */
public class LovelaceResponsesTest {

    /**
     * Keeps null as null, so a test can leave a field unset on purpose.
     */
    private static BigDecimal bd(String s) {
        return s == null ? null : new BigDecimal(s);
    }

    private static StakeRewardsResponse reward(String amount) {
        StakeRewardsResponse r = new StakeRewardsResponse();
        r.amount = bd(amount);
        return r;
    }

    @Test
    public void poolAmountsRoundUpToWholeAdaAndPercentsToTwoDecimals() {
        PoolDetailsResponse pool = new PoolDetailsResponse();
        // With nothing set, the pledge and saturation getters give exactly BigDecimal.ZERO rather
        // than throwing.
        assertEquals(BigDecimal.ZERO, pool.getPledge());
        assertEquals(BigDecimal.ZERO, pool.getSaturationInPercent());
        // A zero with scale, such as 0.000, must come back equal to BigDecimal.ZERO, whose scale
        // is 0.
        pool.declared_pledge = bd("0.000");
        pool.margin_cost = bd("0.0");
        assertEquals(BigDecimal.ZERO, pool.getPledge());
        assertEquals(BigDecimal.ZERO, pool.getMarginCostInPercent());
        // 500000000001 lovelace is 500000.000001 ADA, which rounds up to 500001; margin 0.01234 is
        // 1.234 percent, rounded up to 1.24; saturation 1.2 gives 120.00 with two decimals.
        pool.declared_pledge = bd("500000000001");
        pool.margin_cost = bd("0.01234");
        pool.live_saturation = bd("1.2");
        assertEquals(bd("500001"), pool.getPledge());
        assertEquals(bd("1.24"), pool.getMarginCostInPercent());
        assertEquals(bd("120.00"), pool.getSaturationInPercent());
    }

    @Test
    public void rewardsScaleToFourDecimalsAndOrderByValue() {
        // 1234567 lovelace is 1.234567 ADA; rounding toward positive infinity gives 1.2346, and
        // for the negative amount it gives -1.2345.
        assertEquals(bd("1.2346"), reward("1234567").getReward());
        assertEquals(bd("-1.2345"), reward("-1234567").getReward());
        // A missing amount reads as zero and compares equal to an explicit 0.
        assertEquals(BigDecimal.ZERO, reward(null).getReward());
        assertEquals(0, reward(null).compareTo(reward("0")));

        // max and min use the responses' own ordering by reward, with the null amount ordered as
        // zero; 12000000 gives 12.0000, keeping four decimals.
        List<StakeRewardsResponse> rewards = Arrays.asList(reward("3000000"), reward(null), reward("12000000"));
        assertEquals(bd("12.0000"), Collections.max(rewards).getReward());
        assertEquals(BigDecimal.ZERO, Collections.min(rewards).getReward());
    }

    @Test
    public void stakeAccountAmountsKeepMissingApartFromZero() {
        StakeAddressResponse account = new StakeAddressResponse();
        // A missing controlled amount gives -1, which differs from the 0 given for an explicit
        // zero; missing rewards give zero.
        assertEquals(-1, account.getControlledAmount());
        assertEquals(BigDecimal.ZERO, account.getRewardsSum());
        account.controlled_amount = bd("0");
        account.rewards_sum = bd("1234567");
        // Rewards of 1234567 lovelace become 1.235 with three decimals, while 2500000 lovelace,
        // 2.5 ADA, comes back as the whole number 2.
        assertEquals(0, account.getControlledAmount());
        assertEquals(bd("1.235"), account.getRewardsSum());
        account.controlled_amount = bd("2500000");
        assertEquals(2, account.getControlledAmount());

        AccountDelegationsResponse delegation = new AccountDelegationsResponse();
        // A missing delegation amount gives 0, unlike the stake account's -1, and 7654321 lovelace
        // gives 7.
        assertEquals(Long.valueOf(0), delegation.getAmount());
        delegation.amount = bd("7654321");
        assertEquals(Long.valueOf(7), delegation.getAmount());
    }
}
