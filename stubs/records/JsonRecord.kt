// Stand-in for the layout library's stored raw-JSON record with its parsed data; not served here.
package records

import org.json.JSONObject

class JsonRecord(@JvmField val id: String, @JvmField val data: JSONObject?)
