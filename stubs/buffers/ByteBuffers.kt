// Stand-in for the image loader's byte-buffer helpers; not served here under this shape.
package buffers

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object ByteBuffers {
    /** Writes the buffer's remaining bytes to the file and rewinds the buffer. */
    @JvmStatic fun writeToFile(buffer: ByteBuffer, file: File?) {
        buffer.position(0)
        // Glide's version forces the channel to disk before closing; this one skips that.
        RandomAccessFile(file, "rw").use { it.channel.write(buffer) }
        buffer.position(0)
    }
}
