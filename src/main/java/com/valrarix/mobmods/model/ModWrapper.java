package com.valrarix.mobmods.model;

import mods.ModInfo;

import androidx.annotation.Keep;

import java.util.ArrayList;

import v4.JsonKey;

@Keep
public class ModWrapper {
    @JsonKey("animals")
    private ArrayList<ModInfo> Animals;
    @JsonKey("bosses")
    private ArrayList<ModInfo> Bosses;
    @JsonKey("morph")
    private ArrayList<ModInfo> Morph;
    @JsonKey("mutants")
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
