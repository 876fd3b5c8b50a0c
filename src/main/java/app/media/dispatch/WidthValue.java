/*
 * An Entity wrapping one ShapeProperty whose cached hash is that size's own hash, so both hash
 * alike.
 */
package app.media.dispatch;

public final class WidthValue extends Entity {
    public final ShapeProperty size;

    public WidthValue(ShapeProperty size) {
        this.size = size;
    }

    @Override
    public int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h = size.computeHash();
        cachedHash = h;
        return h;
    }
}
