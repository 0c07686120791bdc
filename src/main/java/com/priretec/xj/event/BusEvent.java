package com.priretec.xj.event;

/**
 * 事件总线消息。Subscribers switch on the message, so it is never null: a null message is kept
 * as "".
 */
public class BusEvent {

    private String message;

    public BusEvent(String message) {
        setMessage(message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}
