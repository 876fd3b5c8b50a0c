// Stand-in for the ad-mediation SDK's banner size, in dp.
package ads;

public final class AdFormat {
    public static final AdFormat MEDIUM_RECTANGLE = new AdFormat(300, 250);

    public final int width;
    public final int height;

    public AdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
