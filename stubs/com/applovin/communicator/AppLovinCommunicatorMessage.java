// Stand-in for AppLovin's communicator message (the AppLovin SDK is not served here): a topic and its data.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    public final String topic;

    public AppLovinCommunicatorMessage(String topic, Bundle data) {
        this.topic = topic;
    }
}
