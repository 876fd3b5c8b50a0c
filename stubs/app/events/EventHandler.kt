// Stand-in for a media player event handler marker; not served here.
package app.events

interface EventHandler
