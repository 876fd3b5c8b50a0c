// Stand-in for Firebase Messaging's intent handler (its source is not in the build).
package messaging;

import android.content.Intent;

public class IntentHandler {
    public static void handle(Intent intent) {
    }
}
