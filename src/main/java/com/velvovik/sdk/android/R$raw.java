package com.velvovik.sdk.android;

/**
 * Declares no raw resource ids; nothing is reachable through it.
 */
public final class R$raw {
}
