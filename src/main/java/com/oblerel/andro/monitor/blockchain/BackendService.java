/*
 * Single access point for the per-endpoint service objects; an implementation is chosen through
 * BackendFactory for one network.
 */
package com.oblerel.andro.monitor.blockchain;

public interface BackendService {

    StakeAddressService getStakeAddressService();

    AccountAssetService getAccountAssetService();

    PoolBlockService getPoolBlockService();

    TxsMetaDataService2 getTxsMetaDataService2();

    PoolPickingService getPoolPickingService();

    AddressService getAddressService();

    AccountDelegationsService getAccountDelegationService();

    SpecificAssetService getSpecificAssetService();

    PoolDetailsService getPoolDetailsService();

    PoolMetaService getPoolMetaService();

    PoolRetiringService getPoolRetiringService();
}
