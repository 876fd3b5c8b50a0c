package model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One mod of the catalogue, read from its JSON with Gson, so the field names are the JSON keys.
 */
@Keep
public class ModInfo {
    /**
     * The details screen shows name as both title and subtitle, and description below them.
     */
    public String name;
    public String description;
    /** The mod's folder in storage, holding its images and, per category, its file. */
    public String folder;
    public String imageName;
    /** The mod file, downloaded into the cache under this name. */
    public String fileName;
    /**
     * The tests expect five names, shown in img0 to img4 of the details screen.
     */
    public List<String> screenshots;
}
