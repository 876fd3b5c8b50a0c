// Stand-in for ironSource's error type (the ironSource SDK is not served here): a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public IronSourceError(int code, String message) {
    }
}
