// Stand-in for Firebase's Database component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.database;

import androidx.appcompat.widget.B1_2;

public class DatabaseRegistrar {
    private DatabaseRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new DatabaseRegistrar(container);
    }
}
