package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Xiaomi push's MiPushMessage: a received message. */
public class MiPushMessage {
    /**
     * Nothing here sets these, so getters give null or false, unlike messages the real SDK
     * delivers.
     */
    String content, description, title, topic, alias;
    boolean notified;
    final Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isNotified() {
        return notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
