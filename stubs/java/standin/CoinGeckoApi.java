/*
 * Stand-in for the CoinGecko API v3 (part of the stand-in server StandInServer), written from the app's
 * callers; every answer is computed from the price histories in stubs/data/chain.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CoinGecko API v3 (a part of {@link StandInServer}), written from the app's
 * callers: api/CoingeckoApiProvider, async/PriceDataTask, async/ChartDataTask and ExchangeActivity.
 * Each coin in chain.json has a price history: its times start at "start" and advance by the
 * "steps" ([how many, seconds] groups), with one price per currency and one traded amount of the
 * coin ("total_volume_ada") per time. From it:
 * <ul>
 * <li>simple/price?ids=a,b&amp;vs_currencies=x,y: the last price per currency; with
 * include_market_cap the price times "circulating_supply", with include_24hr_vol the last traded
 * amount times the price, with include_24hr_change the change in percent from the price a day
 * before the last time, with include_last_updated_at the last time (Unix seconds). Unknown ids and
 * currencies are left out.</li>
 * <li>coins/{id}/market_chart?vs_currency=x&amp;days=n: the points of the last n days (up to the
 * last time) as [ms, value] in prices, market_caps and total_volumes.</li>
 * </ul>
 */
final class CoinGeckoApi {

    private static final long DAY = 86400;

    private final Map<String, Coin> coins = new LinkedHashMap<>();

    CoinGeckoApi(JsonObject data) {
        for (String id : data.keySet()) {
            coins.put(id, new Coin(data.getAsJsonObject(id)));
        }
    }

    StandInServer.Reply answer(List<String> path, Map<String, String> query) {
        if (path.size() == 2 && path.get(0).equals("simple") && path.get(1).equals("price")) {
            return simplePrice(query);
        }
        if (path.size() == 3 && path.get(0).equals("coins") && path.get(2).equals("market_chart")) {
            return marketChart(path.get(1), query);
        }
        return error(404, "Not found");
    }

    private StandInServer.Reply simplePrice(Map<String, String> q) {
        if (!q.containsKey("ids")) {
            return error(400, "Missing parameter ids");
        }
        if (!q.containsKey("vs_currencies")) {
            return error(400, "Missing parameter vs_currencies");
        }
        JsonObject result = new JsonObject();
        for (String id : list(q.get("ids"))) {
            Coin coin = coins.get(id);
            if (coin == null) {
                continue;
            }
            int last = coin.times.length - 1;
            int dayBefore = coin.indexFrom(coin.times[last] - DAY);
            JsonObject entry = new JsonObject();
            for (String currency : list(q.get("vs_currencies"))) {
                double[] prices = coin.prices.get(currency);
                if (prices == null) {
                    continue;
                }
                entry.addProperty(currency, plain(prices[last]));
                if ("true".equals(q.get("include_market_cap"))) {
                    entry.addProperty(currency + "_market_cap", plain(coin.marketCap(prices, last)));
                }
                if ("true".equals(q.get("include_24hr_vol"))) {
                    entry.addProperty(currency + "_24h_vol", plain(coin.volume(prices, last)));
                }
                if ("true".equals(q.get("include_24hr_change"))) {
                    entry.addProperty(currency + "_24h_change", plain((prices[last] - prices[dayBefore]) / prices[dayBefore] * 100));
                }
            }
            if ("true".equals(q.get("include_last_updated_at"))) {
                entry.addProperty("last_updated_at", coin.times[last]);
            }
            result.add(id, entry);
        }
        return StandInServer.Reply.json(200, result);
    }

    private StandInServer.Reply marketChart(String id, Map<String, String> q) {
        Coin coin = coins.get(id);
        if (coin == null) {
            return error(404, "coin not found");
        }
        double[] prices = coin.prices.get(q.getOrDefault("vs_currency", "").toLowerCase());
        if (prices == null) {
            return error(400, "invalid vs_currency");
        }
        String days = q.get("days");
        if (days == null) {
            return error(400, "Missing parameter days");
        }
        int last = coin.times.length - 1;
        int from;
        try {
            from = days.equals("max") ? 0 : coin.indexFrom(coin.times[last] - (long) (Double.parseDouble(days) * DAY));
        } catch (NumberFormatException e) {
            return error(400, "invalid days");
        }
        JsonArray priceList = new JsonArray();
        JsonArray capList = new JsonArray();
        JsonArray volumeList = new JsonArray();
        for (int i = from; i <= last; i++) {
            long ms = coin.times[i] * 1000;
            priceList.add(point(ms, prices[i]));
            capList.add(point(ms, coin.marketCap(prices, i)));
            volumeList.add(point(ms, coin.volume(prices, i)));
        }
        JsonObject chart = new JsonObject();
        chart.add("prices", priceList);
        chart.add("market_caps", capList);
        chart.add("total_volumes", volumeList);
        return StandInServer.Reply.json(200, chart);
    }

    private static JsonArray point(long ms, double value) {
        JsonArray point = new JsonArray();
        point.add(ms);
        point.add(plain(value));
        return point;
    }

    /**
     * The value as a plain decimal (no exponent), as CoinGecko writes it; large ones to 2 places.
     */
    private static BigDecimal plain(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value);
        return Math.abs(value) >= 1000 ? decimal.setScale(2, RoundingMode.HALF_UP) : decimal;
    }

    private static List<String> list(String commaSeparated) {
        List<String> list = new ArrayList<>();
        for (String item : commaSeparated.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim().toLowerCase());
            }
        }
        return list;
    }

    private static StandInServer.Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return StandInServer.Reply.json(status, body);
    }

    /**
     * One coin's history, expanded.
     */
    private static final class Coin {
        final double supply;
        final long[] times;
        final double[] tradedAmounts;
        final Map<String, double[]> prices = new LinkedHashMap<>();

        Coin(JsonObject coin) {
            supply = coin.get("circulating_supply").getAsDouble();
            JsonObject history = coin.getAsJsonObject("history");
            List<Long> t = new ArrayList<>();
            long time = history.get("start").getAsLong();
            t.add(time);
            for (JsonElement step : history.getAsJsonArray("steps")) {
                int count = step.getAsJsonArray().get(0).getAsInt();
                long seconds = step.getAsJsonArray().get(1).getAsLong();
                for (int i = 0; i < count; i++) {
                    time += seconds;
                    t.add(time);
                }
            }
            times = t.stream().mapToLong(Long::longValue).toArray();
            tradedAmounts = doubles(history.getAsJsonArray("total_volume_ada"));
            JsonObject priceData = history.getAsJsonObject("prices");
            for (String currency : priceData.keySet()) {
                prices.put(currency, doubles(priceData.getAsJsonArray(currency)));
            }
        }

        /**
         * The first index whose time is at or after the given time.
         */
        int indexFrom(long time) {
            int i = 0;
            while (i < times.length - 1 && times[i] < time) {
                i++;
            }
            return i;
        }

        double marketCap(double[] prices, int i) {
            return prices[i] * supply;
        }

        double volume(double[] prices, int i) {
            return prices[i] * tradedAmounts[i];
        }

        private static double[] doubles(JsonArray array) {
            double[] values = new double[array.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.get(i).getAsDouble();
            }
            return values;
        }
    }
}
