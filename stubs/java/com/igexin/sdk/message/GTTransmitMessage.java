// Stand-in for the Getui push SDK (GTSDK 2.x, com.igexin.sdk; an outside service, not served): only the members this app calls, written for this project. It reaches no push server and delivers nothing.
package com.igexin.sdk.message;

/**
 * A pass-through message: its task and message ids and its payload.
 */
public class GTTransmitMessage {

    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
