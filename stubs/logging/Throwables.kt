// Stand-in for the ad-mediation SDK's Throwable logging extension (its source is not in the build).
package logging

/** Same as Logs.warning(this, prefix, cause). */
fun Throwable.printStackTrace(prefix: String, cause: Throwable) {
    Logs.warning(this, prefix, cause)
}
