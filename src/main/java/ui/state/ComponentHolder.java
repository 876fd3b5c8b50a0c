/*
 * Groups two renderers, a layout params provider and a callback set, all passed in by the caller,
 * with its own pending effects map, which starts empty.
 */
package ui.state;

import androidx.collection.ArrayMap;
import listeners.CallbackSet;
import render.LayoutParamsProvider;
import render.PrimaryRenderer;
import render.SecondaryRenderer;

public final class ComponentHolder {
    public final PrimaryRenderer primaryRenderer;

    public final SecondaryRenderer secondaryRenderer;

    public final LayoutParamsProvider layoutParams;

    public final CallbackSet callbacks;

    /**
     * A new map is made per holder, so one holder's pending effects are never shared with another.
     */
    public final ArrayMap pendingEffects;

    public ComponentHolder(PrimaryRenderer primaryRenderer, SecondaryRenderer secondaryRenderer, LayoutParamsProvider layoutParams, CallbackSet callbacks) {
        this.primaryRenderer = primaryRenderer;
        this.secondaryRenderer = secondaryRenderer;
        this.layoutParams = layoutParams;
        this.callbacks = callbacks;
        this.pendingEffects = new ArrayMap();
    }
}
