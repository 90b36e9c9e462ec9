/*
 * Tests how the Blockfrost service implementations fail against three kinds of server. The first
 * is the StandIn chain. The second is a local HttpServer that answers every request with status
 * 402 and "Usage is over limit". The third is a port where nothing listens. Each service gets a
 * callback that completes a CompletableFuture, and await turns that future into a value, or a
 * TimeoutException after five seconds. Address lookups pass their exception on, so those tests
 * check its class; the other callbacks shown take no exception. Two tests also read the shared
 * Cache LRU, which must hold a fetched asset and no asset whose fetch failed.
 */
package com.oblerel.andro.monitor.blockchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.oblerel.andro.monitor.Cache;
import com.oblerel.andro.monitor.StandIn;
import com.oblerel.andro.monitor.blockchain.exception.DailyLimitException;
import com.oblerel.andro.monitor.blockchain.exception.NotFoundException;
import com.oblerel.andro.monitor.blockchain.impl.AccountAssetServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.AccountDelegationsServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.AddressServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.PoolBlockServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.PoolDetailsServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.PoolMetaServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.PoolPickingServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.PoolRetiringServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.SpecificAssetServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.StakeAddressServiceImpl;
import com.oblerel.andro.monitor.blockchain.impl.TxsMetaDataServiceImpl2;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** How the Blockfrost services report a failed request: which callback, and for addresses which exception. */
@RunWith(RobolectricTestRunner.class)
public class ServiceErrorPathsTest {

    /**
     * The test policy followed by a hex asset name; the StandIn chain is expected to answer it
     * with the name "SpacePeach042".
     */
    private static final String PEACH = "ceb7319323d49abc6c2102aa6943d632f99cc92023eb25587d6fb452" + "53706163655065616368303432";
    /**
     * Base URL of the StandIn chain, read from a system property once StandIn.start() has run.
     */
    private static String chain;
    /**
     * Base URL of the local server that answers every request with status 402.
     */
    private static String overLimit;
    private static HttpServer limitServer;

    @BeforeClass
    public static void servers() throws IOException {
        StandIn.start();
        chain = System.getProperty("blockfrost.mainnet");
        // Answers everything as Blockfrost does once a project used up its daily requests.
        limitServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on "/" matches every path, so each service's endpoint gets the same 402
        // answer.
        limitServer.createContext("/", exchange -> {
            byte[] body = "Usage is over limit".getBytes();
            // The content length is sent before the body is written, and close() ends the
            // exchange, so the client sees a complete response.
            exchange.sendResponseHeaders(402, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        limitServer.start();
        // The server was bound to port 0, so the port the system picked is read back to build the
        // URL.
        overLimit = "http://127.0.0.1:" + limitServer.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        limitServer.stop(0);
    }

    private static <T> T await(CompletableFuture<T> future) throws Exception {
        // A bounded wait, so a callback that never fires fails the test instead of hanging it.
        return future.get(5, TimeUnit.SECONDS);
    }

    /**
     * Completes with null on success, so a caller that then calls getClass() fails with
     * NullPointerException rather than passing.
     */
    private static Exception addressError(String url, String projectId, String address) throws Exception {
        CompletableFuture<Exception> error = new CompletableFuture<>();
        new AddressServiceImpl(url, projectId).getAddress(address, new AddressService.AddressCallback() {
            public void onSuccess(AddressResponse response, String a) { error.complete(null); }
            public void onError(Exception e) { error.complete(e); }
        });
        return await(error);
    }

    @Test
    public void addressErrorsAreTypedByStatus() throws Exception {
        // An unknown address on the chain gives NotFoundException, the 402 server gives
        // DailyLimitException, and an empty project id gives a plain IOException; classes are
        // compared exactly, so a subclass would not match.
        assertEquals(NotFoundException.class, addressError(chain, "id", "addr1unknown").getClass());
        assertEquals(DailyLimitException.class, addressError(overLimit, "id", "addr1unknown").getClass());
        assertEquals(IOException.class, addressError(chain, "", "addr1unknown").getClass()); // 403
    }

    @Test
    public void answersThatAreNotTheExpectedDataEndInOnError() throws Exception {
        // All futures are started before any is awaited, so the requests run side by side and the
        // waits overlap.
        CompletableFuture<String> assets = new CompletableFuture<>();
        // Unknown ids on the chain get answers that are not the expected data, and each service
        // must turn that into onError.
        new AccountAssetServiceImpl(chain, "id").getAccountAssets("stake1unknown", 1, 100, new AccountAssetService.AccountAssetCallback() {
            public void onSuccess(ArrayList<AccountAssetsResponse> list, String address) { assets.complete("success"); }
            public void onError() { assets.complete("error"); }
        });
        CompletableFuture<String> metadata = new CompletableFuture<>();
        new TxsMetaDataServiceImpl2(chain, "id").getTxsMetaData("unknowntx", new TxsMetaDataService2.TxsMetaDataServiceCallback() {
            public void onSuccess(List<TxsMetaDataResponse2> data) { metadata.complete("success"); }
            public void onError() { metadata.complete("error"); }
        });
        CompletableFuture<String> blocks = new CompletableFuture<>();
        new PoolBlockServiceImpl(chain, "id").getBlocksPerEpoch(605, "pool1unknown", new PoolBlockService.PoolBlockCallback() {
            public void onSuccess(ArrayList<String> blockIds, String poolId) { blocks.complete("success"); }
            public void onError() { blocks.complete("error"); }
        });
        CompletableFuture<String> asset = new CompletableFuture<>();
        // A fetch through the 402 server; the cache check below requires that the failed id is
        // never stored.
        new SpecificAssetServiceImpl(overLimit, "id").getSpecificAsset("limitedasset", new SpecificAssetService.SpecificAssetCallback() {
            public void onSuccess(AssetResponse response, String name) { asset.complete("success"); }
            public void onError() { asset.complete("error"); }
        });

        // The remaining five services all use the 402 server.
        CompletableFuture<String> delegations = new CompletableFuture<>();
        new AccountDelegationsServiceImpl(overLimit, "id").getAccountDelegations("stake1", new AccountDelegationsService.AccountDelegationsCallback() {
            public void onSuccess(ArrayList<AccountDelegationsResponse> list) { delegations.complete("success"); }
            public void onError() { delegations.complete("error"); }
        });
        CompletableFuture<String> meta = new CompletableFuture<>();
        new PoolMetaServiceImpl(overLimit, "id").getPoolMeta("pool1", new PoolMetaService.PoolMetaCallback() {
            public void onSuccess(PoolMetaDataResponse response) { meta.complete("success"); }
            public void onError() { meta.complete("error"); }
        });
        CompletableFuture<String> pick = new CompletableFuture<>();
        new PoolPickingServiceImpl(overLimit, "id").getRandomPool(new PoolPickingService.PoolPickingCallback() {
            public void onSuccess(List<String> pools) { pick.complete("success"); }
            public void onError() { pick.complete("error"); }
        });
        CompletableFuture<String> retiring = new CompletableFuture<>();
        new PoolRetiringServiceImpl(overLimit, "id").getPoolsRetiring(new PoolRetiringService.PoolsRetiringCallback() {
            public void onSuccess(ArrayList<PoolsRetiringResponse> pools) { retiring.complete("success"); }
            public void onError() { retiring.complete("error"); }
        });
        CompletableFuture<String> stake = new CompletableFuture<>();
        new StakeAddressServiceImpl(overLimit, "id").getStakeAddress("addr1", "stake1", new StakeAddressService.StakeAddressServiceCallback() {
            public void onSuccess(StakeAddressResponse response, String address, String stakeAddress) { stake.complete("success"); }
            public void onError() { stake.complete("error"); }
        });

        // The first four futures are awaited before the cache is read, so the asset request has
        // ended by the time the LRU is checked.
        assertEquals("error error error error", await(assets) + " " + await(metadata) + " " + await(blocks) + " " + await(asset));
        assertNull(Cache.getInstance().getLru().get("limitedasset"));
        assertEquals("error error error error error", await(delegations) + " " + await(meta) + " " + await(pick)
                + " " + await(retiring) + " " + await(stake));
    }

    @Test
    public void anErrorObjectIsNoPoolAndNoAsset() throws Exception {
        // On the chain, unknown pool and asset ids are answered with an error object, which must
        // end in onError rather than be parsed as data.
        CompletableFuture<String> pool = new CompletableFuture<>();
        new PoolDetailsServiceImpl(chain, "id").getPoolDetails("pool1unknown", new PoolDetailsService.PoolDetailsCallback() {
            public void onSuccess(PoolDetailsResponse details) { pool.complete("success"); }
            public void onError() { pool.complete("error"); }
        });
        CompletableFuture<String> asset = new CompletableFuture<>();
        new SpecificAssetServiceImpl(chain, "id").getSpecificAsset("unknownasset", new SpecificAssetService.SpecificAssetCallback() {
            public void onSuccess(AssetResponse response, String name) { asset.complete("success"); }
            public void onError() { asset.complete("error"); }
        });

        assertEquals("error error", await(pool) + " " + await(asset));
        // The cache is one shared instance, so this also depends on no other test having stored
        // that id.
        assertNull(Cache.getInstance().getLru().get("unknownasset"));
    }

    @Test
    public void noAnswerAtAllEndsInOnError() throws Exception {
        String closed;
        // Binding to port 0 and closing the socket at once leaves a local port that most likely
        // has no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort();
        }
        CompletableFuture<String> pool = new CompletableFuture<>();
        new PoolDetailsServiceImpl(closed, "id").getPoolDetails("pool1", new PoolDetailsService.PoolDetailsCallback() {
            public void onSuccess(PoolDetailsResponse details) { pool.complete("success"); }
            public void onError() { pool.complete("error"); }
        });
        CompletableFuture<String> stake = new CompletableFuture<>();
        new StakeAddressServiceImpl(closed, "id").getStakeAddress("addr1", "stake1", new StakeAddressService.StakeAddressServiceCallback() {
            public void onSuccess(StakeAddressResponse response, String address, String stakeAddress) { stake.complete("success"); }
            public void onError() { stake.complete("error"); }
        });

        assertEquals("error error", await(pool) + " " + await(stake));
    }

    @Test
    public void aFetchedAssetIsServedFromTheCacheAtOnce() throws Exception {
        // One future per call, so the second answer can be told apart from the first.
        CompletableFuture<AssetResponse> first = new CompletableFuture<>();
        CompletableFuture<AssetResponse> second = new CompletableFuture<>();
        SpecificAssetService service = new SpecificAssetServiceImpl(chain, "id");
        service.getSpecificAsset(PEACH, callback(first));
        // The first call goes to the chain and is awaited; the decoded name confirms that the
        // right asset was parsed.
        assertEquals("SpacePeach042", await(first).getDecodedName());

        // The second call must complete before getSpecificAsset returns, as a cache hit would, and
        // assertSame checks that the same object is handed back.
        service.getSpecificAsset(PEACH, callback(second));
        assertTrue(second.isDone());
        assertSame(first.get(), second.get());
    }

    /**
     * onError completes the future exceptionally, so await throws ExecutionException with the
     * IOException as its cause.
     */
    private static SpecificAssetService.SpecificAssetCallback callback(CompletableFuture<AssetResponse> result) {
        return new SpecificAssetService.SpecificAssetCallback() {
            public void onSuccess(AssetResponse response, String name) { result.complete(response); }
            public void onError() { result.completeExceptionally(new IOException("onError")); }
        };
    }
}
