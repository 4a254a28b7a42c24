/*
 * Declares the three roles of the reset-password flow: a view that shows results, a presenter the
 * view calls, and a model that performs the network calls. Calls flow from the view to the
 * presenter to the model, and results return through IBaseHttpResultCallBack to the presenter and
 * then to the view.
 */
package com.evvelia.kww.fragment.login.resetPassword;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ResetPassword;
import com.evvelia.kww.data.source.entity.SendMsg;

public interface ResetPasswordContract {

    /**
     * Receives results on whatever thread the model's callback uses. Errors from both operations
     * arrive as a message string in resetPasswordFail.
     */
    interface IResetPasswordView extends BaseView<IResetPasswordPresenter> {

        void resetPasswordSuccess(ResetPassword resetPassword);

        void resetPasswordFail(String error);

        /**
         * Called when the request for a verification code to the phone succeeds.
         */
        void registerSuccess(SendMsg sendMsg);
    }


    /**
     * The view must be attached through BasePresenter's attachView before either request is made.
     */
    interface IResetPasswordPresenter extends BasePresenter<IResetPasswordView> {

        void resetPasswordP(String phone, String code, String password);

        void registerGetCodeP(String phone);
    }


    /**
     * Each method reports its outcome only through the supplied callback and returns nothing.
     */
    interface IResetPasswordMode {

        void resetPasswordrM(IBaseHttpResultCallBack<ResetPassword> callBack, String phone, String code, String password);

        void registerM(IBaseHttpResultCallBack<SendMsg> callBack,String phone);
    }
}
