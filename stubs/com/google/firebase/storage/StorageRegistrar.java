// Stand-in for Firebase's Storage component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.storage;

import androidx.appcompat.widget.B1_2;

public class StorageRegistrar {
    private StorageRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new StorageRegistrar(container);
    }
}
