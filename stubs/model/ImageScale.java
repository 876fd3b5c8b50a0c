// Stand-in for the layout library's image scale values; not served here.
package model;

public enum ImageScale { FILL, NO_SCALE, FIT, STRETCH }
