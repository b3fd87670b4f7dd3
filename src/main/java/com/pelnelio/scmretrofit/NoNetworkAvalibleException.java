package com.pelnelio.scmretrofit;

import java.io.IOException;

/** A request failed because the device has no network connection. */
public class NoNetworkAvalibleException extends IOException {
    /**
     * As an IOException, it lands in the same catch blocks as other transport failures.
     */
    public NoNetworkAvalibleException() {
        super("No network available");
    }
}
