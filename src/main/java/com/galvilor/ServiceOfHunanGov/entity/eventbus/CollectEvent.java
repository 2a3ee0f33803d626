/*
 * Carries a message text, a collect flag and an int code. All three are set by the constructor and
 * kept in public, mutable fields that also have matching getters and setters.
 */
package com.galvilor.ServiceOfHunanGov.entity.eventbus;

public class CollectEvent {
    public String message;
    public boolean collect;
    public int code;
    public CollectEvent(String message,boolean collect,int code) {
        this.message = message;
        this.collect = collect;
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
