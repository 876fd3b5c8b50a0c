// Stand-in for the media player's Emsg metadata decoder; not served here.
package emsg;

public class EmsgDecoder implements com.bumptech.glide.f_2 {
}
