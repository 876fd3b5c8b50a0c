package com.valrarix.mobmods;

/**
 * Declares no members, so nothing is reachable through this class.
 */
public final class R$string {
}
