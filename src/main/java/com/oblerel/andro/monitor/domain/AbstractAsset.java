/*
 * Declares what an asset exposes for display: raw price, change and update time, their formatted
 * string forms, abbreviated market cap and volume, and the locale used for formatting.
 */
package com.oblerel.andro.monitor.domain;

import java.util.Locale;

public abstract class AbstractAsset {

    abstract Double getPrice();
    abstract String getPriceAsString();

    abstract String getCurrencyFormatPattern();

    abstract String getMarketCap();

    abstract String getVolume();

    abstract Double getChange();

    abstract String getChangeAsString();

    abstract Long getLastUpdatedAt();

    abstract String getLastUpdatedAtAsString();

    abstract Locale getLocale();

}
