// Stand-in for the layout library's log scope, tagged with the data it logs for.
package logging;

public class LogScope {
    public final String dataTag;

    public LogScope(String dataTag) {
        this.dataTag = dataTag;
    }
}
