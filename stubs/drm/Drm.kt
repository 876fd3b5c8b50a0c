// Stand-in for ExoPlayer's DRM event dispatch and session reference; not served here.
package drm

fun interface DrmEventDispatcher {
    fun dispatch()
}

interface SessionReference {
    fun release()
}
