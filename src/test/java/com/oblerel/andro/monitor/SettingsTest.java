/*
 * Reads values back from Settings using Robolectric's application context. The first test checks
 * values that were never set, then two long values after they are written. The second saves a User
 * with two accounts and loads it again. It relies on the stored form keeping account order, the
 * wallet type, exact BigDecimal amounts and the nested pool details.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.pojo.Account;
import com.oblerel.andro.monitor.pojo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ArrayList;

/** What the screens read back from the preferences: "never stored" markers and the saved user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric gives each test a fresh application. The null and -1 results in the first test
     * expect its preferences to start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unsetValuesReadAsNeverStoredUntilWritten() {
        assertNull(Settings.getUser(context));
        // -1 marks an epoch, day count, fetch time or asset amount that was never stored. Active
        // stake reads 0 when unset instead.
        assertEquals(-1, Settings.getEpoch(context));
        assertEquals(-1, Settings.getEpochRemainingDays(context));
        assertEquals(-1L, Settings.getEpochLastFetchTime(context));
        assertEquals(-1, Settings.getUserAssetAmount(context));
        assertEquals(0L, Settings.getEpochActiveStake(context));
        assertNull(Settings.getTeaserPath(context));
        assertTrue(Settings.isFirstTime(context));
        assertFalse(Settings.hasWalletAddress(context));

        // These values lie beyond int range (22.2 billion, and a time in milliseconds), so the
        // checks show that the setter and getter keep full long precision.
        Settings.setEpochActiveStake(context, 22_200_000_000L);
        Settings.setEpochLastFetchTime(context, 1_765_000_000_000L);
        assertEquals(22_200_000_000L, Settings.getEpochActiveStake(context));
        assertEquals(1_765_000_000_000L, Settings.getEpochLastFetchTime(context));
    }

    @Test
    public void savedUserComesBackWithAccountsInOrderAndTheirPoolDetails() {
        User user = new User();
        for (String name : new String[]{"Savings", "Daily"}) {
            Account account = new Account();
            account.setName(name);
            account.setWalletType(WalletType.CC);
            account.setRewardsSum(new BigDecimal("1.235"));
            PoolDetailsResponse details = new PoolDetailsResponse();
            details.margin_cost = new BigDecimal("0.015");
            account.setPoolDetailsResponse(details);
            // Keys go in as Savings, then Daily. The later keySet check shows that the accounts
            // map keeps insertion order through saving and loading.
            user.getAccounts().put("addr_" + name, account);
        }
        Settings.saveUser(context, user);

        User stored = Settings.getUser(context);
        assertEquals(Arrays.asList("addr_Savings", "addr_Daily"), new ArrayList<>(stored.getAccounts().keySet()));
        Account daily = stored.getAccounts().get("addr_Daily");
        assertEquals(WalletType.CC, daily.getWalletType());
        assertEquals(new BigDecimal("1.235"), daily.getRewardsSum());
        // margin_cost 0.015 comes back as a percent of 1.50 with scale 2. BigDecimal.equals also
        // compares scale, so 1.5 would fail.
        assertEquals(new BigDecimal("1.50"), daily.getPoolDetailsResponse().getMarginCostInPercent());
    }
}
