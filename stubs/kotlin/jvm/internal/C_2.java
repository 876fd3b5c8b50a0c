// Stand-in for the Kotlin runtime's type reference, whose name rendering is private to the library.
package kotlin.jvm.internal;

public class C_2 {
    public final String name;

    public C_2(String name) {
        this.name = name;
    }

    /** The type's name; primitives are named by their wrapper when asked. */
    public String a(boolean wrapPrimitives) {
        return wrapPrimitives && name.equals("int") ? "java.lang.Integer" : name;
    }
}
