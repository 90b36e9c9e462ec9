/*
 * Stand-in HTTP server for runs and tests, written from the app's callers: it replaces Blockfrost (main net
 * and test net), CoinGecko and the IPFS gateway, answering from stubs/data/chain.json on 127.0.0.1.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in HTTP server for runs and tests, written from the app's callers: it replaces Blockfrost
 * (main net under /mainnet/api/v0, test net under /testnet/api/v0), CoinGecko (under
 * /coingecko/api/v3) and the IPFS gateway (under /ipfs/{cid}[/path]). Every answer is computed from
 * one data file (stubs/data/chain.json); gateway files are read from the folder "ipfs" beside it.
 * JSON answers are written on one line, because the app's services parse only the first line of a
 * body. It binds 127.0.0.1 only.
 * <p>
 * Start it from a test with {@code StandInServer.start("stubs/data/chain.json", 0)} and point the app
 * at {@link #getBaseUrl()} through the system properties blockfrost.server (base + "/mainnet"),
 * blockfrost.mainnet / blockfrost.testnet (base + "/mainnet/api/v0", "/testnet/api/v0"),
 * coingecko.url (base + "/coingecko") and ipfs.gateway (base); or from a shell:
 * {@code java -cp <classes>:<gson.jar> standin.StandInServer stubs/data/chain.json 18080}.
 */
public class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, BlockfrostApi> blockfrost = new HashMap<>();
    private final CoinGeckoApi coinGecko;
    private final Path ipfsDir;

    private StandInServer(String dataFile, int port) throws IOException {
        Path data = Paths.get(dataFile).toAbsolutePath();
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject networks = root.getAsJsonObject("blockfrost");
        for (String network : networks.keySet()) {
            blockfrost.put(network, new BlockfrostApi(networks.getAsJsonObject(network)));
        }
        coinGecko = new CoinGeckoApi(root.getAsJsonObject("coingecko"));
        ipfsDir = data.getParent().resolve("ipfs").normalize();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /**
     * Loads the data file and starts answering on 127.0.0.1:port (0 = any free port).
     */
    public static StandInServer start(String dataFile, int port) {
        try {
            StandInServer standIn = new StandInServer(dataFile, port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server could not start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * "http://127.0.0.1:PORT", without a trailing slash.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Arguments: the data file and the port (default 0 = any free port). Prints the base URL.
     */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: standin.StandInServer <chain.json> [port]");
            System.exit(2);
        }
        StandInServer standIn = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(standIn.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException | IOException e) {
            reply = Reply.text(500, "Stand-in server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // Length -1 means no body; 0 would mean a chunked one.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            return Reply.text(405, "Method not allowed");
        }
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

        if (path.size() >= 3 && blockfrost.containsKey(path.get(0)) && path.get(1).equals("api") && path.get(2).equals("v0")) {
            String projectId = exchange.getRequestHeaders().getFirst("project_id");
            if (projectId == null || projectId.isEmpty()) {
                return BlockfrostApi.error(403, "Forbidden",
                        "Missing project token. Please include project_id in your request.");
            }
            return blockfrost.get(path.get(0)).answer(path.subList(3, path.size()), query);
        }
        if (path.size() >= 3 && path.get(0).equals("coingecko") && path.get(1).equals("api") && path.get(2).equals("v3")) {
            return coinGecko.answer(path.subList(3, path.size()), query);
        }
        if (path.size() >= 2 && path.get(0).equals("ipfs")) {
            return ipfs(path.subList(1, path.size()));
        }
        return Reply.text(404, "Not found");
    }

    /**
     * The gateway: ipfs/{cid}[/path] is the file of that name under the data file's "ipfs" folder.
     */
    private Reply ipfs(List<String> cidAndPath) throws IOException {
        Path file = ipfsDir.resolve(String.join("/", cidAndPath)).normalize();
        if (!file.startsWith(ipfsDir) || !Files.isRegularFile(file)) {
            return Reply.text(404, "ipfs resolve -r /ipfs/" + String.join("/", cidAndPath) + ": no link found");
        }
        byte[] bytes = Files.readAllBytes(file);
        boolean png = bytes.length > 8 && Arrays.equals(Arrays.copyOf(bytes, 4), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return new Reply(200, png ? "image/png" : "application/octet-stream", bytes);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
        return query;
    }

    /**
     * One HTTP answer.
     */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /**
         * A JSON answer on one line (Gson writes no line breaks; line breaks inside strings are
         * escaped).
         */
        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
