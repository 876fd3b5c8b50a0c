// Stand-in for a library's result value (not served here).
package results;

public class Result {
}
