/*
 * Pairs a name with a Uri as a Shape whose hash is the sum of both parts' hashes.
 */
package app.media.dispatch;

import android.net.Uri;

import java.util.Objects;
import shape.Shape;

public final class CacheKey implements Shape {
    public final String name;
    public final Uri uri;

    public CacheKey(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    @Override
    public int computeHash() {
        // Objects.hashCode counts a null part as 0.
        return Objects.hashCode(name) + Objects.hashCode(uri);
    }
}
