/*
 * An Entity whose label() returns its label as given; the label does not change the class-based
 * hash.
 */
package app.media.dispatch;

public final class ViewSpec extends Entity implements Labeled {
    public final String label;

    public ViewSpec(String label) {
        this.label = label;
    }

    @Override
    public String label() {
        return label;
    }
}
