package com.valrarix.mobmods.other;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;

import model.ModInfo;

/**
 * Builds storage paths of the catalogue's files and reads the catalogue's mod lists.
 */
public final class ModLinkBuilder {
    private ModLinkBuilder() {
    }

    /** The path of a file in a mod's folder: "base/folder/file", or "folder/file" with no base. */
    public static String buildUrl(String baseUrl, String folder, String fileName) {
        // Example: ("a", "m", "x.png") and ("a/", "m", "x.png") both give "a/m/x.png". A null or
        // empty base gives "m/x.png".
        String prefix = baseUrl == null || baseUrl.isEmpty() || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return (prefix == null ? "" : prefix) + folder + "/" + fileName;
    }

    public static ArrayList<ModInfo> toList(JSONArray array) {
        // The array is turned into text and parsed by Gson into ModInfo objects; an empty array
        // gives an empty list.
        return new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ModInfo>>() {}.getType());
    }
}
