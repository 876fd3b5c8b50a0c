// Stand-in for a paid-impression event whose ad value goes to a PaidListener (its source is not in the build).
package ads;

import holders.ActivityAdListener;

public class ImpressionEvent {
    public ActivityAdListener ad;
}
