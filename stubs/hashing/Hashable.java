// Stand-in for the layout library's hashing interface (its source is not in the build).
package hashing;

public interface Hashable {
    int hash();
}
