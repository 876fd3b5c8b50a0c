// Stand-in for one of the exchange ad SDK's classes merged under this name by the build's obfuscation (its source is not in the build): kind 28 holds an ad unit's banner sizes in d.
package androidx.appcompat.widget;

import com.velvovik.adapters.exchange.AdSize;

import java.util.List;

public final class z_2 {
    public final int kind;
    public List<AdSize> d;

    public z_2(int kind, Object value) {
        this.kind = kind;
    }
}
