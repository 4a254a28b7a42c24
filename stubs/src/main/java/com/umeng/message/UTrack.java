// Stand-in for the Umeng push SDK's UTrack (com.umeng.message); the app uses only its ICallBack, the answer to
// PushAgent.setAlias/deleteAlias.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
