/*
 * Forwards profile update requests from the view to the model and relays the outcome back.
 * attachView must run before personalInformationP, because both callbacks call mView directly;
 * detachView clears it. Passing a null view to attachView throws NullPointerException.
 */
package com.evvelia.kww.fragment.my.personalinformation;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UndateUser;

public class PersonalInformationPersenter implements PersonalInformationContract.IPersonalInformationPresenter {
    private PersonalInformationContract.IPersonalInformationView mView;
    private PersonalInformationContract.IPersonalInformationMode mMode;

    public PersonalInformationPersenter(PersonalInformationContract.IPersonalInformationMode mode) {
        this.mMode = mode;
    }

    @Override
    public void attachView(PersonalInformationContract.IPersonalInformationView view) {
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void personalInformationP(String userImg, String nickname, String signature, String login_token) {
        mMode.personalInformationM(new IBaseHttpResultCallBack<UndateUser>() {
            @Override
            public void onSuccess(UndateUser undateUser) {
                // The response goes to the view unchanged; its code field is checked there.
                mView.personalInformationSuccess(undateUser);
            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the view, and getMessage can return null.
                mView.personalInformationFail(e.getMessage());
            }

        }, userImg, nickname, signature, login_token);
    }


}
