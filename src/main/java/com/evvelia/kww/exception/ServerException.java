/*
 * An Exception that carries an int code next to its message and optional cause, with the code
 * fixed at construction.
 */
package com.evvelia.kww.exception;

public class ServerException extends Exception {

    private int mCode;

    public ServerException(int code, String msg) {
        super(msg);
        this.mCode = code;
    }

    public ServerException(int code, String msg, Throwable throwable) {
        super(msg, throwable);
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
