package com.valrarix.mobmods.other;

/**
 * Simple callback interface
 */
public interface SimpleCallback {
    /**
     * Signals completion only; it carries no result or error.
     */
    void invoke();
}
