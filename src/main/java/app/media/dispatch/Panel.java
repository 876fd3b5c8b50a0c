/*
 * An Entity whose label() returns its label as given; the label does not change the class-based
 * hash.
 */
package app.media.dispatch;

public final class Panel extends Entity implements Labeled {
    public final String label;

    public Panel(String label) {
        this.label = label;
    }

    @Override
    public String label() {
        return label;
    }
}
