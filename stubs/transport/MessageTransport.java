// Stand-in for the Firebase Messaging transport factory type; no transport is served here.
package transport;

public interface MessageTransport {
}
