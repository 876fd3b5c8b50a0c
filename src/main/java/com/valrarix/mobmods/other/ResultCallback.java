package com.valrarix.mobmods.other;

/**
 * Callback interface for receiving mod info results
 */
public interface ResultCallback {
    /**
     * Delivers a single mod info result to the caller.
     */
    void onResult(model.ModInfo result);
}
