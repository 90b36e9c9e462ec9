/*
 * Checked IOException subtype, so code that catches IOException also catches it; each constructor
 * passes its message and cause straight to IOException.
 */
package com.oblerel.andro.monitor.blockchain.exception;

import java.io.IOException;

/** Daily maximum has been reached. */
public class DailyLimitException extends IOException {

  public DailyLimitException() {
    super();
  }

  public DailyLimitException(String message) {
    super(message);
  }

  public DailyLimitException(String message, Throwable cause) {
    super(message, cause);
  }

  public DailyLimitException(Throwable cause) {
    super(cause);
  }

}
