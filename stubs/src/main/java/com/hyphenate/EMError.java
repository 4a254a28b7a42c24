/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): the error codes this stand-in reports.
 */
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    /** The account logged in on another device, which logs this one out. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
