// Stand-in for the media player's track format; not served here.
package format

class TrackFormat(@JvmField val mimeType: String?)
