/*
 * Defines the password-setting feature's roles: the view gets the code-request result, the
 * password result or an error message; the presenter starts either request; and the mode performs
 * it and reports through a callback. Phone, code, password and token travel unchanged from
 * presenter to mode.
 */
package com.evvelia.kww.fragment.my.setting.settingpassword;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.SettingPassword;

public interface SettingPasswordContract {
    interface ISettingPasswordView extends BaseView<ISettingPasswordPresenter> {
        void sendMsgSuccess(SendMsg msg);
        void SettingPasswordSuccess(SettingPassword password);
        void SettingPasswordFail(String message);
    }
    interface ISettingPasswordPresenter extends BasePresenter<ISettingPasswordView> {
        void SettingPasswordGetCodeP(String phone);
        void SettingPasswordP(String phone,String code,String password,String token);
    }
    interface ISettingPasswordMode {
        void SettingPasswordSendMsgM(IBaseHttpResultCallBack<SendMsg> callBack,String phone);
        void SettingPasswordM(IBaseHttpResultCallBack<SettingPassword> callBack,String phone,String code,String password,String token);
    }
}
