/*
 * Pairs a token quantity with its asset details in a Serializable value object. Equality, hash and
 * text form all use both fields, and both can be replaced through setters.
 */
package com.oblerel.andro.monitor.token;

import com.oblerel.andro.monitor.blockchain.AssetResponse;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountAssetWrapper implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized objects readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 4210080017111321720L;

    private BigDecimal quantity;
    private AssetResponse assetResponse;

    public AccountAssetWrapper(BigDecimal quantity, AssetResponse assetResponse) {
        this.quantity = quantity;
        this.assetResponse = assetResponse;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * A subclass that overrides canEqual can refuse equality with a plain wrapper, and equals
     * checks it on the other object, so equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AccountAssetWrapper;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountAssetWrapper)) return false;
        final AccountAssetWrapper other = (AccountAssetWrapper) o;
        if (!other.canEqual(this)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        // Null-safe comparison: two nulls match, one null does not. BigDecimal.equals also
        // compares scale, so 1.0 and 1.00 are not equal.
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$assetResponse = this.getAssetResponse();
        final Object other$assetResponse = other.getAssetResponse();
        if (this$assetResponse == null ? other$assetResponse != null : !this$assetResponse.equals(other$assetResponse))
            return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $quantity = this.getQuantity();
        // Each null field contributes 43. Example: with both fields null the hash is
        // (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $assetResponse = this.getAssetResponse();
        result = result * PRIME + ($assetResponse == null ? 43 : $assetResponse.hashCode());
        return result;
    }

    public AssetResponse getAssetResponse() {
        return assetResponse;
    }

    public void setAssetResponse(AssetResponse assetResponse) {
        this.assetResponse = assetResponse;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String toString() {
        return "AccountAssetWrapper(quantity=" + this.getQuantity() + ", assetResponse=" + this.getAssetResponse() + ")";
    }
}
