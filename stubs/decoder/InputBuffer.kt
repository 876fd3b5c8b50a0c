// Stand-in for the media player's decoder input buffer (flag 4 is end of stream); not served here.
package decoder

class InputBuffer {
    @JvmField var flags = 0
}
