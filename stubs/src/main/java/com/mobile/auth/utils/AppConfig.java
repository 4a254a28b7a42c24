// Stand-in for the carrier one-key login SDK's AppConfig (com.mobile.auth.utils): the app's registration with the
// carrier. No registration exists here and none is made: the client id and the sign key are empty.
package com.mobile.auth.utils;

public class AppConfig {

    public static String getClientId() {
        return "";
    }

    public static String getSignKey() {
        return "";
    }
}
