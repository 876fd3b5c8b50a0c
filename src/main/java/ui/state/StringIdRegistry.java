/*
 * Hands out one Android view id per name. The first request for a name generates an id with
 * View.generateViewId and stores it, later requests return the stored id, and a null name yields
 * -1.
 */
package ui.state;

import android.view.View;

import androidx.collection.ArrayMap;

import viewcompat.ViewRegistry;

import java.util.WeakHashMap;

public final class StringIdRegistry {
    public final ArrayMap ids = new ArrayMap();

    public final int idFor(String name) {
        if (name == null) {
            return -1;
        } else {
            // Repeated calls with the same name return the same int. Only a name with no stored id
            // triggers a new one.
            Object id = this.ids.getOrDefault(name, null);
            if (id == null) {
                // Reading the field initializes the view helper class before an id is generated.
                WeakHashMap views = ViewRegistry.views;
                id = View.generateViewId();
                this.ids.put(name, id);
            }
            return ((Number) id).intValue();
        }
    }
}
