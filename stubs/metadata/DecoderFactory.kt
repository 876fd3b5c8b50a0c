// Stand-in for the media player's metadata decoder factory; not served here.
package metadata

interface DecoderFactory
