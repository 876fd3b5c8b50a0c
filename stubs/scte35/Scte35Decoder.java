// Stand-in for the media player's Scte35 metadata decoder; not served here.
package scte35;

public class Scte35Decoder implements com.bumptech.glide.f_2 {
}
