// Stand-in for an obfuscated interface R8 placed in androidx.viewpager.widget (not real API); MultiTypeListener overrides none of its methods.
package androidx.viewpager.widget;

public interface g_2 {
}
