// Stand-in for the media player's sample stream; not served here.
package source

import decoder.InputBuffer

interface StreamSource {
    fun isReady(): Boolean
    fun maybeThrowError()
    fun readBufferNoData(holder: com.velvovik.adapters.exchange.rendering.sdk.c_2, buffer: InputBuffer, i: Int): Int
    fun skipData(positionUs: Long): Int
}
