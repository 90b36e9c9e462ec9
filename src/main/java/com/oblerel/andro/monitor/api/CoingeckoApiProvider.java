/*
 * Builds CoinGecko REST URLs for one coin id and one quote currency, both fixed at construction.
 * Each getter fills the coin and the currency into a format template, and the chart getters also
 * fill in a day count.
 */
package com.oblerel.andro.monitor.api;

public class CoingeckoApiProvider implements ApiProvider {
    /**
     * Read once when the class loads, so setting the coingecko.url property afterwards has no
     * effect; without that property the public host is used.
     */
    private static final String HOST = System.getProperty("coingecko.url", "https://api.coingecko.com");
    String PRICE_URL = HOST + "/api/v3/simple/price?ids=%s&vs_currencies=%s" +
            "&include_market_cap=true&include_24hr_vol=true&include_24hr_change=true" +
            "&include_last_updated_at=true";
    /**
     * The third placeholder is the day count, which the chart getters below fill with 1, 7 or 90.
     */
    String MARKET_CHART_URL = HOST + "/api/v3/coins/%s/market_chart?vs_currency=%s&days=%s";
    String PRICE_URL_MINIMIZED = HOST + "/api/v3/simple/price?ids=%s&vs_currencies=%s";
    private String crypto;
    private String currency;

    public CoingeckoApiProvider(String crypto, String currency) {
        this.crypto = crypto;
        this.currency = currency;
    }

    public String getPriceUrl() {
        return String.format(PRICE_URL, crypto, currency);
    }

    public String getChartUrl24H() {
        // For crypto "bitcoin" and currency "usd" this gives HOST +
        // "/api/v3/coins/bitcoin/market_chart?vs_currency=usd&days=1".
        return String.format(MARKET_CHART_URL, crypto, currency, 1);
    }

    public String getChartUrl7D() {
        return String.format(MARKET_CHART_URL, crypto, currency, 7);
    }

    public String getChartUrl3M() {
        return String.format(MARKET_CHART_URL, crypto, currency, 90);
    }

    public String getPriceUrlMinimized() {
        return String.format(PRICE_URL_MINIMIZED, crypto, currency);
    }
}
