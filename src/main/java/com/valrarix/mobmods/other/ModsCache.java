/*
 * Saves the four mod lists held in MorphApp as JSON strings in the "ModsPreferences" shared
 * preferences, together with a save timestamp, and restores them while that timestamp is recent.
 * saveMods writes the timestamp and then the lists, and only when all four lists are non-empty.
 * loadCachedMods replaces the MorphApp lists only when every stored list decodes to a non-empty
 * list, and returns whether it did. Any exception during loading makes it return false and leaves
 * MorphApp unchanged.
 */
package com.valrarix.mobmods.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.SplashActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public abstract class ModsCache {
    public static boolean loadCachedMods(Context context) {
        boolean success = false;
        try {
            // The lists start empty, so a missing, empty or expired entry fails the all-non-empty
            // check below.
            ArrayList<model.ModInfo> indoorMods = new ArrayList<>();
            ArrayList<model.ModInfo> outdoorMods = new ArrayList<>();
            ArrayList<model.ModInfo> roomMods = new ArrayList<>();
            ArrayList<model.ModInfo> cityMods = new ArrayList<>();

            long currentTime = System.currentTimeMillis();
            long lastModsTime = 0;
            try {
                lastModsTime = context.getSharedPreferences("ModsPreferences", Context.MODE_PRIVATE).getLong("lastModsTime", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long currentTime2 = System.currentTimeMillis();
            long lastModsTime2 = 0;
            try {
                lastModsTime2 = context.getSharedPreferences("ModsPreferences", Context.MODE_PRIVATE).getLong("lastModsTime", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cache valid for 5 days (432000000 ms)
            if (currentTime2 < lastModsTime2 + 432000000L) {
                SharedPreferences sp = context.getSharedPreferences("ModsPreferences", Context.MODE_PRIVATE);

                String modsIndoor = sp.getString("modsIndoor", null);
                if (!(modsIndoor == null || modsIndoor.isEmpty())) {
                    // Malformed JSON makes fromJson throw, and the outer catch then returns false.
                    indoorMods = new Gson().fromJson(modsIndoor,
                        new LocalPreferences$1().getType());
                }

                String modsOutdoor = sp.getString("modsOutdoor", null);
                if (!(modsOutdoor == null || modsOutdoor.isEmpty())) {
                    outdoorMods = new Gson().fromJson(modsOutdoor,
                        new LocalPreferences$2().getType());
                }

                String modsRooms = sp.getString("modsRooms", null);
                if (!(modsRooms == null || modsRooms.isEmpty())) {
                    roomMods = new Gson().fromJson(modsRooms,
                        new LocalPreferences$3().getType());
                }

                String modsCities = sp.getString("modsCities", null);
                if (!(modsCities == null || modsCities.isEmpty())) {
                    cityMods = new Gson().fromJson(modsCities,
                        new LocalPreferences$4().getType());
                }
            }

            // Example: if three lists decode to entries but the cities list is empty, the MorphApp
            // lists stay as they were and the method returns false.
            if (!indoorMods.isEmpty() && !outdoorMods.isEmpty() && !roomMods.isEmpty() && !cityMods.isEmpty()) {
                // The preference keys map to MorphApp fields as follows: modsIndoor to morphMods,
                // modsOutdoor to mutantMods, modsRooms to animalMods and modsCities to bossMods.
                // saveMods must keep the same pairing.
                MorphApp.morphMods = indoorMods;
                MorphApp.mutantMods = outdoorMods;
                MorphApp.animalMods = roomMods;
                MorphApp.bossMods = cityMods;
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static void saveMods(SplashActivity activity) {
        // This is the same all-non-empty rule that loadCachedMods applies, so a save never stores
        // a set that a load would reject for being empty.
        if (!MorphApp.morphMods.isEmpty() && !MorphApp.mutantMods.isEmpty() &&
            !MorphApp.animalMods.isEmpty() && !MorphApp.bossMods.isEmpty()) {
            try {
                SharedPreferences.Editor ed = activity.getSharedPreferences("ModsPreferences",
                    Context.MODE_PRIVATE).edit();
                // commit writes synchronously. The timestamp is stored in its own edit, before the
                // list data.
                ed.putLong("lastModsTime", System.currentTimeMillis());
                ed.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SharedPreferences.Editor ed = activity.getSharedPreferences("ModsPreferences",
                    Context.MODE_PRIVATE).edit();
                Gson gson = new Gson();

                // Exceptions in this block are swallowed without logging, so a failed save goes
                // unreported.
                ed.putString("modsIndoor", gson.toJson(MorphApp.morphMods));
                ed.putString("modsOutdoor", gson.toJson(MorphApp.mutantMods));
                ed.putString("modsRooms", gson.toJson(MorphApp.animalMods));
                ed.putString("modsCities", gson.toJson(MorphApp.bossMods));
                ed.commit();
            } catch (Exception e) {
            }
        }
    }
}
