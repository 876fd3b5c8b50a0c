// Stand-in for ExoPlayer's extractor input (its source is not in the build).
package extractor;

public interface StreamInput {
}
