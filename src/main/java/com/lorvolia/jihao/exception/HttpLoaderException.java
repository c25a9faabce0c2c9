/*
 * Unchecked exception whose message CollectModel shows to the user on failure.
 */
package com.lorvolia.jihao.exception;

public class HttpLoaderException extends RuntimeException {
    public HttpLoaderException(String msg){
        super(msg);
    }
}
