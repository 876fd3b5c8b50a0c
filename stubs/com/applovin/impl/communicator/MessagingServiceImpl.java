// Stand-in for AppLovin's communicator messaging service (the AppLovin SDK is not served here).
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MessagingServiceImpl {
    /** The subscribers of each topic. */
    public static final Map<String, List<Consumer<AppLovinCommunicatorMessage>>> SUBSCRIBERS = new ConcurrentHashMap<>();

    /** Delivers a message to its topic's subscribers. */
    public static void c(AppLovinCommunicatorMessage message) {
        for (Consumer<AppLovinCommunicatorMessage> subscriber : SUBSCRIBERS.getOrDefault(message.topic, new CopyOnWriteArrayList<>())) {
            subscriber.accept(message);
        }
    }
}
