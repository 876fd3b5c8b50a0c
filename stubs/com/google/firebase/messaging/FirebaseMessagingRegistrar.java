// Stand-in for Firebase's FirebaseMessaging component registrar: the code calls a(container), which the served registrar lacks; a() makes the component from the container.
package com.google.firebase.messaging;

import androidx.appcompat.widget.B1_2;

public class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar(B1_2 container) {
    }

    public static Object a(B1_2 container) {
        return new FirebaseMessagingRegistrar(container);
    }
}
