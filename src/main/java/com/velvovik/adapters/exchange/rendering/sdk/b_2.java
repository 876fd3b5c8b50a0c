package com.velvovik.adapters.exchange.rendering.sdk;

/**
 * A render element's frame info, filled by G, which returns it; d is the Handler that
 * ExecutorWrapper (mode 1) posts to.
 */
public class b_2 {
    public Object d;
    public float startFrame, endFrame, linearProgress, interpolatedProgress, overallProgress;
    public Object startValue, endValue;

    /**
     * This overwrites every field and returns the same object, so a kept result changes on the
     * next call.
     */
    public Object G(float startFrame, float endFrame, Object startValue, Object endValue,
                    float linearProgress, float interpolatedProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearProgress = linearProgress;
        this.interpolatedProgress = interpolatedProgress;
        this.overallProgress = overallProgress;
        return this;
    }
}
