// Stand-in for Firebase's FirebaseInstallations component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.installations;

import androidx.appcompat.widget.B1_2;

public class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
