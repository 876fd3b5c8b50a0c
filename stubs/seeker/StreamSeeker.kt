// Stand-in for the media player's stream seeker; not served here.
package seeker

import extractor.SeekInfo
import extractor.StreamInput

interface StreamSeeker {
    fun getDataLength(input: StreamInput): Long
    fun createSeekMap(): SeekInfo
    fun startSeek(i: Long)
}
