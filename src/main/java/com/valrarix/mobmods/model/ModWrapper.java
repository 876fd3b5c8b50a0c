/*
 * Gson-bound holder for four lists of ModInfo, filled from the JSON keys animals, bosses, morph
 * and mutants named in the SerializedName annotations. The Keep annotation stops code shrinking
 * from removing or renaming the class and its fields, which reflection-based Gson needs. Each
 * getter returns the stored list itself, not a copy. A key missing from the JSON leaves its list
 * null.
 */
package com.valrarix.mobmods.model;

import model.ModInfo;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModWrapper {
    @SerializedName("animals")
    private ArrayList<ModInfo> Animals;
    @SerializedName("bosses")
    private ArrayList<ModInfo> Bosses;
    @SerializedName("morph")
    private ArrayList<ModInfo> Morph;
    @SerializedName("mutants")
    private ArrayList<ModInfo> Mutants;

    public ArrayList<ModInfo> getAnimals() {
        return Animals;
    }

    public ArrayList<ModInfo> getBosses() {
        return Bosses;
    }

    public ArrayList<ModInfo> getMorph() {
        return Morph;
    }

    public ArrayList<ModInfo> getMutants() {
        return Mutants;
    }

    public void setAnimals(ArrayList<ModInfo> list) {
        Animals = list;
    }

    public void setBosses(ArrayList<ModInfo> list) {
        Bosses = list;
    }

    public void setMorph(ArrayList<ModInfo> list) {
        Morph = list;
    }

    public void setMutants(ArrayList<ModInfo> list) {
        Mutants = list;
    }
}
