// Stand-in for Getui SDK's GTTransmitMessage: a replacement written from this app's callers, not the library's code.
package com.igexin.sdk.message;

/**
 * A pass-through message: the payload bytes and the ids of the task and message.
 */
public class GTTransmitMessage {

    private final byte[] payload;
    private final String taskId;
    private final String messageId;

    public GTTransmitMessage(byte[] payload, String taskId, String messageId) {
        this.payload = payload;
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }
}
