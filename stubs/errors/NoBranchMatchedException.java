// Stand-in for the layout library's failure of a union's kind chain: Kotlin's own when-branch failure.
package errors;

public class NoBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
