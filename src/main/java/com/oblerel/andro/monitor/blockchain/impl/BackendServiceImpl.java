/*
 * Acts as a factory that hands out the individual Blockfrost service implementations, each built
 * with the same base URL and project id this object was constructed with. Its own code uses
 * BFBaseService just for getBaseUrl and getProjectId, and none of its methods sends a request.
 */
package com.oblerel.andro.monitor.blockchain.impl;

import com.oblerel.andro.monitor.blockchain.AccountAssetService;
import com.oblerel.andro.monitor.blockchain.AccountDelegationsService;
import com.oblerel.andro.monitor.blockchain.AddressService;
import com.oblerel.andro.monitor.blockchain.BFBaseService;
import com.oblerel.andro.monitor.blockchain.BackendService;
import com.oblerel.andro.monitor.blockchain.PoolBlockService;
import com.oblerel.andro.monitor.blockchain.PoolDetailsService;
import com.oblerel.andro.monitor.blockchain.PoolMetaService;
import com.oblerel.andro.monitor.blockchain.PoolPickingService;
import com.oblerel.andro.monitor.blockchain.PoolRetiringService;
import com.oblerel.andro.monitor.blockchain.SpecificAssetService;
import com.oblerel.andro.monitor.blockchain.StakeAddressService;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataService2;

public class BackendServiceImpl extends BFBaseService implements BackendService {

    /**
     * baseUrl and projectId are kept by the base class and passed on to every service this factory
     * creates.
     */
    public BackendServiceImpl(String baseUrl, String projectId) {
        super(baseUrl, projectId);
    }

    /**
     * Every getter here builds a new instance on each call and nothing is cached, so a caller that
     * wants to reuse one service object has to keep the returned reference itself.
     */
    @Override
    public AddressService getAddressService() {
        return new AddressServiceImpl(getBaseUrl(), getProjectId());
    }

    /**
     * A fresh SpecificAssetServiceImpl still sees assets cached by earlier instances, because its
     * cache is reached through Cache.getInstance() rather than held per object.
     */
    @Override
    public SpecificAssetService getSpecificAssetService() {
        return new SpecificAssetServiceImpl(getBaseUrl(), getProjectId() );
    }

    @Override
    public PoolPickingService getPoolPickingService() {
        return new PoolPickingServiceImpl(getBaseUrl(), getProjectId() );
    }

    @Override
    public PoolMetaService getPoolMetaService() {
        return new PoolMetaServiceImpl(getBaseUrl(), getProjectId() );
    }

    @Override
    public AccountDelegationsService getAccountDelegationService() { return new AccountDelegationsServiceImpl(getBaseUrl(), getProjectId() ); }

    @Override
    public StakeAddressService getStakeAddressService() { return new StakeAddressServiceImpl(getBaseUrl(), getProjectId() ); }

    @Override
    public TxsMetaDataService2 getTxsMetaDataService2() { return new TxsMetaDataServiceImpl2(getBaseUrl(), getProjectId() ); }

    @Override
    public AccountAssetService getAccountAssetService() { return new AccountAssetServiceImpl(this.getBaseUrl(), this.getProjectId()); }

    @Override
    public PoolDetailsService getPoolDetailsService() { return new PoolDetailsServiceImpl(getBaseUrl(), getProjectId()); }

    @Override
    public PoolBlockService getPoolBlockService() { return new PoolBlockServiceImpl(getBaseUrl(), getProjectId()); }

    @Override
    public PoolRetiringService getPoolRetiringService() { return  new PoolRetiringServiceImpl(getBaseUrl(), getProjectId()); }
}
