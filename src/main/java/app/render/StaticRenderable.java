/*
 * A render element with no children that holds one payload. On each render it passes the payload
 * twice, with zero offsets and the current scale three times, to the context's G method.
 */
package app.render;

import com.velvovik.adapters.exchange.rendering.sdk.b_2;

import java.util.Collections;

public final class StaticRenderable extends RenderElement {

    public final Object payload;

    public StaticRenderable(b_2 ctx, Object payload) {
        super(Collections.emptyList());
        setContext(ctx);
        this.payload = payload;
    }

    @Override
    public Object render() {
        return context.G(0.0F, 0.0F, payload, payload, scale, scale, scale);
    }

    @Override
    public Object renderAt(DrawCanvas canvas, float scaleRatio) {
        // Ignores its canvas and ratio and returns the same result as render.
        return render();
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void release() {
        if (context != null) super.release();
    }
}
