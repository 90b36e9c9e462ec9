/*
 * Hands out a URL provider for a coin and a currency, and every call returns the CoinGecko-backed
 * implementation.
 */
package com.oblerel.andro.monitor.api;

public class ApiProviderFactory {
    private ApiProviderFactory() {
        // not called for static factory
    }

    public static ApiProvider getURLProvider(String crypto, String currency) {
        return new CoingeckoApiProvider(crypto, currency);
    }
}
