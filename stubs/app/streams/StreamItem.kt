// Stand-in for a media player stream item; not served here.
package app.streams

open class StreamItem
