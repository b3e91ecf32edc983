/*
 * Mutable holder of three values, a Forbidden flag, a chat type and a status, each exposed through
 * a plain setter and getter with no checks.
 */
package com.caltabex.norletor.bean.Live;

public class SelectEnableMessage {

    /**
     * Starts false until setForbidden is called; isForbidden returns it.
     */
    private boolean Forbidden;
    private String chatType;
    private String status;

    public void setForbidden(boolean Forbidden) {
        this.Forbidden = Forbidden;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isForbidden() {
        return Forbidden;
    }

    public String getChatType() {
        return chatType;
    }

    public String getStatus() {
        return status;
    }
}
