/*
 * Runs PriceDataTask against the StandIn server for a coin the price service leaves out, and
 * records every callback in a list. The test polls until two calls have come in, then requires
 * start followed by failure, with no success.
 */
package com.oblerel.andro.monitor.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblerel.andro.monitor.StandIn;
import com.oblerel.andro.monitor.api.ApiProviderFactory;
import com.oblerel.andro.monitor.domain.CryptoAsset;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The price download's failure path, which the screens answer with a retry. */
@RunWith(RobolectricTestRunner.class)
public class PriceDataTaskTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aPriceWithoutTheCoinEndsInFailureNotSuccess() {
        // Callbacks append in the order they arrive, so the list's string form shows both which
        // callbacks ran and in what sequence.
        List<String> calls = new ArrayList<>();
        PriceDataTask.PriceDataTaskCallback callback = new PriceDataTask.PriceDataTaskCallback() {
            public void onPriceDataTaskSuccess(CryptoAsset price) { calls.add("success"); }
            public void onPriceDataTaskFailure(Exception e) { calls.add("failure"); }
            public void onPriceDataTaskStart() { calls.add("start"); }
        };

        // The price service leaves unknown coins out of its answer.
        new PriceDataTask(callback, "nocoin", "usd").execute(ApiProviderFactory.getURLProvider("nocoin", "usd").getPriceUrl());

        // Polls, since the callbacks can come after execute returns.
        assertTrue(StandIn.await(() -> calls.size() == 2));
        assertEquals("[start, failure]", calls.toString());
    }
}
