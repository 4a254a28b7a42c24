/*
 * Forwards each of the four view requests to the model with an anonymous callback. A success goes
 * to the matching view method, and any error's message goes to fail. The view lives in mView,
 * which attachView sets and detachView clears. Every callback checks mView for null, so results
 * arriving after detach are dropped rather than delivered.
 */
package com.evvelia.kww.fragment.my.certification.certificationstate;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.UserStateBean;

public class CertificationPresenter implements CertificationContract.ICertificationPresenter {


    /**
     * Null until attachView runs, and again after detachView.
     */
    private CertificationContract.ICertificationView mView;
    /**
     * Set only in the constructor; every request method calls it directly.
     */
    private CertificationContract.ICertificationModel mModel;


    public CertificationPresenter(CertificationContract.ICertificationModel iCertificationModel) {
        mModel = iCertificationModel;
    }

    @Override
    public void registerGetCodePresenter(String mobile) {
        // The callback is passed before the mobile number, matching the model's parameter order.
        mModel.getCodeModel(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg sendMsg) {
                if (mView != null) mView.getCodeSuccess(sendMsg);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can return null, and such a null is handed to fail
                // unchanged.
                if (mView != null) mView.fail(e.getMessage());
            }
        },mobile
        );
    }

    @Override
    public void checkPhoneCodePresenter(String mobile,String smsCode) {
        mModel.checkPhoneCode(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (mView != null) mView.checkPhoneCode(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        },mobile,smsCode);
    }

    @Override
    public void changeUserStatePresenter(String token) {
        mModel.changeUserStateModel(new IBaseHttpResultCallBack<UserStateBean>() {
            @Override
            public void onSuccess(UserStateBean userStateBean) {
                if (mView != null) mView.changeUserStateSuccess(userStateBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        },token);
    }

    @Override
    public void authStatePresenter(String token) {
        mModel.authStateModel(new IBaseHttpResultCallBack<AuthStateBean>() {
            @Override
            public void onSuccess(AuthStateBean authStateBean) {
                if (mView != null) mView.authStateSuccess(authStateBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        },token);
    }

    /**
     * Rejecting null here means a missing view shows up at attach time, rather than as every
     * result being silently discarded.
     */
    @Override
    public void attachView(CertificationContract.ICertificationView iLoginView) {
        if (iLoginView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = iLoginView;
    }

    @Override
    public void detachView() {
        // After this, any callback still pending sees null and skips the view.
        mView = null;
    }
}
