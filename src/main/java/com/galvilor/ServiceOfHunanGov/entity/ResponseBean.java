package com.galvilor.ServiceOfHunanGov.entity;

/**
 * The server's reply envelope {code, message, data}: code "0" means success, data is the Base64
 * text of the payload.
 */
public class ResponseBean {
    public String code;
    public String message;
    public String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
