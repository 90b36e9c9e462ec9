/*
 * Stand-in for the Blockfrost API v0 (part of the stand-in server StandInServer), written from the app's
 * callers; every answer is computed from stubs/data/chain.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Blockfrost API v0 of one network (a part of {@link StandInServer}), written from
 * the app's callers: BlockfrostConst, BlockfrostService and blockchain/impl/*. Each answer is
 * computed from the network's part of chain.json:
 * <ul>
 * <li>epochs/latest is the last listed epoch; epochs/{n}; epochs/{n}/blocks/{pool} from the pool's
 * "blocks" per epoch.</li>
 * <li>pools: the ids of the listed pools repeated in order up to "pool_list_length" (the app asks
 * for a random page 1..28 of the real, ~3000 long list); pools/retiring: pools with a
 * "retiring_epoch", by epoch; pools/{id} (bech32 or hex) with live_size = live_stake /
 * "live_stake_total", active_size = active_stake / the latest epoch's active stake, blocks_epoch =
 * its blocks in the latest epoch; pools/{id}/metadata.</li>
 * <li>accounts/{stake}: rewards_sum = the sum of its rewards, withdrawable_amount = rewards_sum -
 * withdrawals_sum, controlled_amount = the lovelace of its addresses + withdrawable_amount;
 * .../rewards and .../delegations (by epoch); .../addresses/assets: the tokens of its addresses,
 * summed per unit.</li>
 * <li>addresses/{address}; assets/{policy id + hex name} (asset, onchain_metadata_standard
 * added); txs/{hash}/metadata for an asset's mint transaction: label 721 with
 * {policy: {name: onchain_metadata}} of the assets minted there, [] when none has any.</li>
 * </ul>
 * Lists take count (1..100, default 100), page (default 1) and order (asc, desc). Unknown ids give
 * 404 with Blockfrost's error body.
 */
final class BlockfrostApi {

    private static final MathContext SIZE_PRECISION = new MathContext(10);

    private final JsonObject network;
    private final List<JsonObject> epochs;
    private final List<JsonObject> pools;
    private final List<JsonObject> accounts;
    private final List<JsonObject> addresses;
    private final List<JsonObject> assets;

    BlockfrostApi(JsonObject network) {
        this.network = network;
        epochs = objects(network, "epochs");
        pools = objects(network, "pools");
        accounts = objects(network, "accounts");
        addresses = objects(network, "addresses");
        assets = objects(network, "assets");
    }

    StandInServer.Reply answer(List<String> path, Map<String, String> query) {
        try {
            JsonElement json = route(path, query);
            return json == null ? notFound() : StandInServer.Reply.json(200, json);
        } catch (IllegalArgumentException e) {
            return error(400, "Bad Request", e.getMessage());
        }
    }

    static StandInServer.Reply error(int status, String error, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", status);
        body.addProperty("error", error);
        body.addProperty("message", message);
        return StandInServer.Reply.json(status, body);
    }

    private static StandInServer.Reply notFound() {
        return error(404, "Not Found", "The requested component has not been found.");
    }

    /**
     * The answer, or null for 404.
     */
    private JsonElement route(List<String> p, Map<String, String> q) {
        int n = p.size();
        if (n == 0) {
            return null;
        }
        switch (p.get(0)) {
            case "epochs":
                if (n == 2 && p.get(1).equals("latest")) {
                    return epochs.isEmpty() ? null : epochs.get(epochs.size() - 1);
                }
                if (n == 2) {
                    return epoch(p.get(1));
                }
                if (n == 4 && p.get(2).equals("blocks")) {
                    return epochBlocks(p.get(1), p.get(3), q);
                }
                return null;
            case "pools":
                if (n == 1) {
                    return poolList(q);
                }
                if (n == 2 && p.get(1).equals("retiring")) {
                    return retiring(q);
                }
                if (n == 2) {
                    return poolDetails(pool(p.get(1)));
                }
                if (n == 3 && p.get(2).equals("metadata")) {
                    return poolMetadata(pool(p.get(1)));
                }
                return null;
            case "accounts":
                JsonObject account = n >= 2 ? find(accounts, "stake_address", p.get(1)) : null;
                if (account == null) {
                    return null;
                }
                if (n == 2) {
                    return account(account);
                }
                if (n == 3 && p.get(2).equals("rewards")) {
                    return page(rewards(account), q);
                }
                if (n == 3 && p.get(2).equals("delegations")) {
                    return page(sorted(objects(account, "delegations"), "active_epoch"), q);
                }
                if (n == 4 && p.get(2).equals("addresses") && p.get(3).equals("assets")) {
                    return page(accountAssets(account), q);
                }
                return null;
            case "addresses":
                return n == 2 ? address(find(addresses, "address", p.get(1))) : null;
            case "assets":
                return n == 2 ? asset(find(assets, "asset", p.get(1))) : null;
            case "txs":
                return n == 3 && p.get(2).equals("metadata") ? txMetadata(p.get(1)) : null;
            default:
                return null;
        }
    }

    private JsonObject epoch(String number) {
        int epoch = parseInt(number, "Invalid or malformed epoch format.");
        for (JsonObject e : epochs) {
            if (e.get("epoch").getAsInt() == epoch) {
                return e;
            }
        }
        return null;
    }

    private JsonArray epochBlocks(String number, String poolId, Map<String, String> q) {
        JsonObject epoch = epoch(number);
        JsonObject pool = pool(poolId);
        if (epoch == null || pool == null) {
            return null;
        }
        JsonObject blocks = pool.getAsJsonObject("blocks");
        String key = epoch.get("epoch").getAsString();
        List<JsonElement> hashes = new ArrayList<>();
        if (blocks.has(key)) {
            blocks.getAsJsonArray(key).forEach(hashes::add);
        }
        return page(hashes, q);
    }

    private JsonObject pool(String id) {
        for (JsonObject pool : pools) {
            if (id.equals(pool.get("pool_id").getAsString()) || id.equals(pool.get("hex").getAsString())) {
                return pool;
            }
        }
        return null;
    }

    /**
     * The listed pools' ids repeated in order up to pool_list_length, one page of it.
     */
    private JsonArray poolList(Map<String, String> q) {
        int length = pools.isEmpty() ? 0 : network.get("pool_list_length").getAsInt();
        JsonArray result = new JsonArray();
        for (int index : pageIndices(length, q)) {
            result.add(pools.get(index % pools.size()).get("pool_id"));
        }
        return result;
    }

    private JsonArray retiring(Map<String, String> q) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject pool : pools) {
            if (!pool.get("retiring_epoch").isJsonNull()) {
                JsonObject entry = new JsonObject();
                entry.add("pool_id", pool.get("pool_id"));
                entry.add("epoch", pool.get("retiring_epoch"));
                list.add(entry);
            }
        }
        return page(sorted(list, "epoch"), q);
    }

    private JsonObject poolDetails(JsonObject pool) {
        if (pool == null) {
            return null;
        }
        BigDecimal liveStake = new BigDecimal(pool.get("live_stake").getAsString());
        BigDecimal activeStake = new BigDecimal(pool.get("active_stake").getAsString());
        BigDecimal liveTotal = new BigDecimal(network.get("live_stake_total").getAsString());
        JsonObject latest = epochs.get(epochs.size() - 1);
        BigDecimal activeTotal = new BigDecimal(latest.get("active_stake").getAsString());
        JsonObject blocks = pool.getAsJsonObject("blocks");
        String latestKey = latest.get("epoch").getAsString();

        JsonObject d = new JsonObject();
        d.add("pool_id", pool.get("pool_id"));
        d.add("hex", pool.get("hex"));
        d.add("blocks_minted", pool.get("blocks_minted"));
        d.addProperty("blocks_epoch", blocks.has(latestKey) ? blocks.getAsJsonArray(latestKey).size() : 0);
        d.add("live_stake", pool.get("live_stake"));
        d.addProperty("live_size", liveStake.divide(liveTotal, SIZE_PRECISION));
        d.add("live_saturation", pool.get("live_saturation"));
        d.add("live_delegators", pool.get("live_delegators"));
        d.add("active_stake", pool.get("active_stake"));
        d.addProperty("active_size", activeStake.divide(activeTotal, SIZE_PRECISION));
        d.add("declared_pledge", pool.get("declared_pledge"));
        d.add("live_pledge", pool.get("live_pledge"));
        d.add("margin_cost", pool.get("margin_cost"));
        d.add("fixed_cost", pool.get("fixed_cost"));
        d.add("reward_account", pool.get("reward_account"));
        d.add("owners", pool.get("owners"));
        d.add("registration", pool.get("registration"));
        d.add("retirement", pool.get("retirement"));
        return d;
    }

    private JsonObject poolMetadata(JsonObject pool) {
        if (pool == null) {
            return null;
        }
        JsonObject m = new JsonObject();
        if (!pool.get("metadata").isJsonNull()) {
            m.add("pool_id", pool.get("pool_id"));
            m.add("hex", pool.get("hex"));
            pool.getAsJsonObject("metadata").entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        }
        return m;
    }

    private JsonObject account(JsonObject account) {
        BigInteger rewardsSum = BigInteger.ZERO;
        for (JsonObject reward : objects(account, "rewards")) {
            rewardsSum = rewardsSum.add(new BigInteger(reward.get("amount").getAsString()));
        }
        BigInteger withdrawable = rewardsSum.subtract(new BigInteger(account.get("withdrawals_sum").getAsString()));
        BigInteger lovelace = BigInteger.ZERO;
        for (JsonObject address : addressesOf(account)) {
            JsonObject amount = address.getAsJsonObject("amount");
            if (amount.has("lovelace")) {
                lovelace = lovelace.add(new BigInteger(amount.get("lovelace").getAsString()));
            }
        }
        JsonObject a = new JsonObject();
        a.add("stake_address", account.get("stake_address"));
        a.add("active", account.get("active"));
        a.add("active_epoch", account.get("active_epoch"));
        a.addProperty("controlled_amount", lovelace.add(withdrawable).toString());
        a.addProperty("rewards_sum", rewardsSum.toString());
        a.add("withdrawals_sum", account.get("withdrawals_sum"));
        a.add("reserves_sum", account.get("reserves_sum"));
        a.add("treasury_sum", account.get("treasury_sum"));
        a.addProperty("withdrawable_amount", withdrawable.toString());
        a.add("pool_id", account.get("pool_id"));
        return a;
    }

    private List<JsonElement> rewards(JsonObject account) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject reward : objects(account, "rewards")) {
            JsonObject r = reward.deepCopy();
            // Every reward is reported with type "member", whereas Blockfrost also reports leader
            // and refund rewards with their own types.
            r.addProperty("type", "member");
            list.add(r);
        }
        return sorted(list, "epoch");
    }

    /**
     * The tokens (all units but lovelace) of the account's addresses, summed per unit, in the order
     * they first appear.
     */
    private List<JsonElement> accountAssets(JsonObject account) {
        Map<String, BigInteger> sums = new LinkedHashMap<>();
        for (JsonObject address : addressesOf(account)) {
            for (Map.Entry<String, JsonElement> e : address.getAsJsonObject("amount").entrySet()) {
                if (!e.getKey().equals("lovelace")) {
                    sums.merge(e.getKey(), new BigInteger(e.getValue().getAsString()), BigInteger::add);
                }
            }
        }
        List<JsonElement> list = new ArrayList<>();
        sums.forEach((unit, quantity) -> list.add(unitQuantity(unit, quantity.toString())));
        return list;
    }

    private JsonObject address(JsonObject address) {
        if (address == null) {
            return null;
        }
        JsonArray amount = new JsonArray();
        JsonObject amounts = address.getAsJsonObject("amount");
        if (amounts.has("lovelace")) {
            amount.add(unitQuantity("lovelace", amounts.get("lovelace").getAsString()));
        }
        amounts.entrySet().stream().filter(e -> !e.getKey().equals("lovelace"))
                .forEach(e -> amount.add(unitQuantity(e.getKey(), e.getValue().getAsString())));
        JsonObject a = new JsonObject();
        a.add("address", address.get("address"));
        a.add("amount", amount);
        a.add("stake_address", address.get("stake_address"));
        // The address type is always "shelley" and script is always false here, whereas Blockfrost
        // reports "byron" for Byron-era addresses and true for script addresses.
        a.addProperty("type", "shelley");
        a.addProperty("script", false);
        return a;
    }

    private JsonObject asset(JsonObject asset) {
        if (asset == null) {
            return null;
        }
        JsonObject a = new JsonObject();
        a.addProperty("asset", unit(asset));
        asset.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        // Any asset with on-chain metadata is labelled CIP25v1, whereas Blockfrost derives the
        // standard from the metadata itself and can report other CIP-25 or CIP-68 versions.
        a.add("onchain_metadata_standard", asset.get("onchain_metadata").isJsonNull()
                ? JsonNull.INSTANCE : new JsonPrimitive("CIP25v1"));
        return a;
    }

    private JsonArray txMetadata(String hash) {
        JsonObject byPolicy = new JsonObject();
        boolean mintTx = false;
        for (JsonObject asset : assets) {
            if (!hash.equals(asset.get("initial_mint_tx_hash").getAsString())) {
                continue;
            }
            mintTx = true;
            if (asset.get("onchain_metadata").isJsonNull()) {
                continue;
            }
            String policy = asset.get("policy_id").getAsString();
            if (!byPolicy.has(policy)) {
                byPolicy.add(policy, new JsonObject());
            }
            String name = new String(hexBytes(asset.get("asset_name").getAsString()), StandardCharsets.UTF_8);
            byPolicy.getAsJsonObject(policy).add(name, asset.get("onchain_metadata"));
        }
        if (!mintTx) {
            return null;
        }
        JsonArray result = new JsonArray();
        if (byPolicy.size() > 0) {
            JsonObject entry = new JsonObject();
            entry.addProperty("label", "721");
            entry.add("json_metadata", byPolicy);
            result.add(entry);
        }
        return result;
    }

    // ----- helpers -----

    private List<JsonObject> addressesOf(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        String stake = account.get("stake_address").getAsString();
        for (JsonObject address : addresses) {
            if (stake.equals(address.get("stake_address").getAsString())) {
                list.add(address);
            }
        }
        return list;
    }

    private JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            String id = key.equals("asset") ? unit(o) : o.get(key).getAsString();
            if (id.equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String unit(JsonObject asset) {
        return asset.get("policy_id").getAsString() + asset.get("asset_name").getAsString();
    }

    private static JsonObject unitQuantity(String unit, String quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("unit", unit);
        o.addProperty("quantity", quantity);
        return o;
    }

    private static List<JsonObject> objects(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        parent.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static <T extends JsonElement> List<JsonElement> sorted(List<T> list, String key) {
        List<JsonElement> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparingLong(e -> e.getAsJsonObject().get(key).getAsLong()));
        return copy;
    }

    /**
     * Blockfrost's paging of a list given in ascending order.
     */
    private static JsonArray page(List<JsonElement> list, Map<String, String> q) {
        JsonArray result = new JsonArray();
        for (int index : pageIndices(list.size(), q)) {
            result.add(list.get(index));
        }
        return result;
    }

    /**
     * The indices of one page (count 1..100, default 100; page from 1, default 1; order asc or
     * desc) of a list of the given length.
     */
    private static List<Integer> pageIndices(int length, Map<String, String> q) {
        int count = q.containsKey("count") ? parseInt(q.get("count"), "Invalid count.") : 100;
        int page = q.containsKey("page") ? parseInt(q.get("page"), "Invalid page.") : 1;
        String order = q.getOrDefault("order", "asc");
        if (count < 1 || count > 100) {
            throw new IllegalArgumentException("querystring.count should be <= 100 and >= 1");
        }
        if (page < 1) {
            throw new IllegalArgumentException("querystring.page should be >= 1");
        }
        if (!order.equals("asc") && !order.equals("desc")) {
            throw new IllegalArgumentException("querystring.order should be equal to one of the allowed values");
        }
        List<Integer> indices = new ArrayList<>();
        long from = (long) (page - 1) * count;
        for (long i = from; i < Math.min(length, from + count); i++) {
            indices.add(order.equals("asc") ? (int) i : length - 1 - (int) i);
        }
        return indices;
    }

    private static int parseInt(String text, String message) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(message);
        }
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
