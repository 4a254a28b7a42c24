// Stand-in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message): the answer to PushAgent.register,
// carrying the device token.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
