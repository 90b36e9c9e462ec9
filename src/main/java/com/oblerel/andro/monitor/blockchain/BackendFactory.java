/*
 * Static factory that builds a new BackendServiceImpl on each call, for main net or test net, from
 * the base URLs and project ids in BlockfrostConst.
 */
package com.oblerel.andro.monitor.blockchain;

import com.oblerel.andro.monitor.blockchain.impl.BackendServiceImpl;

public class BackendFactory {

    private static BackendService mainNet, testNet;

    public static BackendService getBFBackendServiceMainNet() {
        return new BackendServiceImpl(BlockfrostConst.MAIN_NET_BASE_URL, BlockfrostConst.PROJECT_ID_MAIN_NET);
    }

    public static BackendService getBFBackendServiceTestNet() {
        return new BackendServiceImpl(BlockfrostConst.TEST_NET_BASE_URL, BlockfrostConst.PROJECT_ID_TEST_NET);
    }
}
