/*
 * Header variant of HeaderBase; its IdentityKey makes every instance hash alike.
 */
package app.media.dispatch;

public final class HeaderNode extends HeaderBase {

    public final IdentityKey header;

    public HeaderNode(IdentityKey header) {
        this.header = header;
    }
}
