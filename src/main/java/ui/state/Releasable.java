/*
 * An interface with one method, release, which takes and returns nothing.
 */
package ui.state;

public interface Releasable {
    public void release();
}
