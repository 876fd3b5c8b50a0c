// Stand-in for a tagged fresh instance; not served here.
package app.support

class TaggedInstance(tag: Int)
