/*
 * Defines three roles for the phone-binding screen. The view receives the send-code reply, the
 * binding reply or an error message. The model performs the two network requests and reports
 * through IBaseHttpResultCallBack. The presenter exposes one method per user action and forwards
 * between the view and the model.
 */
package com.evvelia.kww.fragment.login.wxBindingPhone;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.WXLogin;

public interface BindingPhoneContract {

    interface IBindingPhoneView extends BaseView<IBindingPhonePresenter> {

        void sendMsgSuccess(SendMsg msg);

        void bindingPhoneSuccess(WXLogin login);

        void bindingPhoneFail(String message);

    }

    interface IBindingPhoneMode {

        void bindingPhoneSendMsgM(IBaseHttpResultCallBack<SendMsg> sendMsgCallBack, String phone);

        void bindingPhoneM(IBaseHttpResultCallBack<WXLogin> loginCallBack, String mPhone, String code, String openid, String deviceToken);

    }

    interface IBindingPhonePresenter extends BasePresenter<IBindingPhoneView> {

        void bindingPhoneGetCodeP(String normPhone);

        void bindingPhone(String binding_phone, String binding_gode, String openid, String deviceToken);

    }


}
