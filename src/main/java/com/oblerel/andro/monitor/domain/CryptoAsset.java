/*
 * Wraps one coin's entry from a nested price map and formats it for display. The constructor
 * copies the price, market cap, 24h volume, 24h change and update time out of the map once. The
 * getters then format those stored values with the locale chosen by the currency code.
 */
package com.oblerel.andro.monitor.domain;

import com.oblerel.andro.monitor.AppNumberUtils;
import com.oblerel.andro.monitor.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CryptoAsset extends AbstractAsset {

    private static final String TAG = "CryptoAsset";

    private final Double price;
    private final Double marketCap;
    private final Double volume;
    private final Double change;
    private final Double lastUpdatedAt;
    private final String currency;

    /**
     * The outer map is keyed by coinId and the inner map by currency-derived keys. For currency
     * "usd" the keys read are "usd", "usd_market_cap", "usd_24h_vol" and "usd_24h_change". coinId
     * must be present in cryptoData, or the chained get is called on null. Any missing inner key
     * simply leaves that field null.
     */
    public CryptoAsset(final Map<String, Map<String, Double>> cryptoData,
                       final String coinId,
                       final String currency) {
        this.price = cryptoData.get(coinId).get(currency);
        this.marketCap = cryptoData.get(coinId).get(currency + "_market_cap");
        this.volume = cryptoData.get(coinId).get(currency + "_24h_vol");
        this.change = cryptoData.get(coinId).get(currency + "_24h_change");
        this.lastUpdatedAt = cryptoData.get(coinId).get("last_updated_at");
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public Double getPrice() {
        return price;
    }

    @Override
    public String getPriceAsString() {
        return extendedFormat(price);
    }

    @Override
    public String getCurrencyFormatPattern() {
        return "##.###";
    }

    @Override
    public String getMarketCap() {
        // When the currency is "eur", the German abbreviation helper is used so the abbreviated
        // market cap matches the German formatting used elsewhere in this class.
        return currency.equals("eur") ? AppNumberUtils.getNumberAbbreviationGerman(marketCap) : AppNumberUtils.getNumberAbbreviation(marketCap);
    }

    @Override
    public String getVolume() {
        return currency.equals("eur") ? AppNumberUtils.getNumberAbbreviationGerman(volume) : AppNumberUtils.getNumberAbbreviation(volume);
    }

    @Override
    public Double getChange() {
        return change;
    }

    @Override
    public String getChangeAsString() {
        return formatChangeInPercent(change);
    }

    @Override
    public Long getLastUpdatedAt() {
        // The update time is stored as a Double in the map, so it is truncated to whole seconds
        // here.
        return lastUpdatedAt.longValue();
    }

    private String defaultFormat(Double price) {
        final String PRICE_FORMAT = "#.###";
        return AppUtil.formatByPattern(price, PRICE_FORMAT, getLocale());
    }

    private String extendedFormat(Double price) {
        final String PRICE_FORMAT = "#.###";
        return AppUtil.formatByPattern(price, PRICE_FORMAT, getLocale());
    }

    private String formatChangeInPercent(Double change) {
        // strips the minus sign from a negative zero such as "-0"
        return defaultFormat(change).replaceAll("^-(?=0(\\.0*)?$)", "");
    }

    @Override
    public String getLastUpdatedAtAsString() {
        // The stored value is in seconds and Date expects milliseconds, so 1,000 seconds becomes
        // 1,000,000 ms. "hh:mm a" gives a 12-hour time with an AM/PM marker, in the currency's
        // locale.
        Date date = new Date(TimeUnit.MILLISECONDS.convert(lastUpdatedAt.longValue(), TimeUnit.SECONDS));
        return new SimpleDateFormat("hh:mm a", getLocale()).format(date);
    }

    @Override
    public Locale getLocale() {
        // The match is exact and case-sensitive, so only "eur" selects German formatting, such as
        // a comma decimal separator. Every other currency code, including "EUR", falls back to US
        // formatting.
        return currency.equals("eur") ? Locale.GERMAN : Locale.US;
    }

}
