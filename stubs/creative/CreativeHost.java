// Stand-in for the ad SDK's creative host (its source is not in the build).
package creative;

public interface CreativeHost {
}
