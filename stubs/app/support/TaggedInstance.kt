// Stand-in for the fresh instance that a Firebase component's provider makes on each call; not served here.
package app.support

class TaggedInstance(tag: Int)
