// Stand-in for Getui SDK's GTNotificationMessage: a replacement written from this app's callers, not the library's code.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private final String taskId;
    private final String messageId;

    public GTNotificationMessage(String taskId, String messageId) {
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }
}
