package com.dalrolix.yaqishi.callback;

/**
 * An error the server answered (its msg), or a network failure, as ObservableCom reports it.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
