// Stand-in for the tracking SDK's shared settings store; not served here.
package store

import android.content.Context

class SharedStore(context: Context, settings: Any?) {
    companion object {
        @JvmField var instance: SharedStore? = null
        @JvmField var config: Any? = null
    }
}
