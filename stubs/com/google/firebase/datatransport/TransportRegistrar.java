// Stand-in for Firebase's Transport component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.B1_2;

public class TransportRegistrar {
    private TransportRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new TransportRegistrar(container);
    }
}
