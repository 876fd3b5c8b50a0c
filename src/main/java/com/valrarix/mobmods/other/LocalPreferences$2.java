/*
 * Subclass of TypeToken that keeps the generic type List<ModInfo> for Gson, which erasure would
 * otherwise lose.
 */
package com.valrarix.mobmods.other;

import com.google.gson.reflect.TypeToken;

import model.ModInfo;

import java.util.List;

class LocalPreferences$2 extends TypeToken<List<ModInfo>> {
    public LocalPreferences$2() {}
}
