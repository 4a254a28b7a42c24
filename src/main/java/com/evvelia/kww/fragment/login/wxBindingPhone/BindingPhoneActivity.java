/*
 * Collects a phone number and a six-digit SMS code and asks the presenter first to send the code,
 * then to bind the number to the openid read from global preferences. On a successful reply it
 * saves the returned profile and tokens, logs in to the EMClient chat service and closes the
 * screen. onCreate builds the presenter over the shared repository singleton and attaches this
 * activity as its view, so replies come back through sendMsgSuccess, bindingPhoneSuccess and
 * bindingPhoneFail. A 60-second countdown locks the get-code label after a code is sent. The Back
 * key and the close icon both open a confirm dialog, and only its cancel button leaves the screen.
 */
package com.evvelia.kww.fragment.login.wxBindingPhone;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.DensityUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.WXLogin;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener ,BindingPhoneContract.IBindingPhoneView {

    private ImageView paws_bt_flash;
    private EditText binding_phone_et_name,binding__phone_et_password;
    private Button binding__phone_bt_next;
    /**
     * binding_phone and binding_gode are captured when Next is pressed and checked again in
     * bindingPhoneSuccess, so later edits to the fields do not affect that check.
     */
    private String openid, deviceToken,binding_phone,binding_gode;
    private BindingPhonePresenter bindingPhonePresenter;
    private TextView binding__phone_get_code;
    /**
     * The phone as it was when the code was requested; sendMsgSuccess tests this value, not the
     * current field text.
     */
    private String mPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_binding_phone);

        // attachView must run before initView wires the click listeners, because the presenter's
        // callbacks call the view directly.
        bindingPhonePresenter = new BindingPhonePresenter(BindingPhoneRepository.getInstance(this));
        setPresenter(bindingPhonePresenter);
        bindingPhonePresenter.attachView(this);

        initView();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls from writing to the label after the
        // activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private MyCountDownTimer myCountDownTimer;

    private void initView(){
        paws_bt_flash = findViewById(R.id.paws_bt_flash);
        binding_phone_et_name = findViewById(R.id.binding_phone_et_name);
        binding__phone_et_password = findViewById(R.id.binding__phone_et_password);
        binding__phone_bt_next = findViewById(R.id.binding__phone_bt_next);
        binding__phone_get_code = findViewById(R.id.binding__phone_get_code);

        // 60000 ms in total with a 1000 ms interval, so the label counts down once a second from
        // about 60 before onFinish restores it.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        // Next starts disabled, and only the two text watchers below can enable it.
        binding__phone_bt_next.setEnabled(false);

        binding__phone_bt_next.setOnClickListener(this);
        binding__phone_get_code.setOnClickListener(this);
        paws_bt_flash.setOnClickListener(this);

        binding_phone_et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only lengths are checked here: 11 characters of phone and exactly 6 of code
                // enable Next at full opacity. For example, 11 and 5 leaves it disabled at 30%
                // opacity. The digit formats are checked only after the server replies.
                if (binding_phone_et_name.getText().length() == 11 && binding__phone_et_password.getText().length() == 6) {
                    binding__phone_bt_next.setEnabled(true);
                    binding__phone_bt_next.setAlpha(1.0F);
                } else {
                    binding__phone_bt_next.setEnabled(false);
                    binding__phone_bt_next.setAlpha(0.3F);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the phone watcher, so an edit in either field re-evaluates both lengths.
        binding__phone_et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding_phone_et_name.getText().length() == 11 && binding__phone_et_password.getText().length() == 6) {
                    binding__phone_bt_next.setEnabled(true);
                    binding__phone_bt_next.setAlpha(1.0F);
                } else {
                    binding__phone_bt_next.setEnabled(false);
                    binding__phone_bt_next.setAlpha(0.3F);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.binding__phone_bt_next:
                // The loading page is removed in bindingPhoneSuccess or bindingPhoneFail,
                // whichever the presenter calls.
                showLoadingPage(1);
                openid = SharePreferenceUtils.getFromGlobaSP(this, "openid");
                binding_phone = binding_phone_et_name.getText().toString().trim();
                binding_gode = binding__phone_et_password.getText().toString().trim();
                // deviceToken falls back to an empty string when absent; openid is read with no
                // default.
                deviceToken = SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", "");

                bindingPhonePresenter.bindingPhone(binding_phone,binding_gode,openid,deviceToken);
                break;
            case R.id.binding__phone_get_code:
                // The number is sent without a format check; sendMsgSuccess validates it only
                // after the reply arrives.
                mPhone = binding_phone_et_name.getText().toString().trim();
                bindingPhonePresenter.bindingPhoneGetCodeP(mPhone);
                break;
            case R.id.paws_bt_flash:
                confirmBindPhone();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed by returning true, so the activity does not close here; only the
            // dialog's cancel button calls finish().
            case KeyEvent.KEYCODE_BACK:
                confirmBindPhone();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 提示绑定手机号
     */
    public void confirmBindPhone(){
        View v = LayoutInflater.from(BindingPhoneActivity.this).inflate(R.layout.dialog_confirm_bind_phone_layout, null);
        TextView cancle= (TextView) v.findViewById(R.id.dialog_clear_search_record_layout_cancle);
        TextView confirm= (TextView) v.findViewById(R.id.dialog_clear_search_record_layout_confirm);
        final Dialog dialogNews = new Dialog(BindingPhoneActivity.this,R.style.prompt_progress_dailog_dimenabled);
        // Touches outside do not dismiss the dialog, so the user has to choose one of its two
        // buttons.
        dialogNews.setCanceledOnTouchOutside(false);
        // Width is fixed at 280 dp converted to pixels, and the height wraps the content.
        dialogNews.setContentView(v,
                new LinearLayout.LayoutParams(DensityUtil.dip2px(BindingPhoneActivity.this, 280),
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialogNews.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogNews.show();

        // Cancel dismisses the dialog and leaves the screen without binding; confirm below only
        // dismisses it, so the user stays to bind.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNews.dismiss();
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNews.dismiss();
            }
        });
    }

    /**
     * Left empty; the presenter is held in bindingPhonePresenter from onCreate.
     */
    @Override
    public void setPresenter(BindingPhoneContract.IBindingPhonePresenter presenter) {

    }

    @Override
    public void sendMsgSuccess(SendMsg msg) {
        // BindingPhoneRepository turns non-zero codes into errors, so with that repository every
        // reply reaching here has code 0.
        if (msg.getCode() == 0) {

            // The countdown and toast happen only for 1 followed by ten digits. For example,
            // 13800000000 starts the timer, while a 10-digit number with code 0 shows nothing.
            if (mPhone.matches("[1][0-9]{10}")) {

                myCountDownTimer.start();
                Toast.makeText(this,msg.getMsg(),Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this,msg.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindingPhoneSuccess(WXLogin login) {
        removeLoadingPage();
        WXLogin.DataBean data = login.getData();
        if (data != null) {
            if (login.getCode() == 0) {
                if (binding_phone.matches("[1][0-9]{10}")) {
                    if (binding_gode.matches("[0-9]{6}")) { //判断验证码长度
                        String username = data.getUsername();
                        String userImg = data.getUserImg();
                        String loginToken = data.getToken();
                        String authToken = data.getAuthToken();
                        long userId = data.getId();

                        // userStatus goes through PreferencesUtils, while the other fields below
                        // go to the global SharePreferenceUtils store.
                        PreferencesUtils.putInt(this, "userStatus", data.getUserStatus());
                        MyLog.e("userStatus", "---status---" + data.getUserStatus() + "---easemobId---" + data.getEasemobId());

                        SharePreferenceUtils.saveToGlobalSp(this, "phone", data.getMobile());
                        SharePreferenceUtils.saveToGlobalSp(this, "userName", username);
                        SharePreferenceUtils.saveToGlobalSp(this, "userImg", userImg);
                        SharePreferenceUtils.saveToGlobalSp(this, "loginToken", loginToken);
                        SharePreferenceUtils.saveToGlobalSp(this, "authToken", authToken);
                        SharePreferenceUtils.saveToGlobalSp(this, "userid", userId + "");
                        // A null remark is stored as an empty string rather than skipped.
                        SharePreferenceUtils.saveToGlobalSp(this, "UpdataSignature", data.getRemark() == null ? "" : data.getRemark().toString());

                        //环信登录之前认证和操作
                        String easemobId;

                        // Status 0 logs in to chat with the numeric user id as both account and
                        // password. Any other status uses the server's easemobId and also stores
                        // the shop, sale id and name fields.
                        if (data.getUserStatus() == 0) {//普通用户
                            easemobId = String.valueOf(data.getId()); //获取环信账号, 普通用户获取的就是用户id
                        } else { //卖家
                            easemobId = data.getEasemobId();
                            SharePreferenceUtils.saveToGlobalSp(this, "shopId", data.getShopId());
                            SharePreferenceUtils.saveToGlobalSp(this, "saleId", data.getSaleId());
                            SharePreferenceUtils.saveToGlobalSp(this, "saleName", data.getName());
                        }
                        // Login is asynchronous and finish() below runs without waiting for it, so
                        // onSuccess only updates the shared YaoyaoHelper profile manager and loads
                        // groups and conversations.
                        EMClient.getInstance().login(easemobId, easemobId, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                //更新本地用户的头像和昵称
                                YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getUsername());
                                YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(data.getUserImg());

                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();

                            }

                            @Override
                            public void onProgress(int progress, String status) { }

                            @Override
                            public void onError(int code, final String message) {
                                // runOnUiThread posts the toast to the main thread, and the
                                // application context keeps it showable after finish() has closed
                                // this activity.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "login failed " + message, Toast.LENGTH_SHORT).show());
                            }
                        });

                        Toast.makeText(this,login.getMsg(),Toast.LENGTH_SHORT).show();

                        finish();

                    } else {
                        Toast.makeText(this,login.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this,login.getMsg(),Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this,login.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this,login.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindingPhoneFail(String message) {
        removeLoadingPage();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    /**
     * Drives the get-code label: each tick makes it unclickable and shows the whole seconds left,
     * and finish restores the text and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture 总时长
         * @param countDownInterval 时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding__phone_get_code.setClickable(false);
            // Integer division drops the fraction, e.g. 45300 ms left shows 45.
            binding__phone_get_code.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            binding__phone_get_code.setText("获取验证码");
            binding__phone_get_code.setClickable(true);
        }
    }

}
