// Stand-in for the media player's Ait metadata decoder; not served here.
package ait;

public class AitDecoder implements com.bumptech.glide.f_2 {
}
