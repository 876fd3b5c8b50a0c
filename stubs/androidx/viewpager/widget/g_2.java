// Stand-in for an interface the build placed in androidx.viewpager.widget (not real API); MultiTypeListener overrides none of its methods.
package androidx.viewpager.widget;

public interface g_2 {
}
