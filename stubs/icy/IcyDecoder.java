// Stand-in for the media player's Icy metadata decoder; not served here.
package icy;

public class IcyDecoder implements com.bumptech.glide.f_2 {
}
