/*
 * Ties the personal information screen's view, presenter and model together. The presenter's
 * personalInformationP passes avatar, nickname, signature and login token to the model's
 * personalInformationM, whose callback result returns to the view as success with an UndateUser or
 * as failure with a message.
 */
package com.evvelia.kww.fragment.my.personalinformation;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UndateUser;

public interface PersonalInformationContract {

	interface IPersonalInformationView extends BaseView<IPersonalInformationPresenter> {

		void personalInformationSuccess(UndateUser UndateUser);

		void personalInformationFail(String errString);
	}

	interface IPersonalInformationPresenter extends BasePresenter<IPersonalInformationView> {
		void personalInformationP(String userImg, String nickname, String signature, String login_token);

	}

	interface IPersonalInformationMode {

		void personalInformationM(IBaseHttpResultCallBack<UndateUser> callBack, String userImg, String nickname, String signature, String login_token);

	}
}
