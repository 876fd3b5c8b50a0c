// Stand-in for AndroidX activity's fully-drawn report executor, which is newer than the androidx.activity served here that Debian's aapt can read.
package androidx.activity;

public class m_2 {
    /** The task waiting to run on the next frame, if any. */
    public Runnable c;
}
