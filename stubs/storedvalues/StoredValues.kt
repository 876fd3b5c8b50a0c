// Stand-in for the layout library's typed stored values; not served here.
package storedvalues

import android.graphics.Color
import android.net.Uri
import org.json.JSONObject
import support.SupportBase

class KeyMatcher(private val key: String, kind: Int) {
    fun matches(id: String) = id == key
}

class StoredValueError(message: String, cause: Throwable? = null) : Exception(message, cause)

class StoredValue(name: String, private val value: Any?) : SupportBase() {
    override fun unwrapValue() = value
}

object StoredValueStore {
    /** Type codes: 1 string, 2 integer, 3 boolean, 4 number, 5 color, 6 url. */
    @JvmStatic fun parse(data: JSONObject, typeCode: Int, name: String): SupportBase = StoredValue(name, when (typeCode) {
        1 -> data.getString("value")
        2 -> data.getLong("value")
        3 -> data.getBoolean("value")
        4 -> data.getDouble("value")
        5 -> Color.parseColor(data.getString("value"))
        else -> Uri.parse(data.getString("value"))
    })
}
