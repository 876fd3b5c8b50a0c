// Stand-in for ExoPlayer's spherical surface holder (its source is not in the build).
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
