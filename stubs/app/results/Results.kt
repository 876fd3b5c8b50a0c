// Stand-in for Play services' result callback (onResult with the result), one of DispatchAdapter's roles; not served here.
package app.results

class ResultEvent

interface ResultListener {
    fun onResult(event: ResultEvent)
}
