// Stand-in for Kotlin's reference to a property (KProperty), in the shape the code names.
package reflection;

public interface PropertyReference {
}
