// Stand-in for the ad-mediation SDK's ad content loader (its source is not in the build).
package com.velvovik.internal.content;

public class ContentLoader {
    /** Told when loading a unit fails. */
    public interface UnitHandler {
        void onUnitError(Object unit, Throwable error);
    }

    public UnitHandler handler;
    public Object unit;

    public void release(Object unit) {
        if (this.unit == unit) this.unit = null;
    }
}
