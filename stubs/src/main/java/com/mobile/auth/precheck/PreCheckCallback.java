// Stand-in for the carrier one-key login SDK's PreCheckCallback (com.mobile.auth.precheck): the answer of
// PreCheckManager.requestPreCheck, code 1 with the gateway's reply or code 2 on failure.
package com.mobile.auth.precheck;

public interface PreCheckCallback {

    void onResult(int code, String msg);
}
