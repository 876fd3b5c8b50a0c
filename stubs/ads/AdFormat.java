// Stand-in for the ad-mediation SDK's banner size, in dp.
package ads;

public final class AdFormat {
    public static final AdFormat MEDIUM_RECTANGLE = new AdFormat(300, 250);

    public final int width;
    public final int height;
    /** 0 a fixed size, 1 adaptive to the container's width. */
    public int mode;

    public AdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isAdaptive() {
        return mode == 1;
    }

    /** The standard size that fits in this one. */
    public AdFormat toStandardSize() {
        if (height >= 250) return MEDIUM_RECTANGLE;
        return height >= 90 ? new AdFormat(728, 90) : new AdFormat(320, 50);
    }
}
