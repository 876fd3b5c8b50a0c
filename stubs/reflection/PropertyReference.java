// Stand-in for a reference to a property (its source is not in the build).
package reflection;

public interface PropertyReference {
}
