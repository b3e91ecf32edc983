package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Xiaomi push's MiPushCommandMessage: the result of a command such as "register". */
public class MiPushCommandMessage {
    /**
     * Nothing here sets these, so getters give null or 0, unlike results the real SDK delivers.
     */
    String command;
    final List<String> arguments = new ArrayList<>();
    long resultCode;
    String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason + "}, arguments=" + arguments;
    }
}
