// Stand-in for the exchange ad SDK's linked list node, merged so its first argument picks the role (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk;

public class SdkNode {
    public Object value;
    public Object next;

    public SdkNode(int kind, Object value, Object next) {
        this.value = value;
        this.next = next;
    }
}
