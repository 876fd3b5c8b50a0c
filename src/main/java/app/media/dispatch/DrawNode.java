package app.media.dispatch;

import hashing.Hashable;

/**
 * Abstract and defines no hash() itself; the subclasses shown add only one field.
 */
public abstract class DrawNode implements Hashable {

    public static final DrawCompanion companion = new DrawCompanion(1, 0);
}
