// Stand-in for a listener of paid impressions (its source is not in the build).
package ads;

public interface PaidListener {
    void setPaidImpression(Object value);
}
