package com.oblerel.andro.monitor.blockchain.exception;

import java.io.IOException;

/** The requested resource does not exist (HTTP 404). */
public class NotFoundException extends IOException {

    public NotFoundException(String message) {
        super(message);
    }
}
