// Stand-in for the exchange ad SDK's ad error, an error type with a message (its source is not in the build).
package com.velvovik.adapters.exchange.api.exceptions;

public class AdException extends Exception {
    public AdException(String type, String message) {
        super(type + ": " + message);
    }
}
