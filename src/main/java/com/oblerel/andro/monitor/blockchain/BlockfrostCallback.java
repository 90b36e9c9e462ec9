/*
 * Receiver for asynchronous API results, with one error and one success method per request kind.
 * Most success methods also get back the address, stake address or pool id that was queried, so
 * the receiver can tell replies apart.
 */
package com.oblerel.andro.monitor.blockchain;

import java.util.ArrayList;

public interface BlockfrostCallback {
    void onStakeAddressResponseErrorCallback();

    void onStakeAddressResponseSuccessCallback(StakeAddressResponse response, String stakeAddress, String walletAddress);

    void onAccountAssociatedAssetsResponseErrorCallback();

    void onAccountAssociatedAssetsResponseSuccessCallback(ArrayList<AccountAssetsResponse> list, String stakeAddress);

    void onPoolDetailsResponseErrorCallback();

    void onPoolDetailsResponseSuccessCallback(PoolDetailsResponse response, String walletAddress, String poolId);

    /**
     * The only error callback that carries the causing Exception.
     */
    void onAddressResponseErrorCallback(Exception e);

    void onAddressResponseSuccessCallback(AddressResponse response, String addr);

    void onSpecificAssetResponseErrorCallback();

    void onSpecificAssetResponseSuccessCallback(AssetResponse response, String asset);

    void onEpochsLatestResponseErrorCallback();

    void onEpochsLatestResponseSuccessCallback(EpochsLatestResponse response);

    void onPoolMetaDataResponseErrorCallback();

    void onPoolMetaDataResponseSuccessCallback(PoolMetaDataResponse response, String walletAddress, String poolId);

    void onStakeRewardsResponseErrorCallback();

    /**
     * Like the latest-epoch success, this one gets only the parsed response, with no identifier of
     * the request.
     */
    void onStakeRewardsResponseSuccessCallback(ArrayList<StakeRewardsResponse> response);
}
