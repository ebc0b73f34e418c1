/*
 * A generic envelope with an int code, a message and a result of type T, read through getters
 * only.
 */
package com.soldania.partner.model.http.response;

/**
 * Envelope of every server answer: code 200 on success, 403000 when the session is gone, 404000
 * when there is no data; message explains any other code.
 */
public class HttpResponseData<T> {
    private int code;
    private String message;
    /**
     * Raw use, as HttpResponseData without a type argument, leaves this untyped.
     */
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
