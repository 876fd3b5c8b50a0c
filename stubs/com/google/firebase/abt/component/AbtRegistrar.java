// Stand-in for Firebase's Abt component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.B1_2;

public class AbtRegistrar {
    private AbtRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new AbtRegistrar(container);
    }
}
