// Stand-in for ExoPlayer's media format (its source is not in the build).
package player;

public class MediaFormat {
    public final int width;
    public final int height;
    public final int bitrate;

    public MediaFormat(Builder builder) {
        width = builder.width;
        height = builder.height;
        bitrate = builder.bitrate;
    }

    /** Width times height, or -1 when either is unknown. */
    public int pixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }

    public Builder toBuilder() {
        Builder b = new Builder();
        b.width = width;
        b.height = height;
        b.bitrate = bitrate;
        return b;
    }

    public static class Builder {
        public int width = -1;
        public int height = -1;
        public int bitrate = -1;
    }
}
