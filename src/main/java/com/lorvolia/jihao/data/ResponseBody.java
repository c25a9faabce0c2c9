package com.lorvolia.jihao.data;

/**
 * The server's reply envelope: error "0" means success, message is shown on failure, data is the
 * payload.
 */
public class ResponseBody<T> {
    private String error;
    private String message;
    private T data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
