// Stand-in for the Umeng push SDK's IUmengCallback (com.umeng.message): the answer to PushAgent.enable/disable.
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
