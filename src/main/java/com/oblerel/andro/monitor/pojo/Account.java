package com.oblerel.andro.monitor.pojo;

import com.oblerel.andro.monitor.WalletType;
import com.oblerel.andro.monitor.blockchain.PoolDetailsResponse;
import com.oblerel.andro.monitor.blockchain.PoolMetaDataResponse;

import java.math.BigDecimal;

import lombok.Data;

/**
 * One saved wallet account with its last fetched balance and delegation. Gson-serialised inside
 * User.
 */
@Data
public class Account {
    private String name;
    private String address;
    private String stakeAddress;
    private WalletType walletType;

    private Double fiatBalance;
    private Double fiatChange;
    /** An ARGB colour for the change text, not a resource id. */
    private int priceChangeColorId;
    private Integer controlledAmount;
    private BigDecimal rewardsSum;

    private String poolAddress;
    private PoolMetaDataResponse poolMetaDataResponse;
    private PoolDetailsResponse poolDetailsResponse;
}
