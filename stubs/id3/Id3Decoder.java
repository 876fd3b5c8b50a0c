// Stand-in for the media player's ID3 metadata decoder (a null frame filter decodes every frame); not served here.
package id3;

public class Id3Decoder implements com.bumptech.glide.f_2 {
    /**
     * Ignores the frame filter, unlike the media player's decoder.
     */
    public Id3Decoder(Object framePredicate) {
    }
}
