package app.render;

import com.velvovik.adapters.exchange.rendering.sdk.b_2;

import java.util.List;

/** A render element over its children, rendered through a frame-info context at a scale. */
public abstract class RenderElement {
    public final List<?> children;
    public b_2 context;
    public float scale;

    /**
     * The list is kept as passed, not copied, so later changes to it show here.
     */
    public RenderElement(List<?> children) {
        this.children = children;
    }

    public void setContext(b_2 context) {
        this.context = context;
    }

    public abstract Object render();

    public abstract Object renderAt(DrawCanvas canvas, float scaleRatio);

    public abstract float getScale();

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Lets go of the context. */
    public void release() {
        // Until setContext is called again, context stays null.
        context = null;
    }
}
