package com.oblerel.andro.monitor.blockchain;

/**
 * URL and other const static information
 */
public class BlockfrostConst {
    /**
     * Constants built on SERVER are complete mainnet URLs that already include /api/v0. The *_NEW
     * paths are relative and must go through BFBaseService.createRequest. Passing a full URL there
     * would prefix the host twice. Each %s must be filled before use.
     */
    public static final String SERVER = System.getProperty("blockfrost.server", "https://cardano-mainnet.blockfrost.io");


    /**
     * get pools, page number
     */
    public static final String POOLS_URL_NEW = "/pools?page=%s";

    /**
     * get stake details by address
     */
    public static final String STAKE_ACCOUNT_URL = SERVER + "/api/v0/accounts/%s";

    /**
     * get amount of assets associated with the account
     */
    public static final String ACCOUNT_ASSOCIATED_ASSETS_URL_NEW = "/accounts/%s/addresses/assets?page=%s&count=%s";

    /**
     * get specific asset
     */
    public static final String ASSET_URL_NEW = "/assets/%s";

    /**
     * get pool details
     */
    public static final String POOL_DETAILS_URL_NEW = "/pools/%s";

    /**
     * get information about wallet address
     */
    public static final String ADDRESSES_URL_NEW = "/addresses/%s";

    /**
     * get pool meta
     */
    public static final String POOL_METADATA_URL_NEW = "/pools/%s/metadata";

    /**
     * get the latest epoch time
     */
    public static final String EPOCHS_LATEST_URL = SERVER + "/api/v0/epochs/latest";

    /**
     * get stake rewards
     */
    public static final String ACCOUNT_REWARDS_URL = SERVER + "/api/v0/accounts/%s/rewards?order=desc";

    /**
     * get pool retiring per epoch
     */
    public static final String POOL_RETIRING_URL_NEW = "/pools/retiring";

    /**
     * get pool details by pool id
     */
    public static final String POOL_DETAILS_URL = SERVER + "/api/v0/pools/%s";

    /**
     * get stake account details
     */
    public static final String STAKE_ACCOUNT_URL_NEW = "/accounts/%s";

    /**
     * get stake delegations history
     */
    public static final String STAKE_ACCOUNT_DELEGATIONS_URL_NEW = "/accounts/%s/delegations?order=desc";

    /**
     * get details page details about blocks per epoch
     */
    public static final String POOL_BLOCKS_PER_EPOCH_URL_NEW = "/epochs/%s/blocks/%s";

    /**
     * get specific metadata per txn
     */
    public static final String TXS_METADATA_URL_NEW = "/txs/%s/metadata";

    /**
     * get basic info about given epoch
     */
    public static final String EPOCHS_URL = SERVER + "/api/v0/epochs/%s";

    /**
     * get balance of given wallet assets
     */
    public static final String ADDRESSES_URL = SERVER + "/api/v0/addresses/%s";

    /**
     * STATICS
     */
    public static final String PROJECT_ID_MAIN_NET = "YOUR_MAINNET_PROJECT_ID";
    /**
     * Each project id is sent as the project_id header. BackendFactory pairs it with the base URL
     * of the same network, so it must belong to that network.
     */
    public static final String PROJECT_ID_TEST_NET = "YOUR_TESTNET_PROJECT_ID";
    /**
     * No trailing slash: createRequest appends paths that begin with "/".
     */
    public static final String MAIN_NET_BASE_URL = System.getProperty("blockfrost.mainnet", "https://cardano-mainnet.blockfrost.io/api/v0");
    public static final String TEST_NET_BASE_URL = System.getProperty("blockfrost.testnet", "https://cardano-testnet.blockfrost.io/api/v0");
}
