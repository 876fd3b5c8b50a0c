// Stand-in for the layout library's stored raw-JSON record; not served here.
package records

class Record(@JvmField val key: String, data: String)
