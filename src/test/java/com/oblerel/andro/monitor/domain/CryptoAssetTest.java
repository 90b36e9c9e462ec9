/*
 * Builds CryptoAsset from the nested map of a price answer, which maps the coin id to fields keyed
 * by currency with "_24h_change" and "_market_cap" suffixes. It then checks the change and market
 * figure strings. The "usd" cases expect a point as the decimal separator, while "eur" expects a
 * comma and German abbreviations.
 */
package com.oblerel.andro.monitor.domain;

import static org.junit.Assert.assertEquals;

import com.oblerel.andro.monitor.AppNumberUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The price card's rules: change text per currency and the abbreviated market figures. */
public class CryptoAssetTest {

    /**
     * The map never gets a volume entry, so getVolume always sees a missing value.
     */
    private static CryptoAsset asset(String currency, Double change, Double marketCap) {
        Map<String, Double> coin = new HashMap<>();
        coin.put(currency, 0.7);
        coin.put(currency + "_24h_change", change);
        coin.put(currency + "_market_cap", marketCap);
        Map<String, Map<String, Double>> data = new HashMap<>();
        data.put("cardano", coin);
        return new CryptoAsset(data, "cardano", currency);
    }

    @Test
    public void changeKeepsAFallsSignButNeverShowsMinusZero() {
        // Change is rounded to three decimals: -1.23456 gives -1.235, -0.0004 rounds to zero and
        // shows "0" with no minus, and -0.0006 rounds to -0.001 and keeps its sign.
        assertEquals("-1.235", asset("usd", -1.23456, 1.0).getChangeAsString());
        assertEquals("-1,235", asset("eur", -1.23456, 1.0).getChangeAsString());
        assertEquals("0", asset("usd", -0.0004, 1.0).getChangeAsString());
        assertEquals("0", asset("eur", -0.0, 1.0).getChangeAsString());
        assertEquals("-0.001", asset("usd", -0.0006, 1.0).getChangeAsString());
    }

    @Test
    public void figuresAreAbbreviatedByThousandsOrDashWhenMissing() {
        assertEquals("-", asset("usd", 1.0, null).getMarketCap());
        assertEquals("-", asset("eur", 1.0, null).getVolume());
        // Values below 1000 stay unabbreviated, such as "999.0"; 1000 becomes "1.0k" or "1,0 Tsd";
        // 1.5e12 is "1.5T" or "1,5 Trill"; 2e15 is "2.0q".
        assertEquals("999.0", asset("usd", 1.0, 999.0).getMarketCap());
        assertEquals("1.0k", asset("usd", 1.0, 1000.0).getMarketCap());
        assertEquals("1,0 Tsd", asset("eur", 1.0, 1000.0).getMarketCap());
        assertEquals("1.5T", AppNumberUtils.getNumberAbbreviation(1.5e12));
        assertEquals("1,5 Trill", AppNumberUtils.getNumberAbbreviationGerman(1.5e12));
        assertEquals("2.0q", AppNumberUtils.getNumberAbbreviation(2e15));
    }
}
