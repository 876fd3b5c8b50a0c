// Stand-in for the exchange ad SDK's auction endpoint (its source is not in the build); requests to it go to the bid server that bid.server names.
package endpoint;

import paths.PathBuilder;

public class EndpointPathBuilder extends PathBuilder {
    /** kind and flags select the role of the class the build merged this one into; they change nothing here. */
    public EndpointPathBuilder(int kind, int flags) {
    }

    @Override
    public String buildPath(String path) {
        return "https://exchange.velvovik.com/openrtb2/auction" + path;
    }
}
