/*
 * Kinds of wallet, with OTHER covering any not listed.
 */
package com.oblerel.andro.monitor;

public enum WalletType {
    YOROI,
    DAEDALUS,
    ADALITE,
    NAMI,
    CC,
    OTHER
}
