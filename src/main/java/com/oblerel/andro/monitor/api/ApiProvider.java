/*
 * Supplies the request URLs for current prices and for three chart ranges.
 */
package com.oblerel.andro.monitor.api;

public interface ApiProvider {
    String getPriceUrl();

    String getChartUrl24H();

    String getChartUrl7D();

    String getChartUrl3M();

    String getPriceUrlMinimized();
}
