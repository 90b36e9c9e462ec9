/*
 * Unchecked base exception carrying a message and an optional cause; each concrete subclass must
 * supply a numeric code.
 */
package com.oblerel.andro.monitor.blockchain.exception;

/**
 * Base exception class
 */
public abstract class BlockfrostException extends RuntimeException {

  public BlockfrostException(String message) {
    super(message);
  }

  public BlockfrostException(String message, Throwable cause) {
    super(message, cause);
  }

  public abstract int code();
}
