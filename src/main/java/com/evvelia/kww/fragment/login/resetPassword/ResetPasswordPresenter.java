/*
 * Turns view requests into model calls and forwards each callback outcome to the attached view.
 * Because the callbacks dereference mView, attachView must run before resetPasswordP or
 * registerGetCodeP is called.
 */
package com.evvelia.kww.fragment.login.resetPassword;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ResetPassword;
import com.evvelia.kww.data.source.entity.SendMsg;

public class ResetPasswordPresenter implements ResetPasswordContract.IResetPasswordPresenter {

    /**
     * Supplied once through the constructor and never replaced.
     */
    private ResetPasswordContract.IResetPasswordMode mResetPasswordMode;
    private ResetPasswordContract.IResetPasswordView mView;

    /**
     * The parameter name is kept as it stands. Any IResetPasswordMode implementation works here.
     */
    public ResetPasswordPresenter(ResetPasswordContract.IResetPasswordMode mHomeFragmentMode) {
        this.mResetPasswordMode = mHomeFragmentMode;
    }

    @Override
    public void resetPasswordP(String phone, String code, String password) {
        // The anonymous callback reads mView when the result arrives, not when the request starts,
        // so it uses whichever view is attached at that moment.
        mResetPasswordMode.resetPasswordrM(new IBaseHttpResultCallBack<ResetPassword>() {
            @Override
            public void onSuccess(ResetPassword data) {
                mView.resetPasswordSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception's message reaches the view, and it may be null if the
                // throwable carried none.
                mView.resetPasswordFail(e.getMessage());

            }
        }, phone, code, password);
    }

    @Override
    public void registerGetCodeP(String phone) {
        mResetPasswordMode.registerM(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg data) {
                mView.registerSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Failures of the code request are reported through the same resetPasswordFail
                // method used for reset failures, so the view cannot tell the two apart by method.
                mView.resetPasswordFail(e.getMessage());

            }
        }, phone);
    }

    /**
     * Overwrites any earlier view. No check prevents a null view from being attached.
     */
    @Override
    public void attachView(ResetPasswordContract.IResetPasswordView view) {
        this.mView=view;
    }

    /**
     * Detaching has no effect, so mView keeps its last value.
     */
    @Override
    public void detachView() {
    }
}
