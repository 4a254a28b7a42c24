/*
 * Collects the customer's name, sex, phone and SMS verification code and submits them as an order.
 * The activity builds an InputSelfInfoPresenter over three singleton repositories and attaches
 * itself as its view; clicks go through onViewClicked, which either asks the presenter for a code
 * or saves the order. Results return on the main thread through getCodeSuccess, saveOrderSuccess
 * or fail. A successful code request starts a 60-second countdown that locks the code button. A
 * successful save opens the next screen according to the order type the server returned.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.event.CloseActivity;
import com.evvelia.kww.fragment.order.CommitSuccessActivity;
import com.evvelia.kww.fragment.order.MinPriceListActivity;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DimenUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：顾客填写自己信息
 */

public class InputSelfInfoActivity extends BaseActivity implements InputSelfInfoContract.IInPutSelfInfoView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Created in onCreate and used by onViewClicked for every request, so clicks are only valid
     * after onCreate has run.
     */
    private InputSelfInfoPresenter mPresenter;

    /**
     * Read from the global preferences key "loginToken", with "" as the default; an empty value is
     * treated as logged out when choosing the screen after saving.
     */
    private  String loginId;
    /**
     * From the "type" extra, or -1 when absent; the value 2 shows the tips block, and the value is
     * sent as orderType on save.
     */
    private int orderType;
    private String productId;
    private String  productIds;

    private String phone;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_self_info);

        ButterKnife.bind(this);

        mainTitle.setText("填写个人信息");

        mPresenter = new InputSelfInfoPresenter(InputSelfInfoCodeRepository.getInstance(this),InputSelfInfoRepository.getInstance(this),InputSelfInfoGetCityIdRepository.getInstance(this));

        mPresenter.attachView(this);

        setPresenter(mPresenter);

        // The extras must be read before the commit click, because saveOrder uses orderType and
        // productId and flag chooses the endpoint.
        orderType = getIntent().getIntExtra("type", -1);
        productId = getIntent().getStringExtra("productId");
        productIds = getIntent().getStringExtra("productIds");

        flag = getIntent().getIntExtra("flag",0);

        // The same string fills the phone field below, so a stored token appears as the prefilled
        // phone number.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken","");

        EquipmentUtil.getDevicePhoneNum(this);

        etPhone.setText(loginId);

        // 60000 ms total with ticks every 1000 ms; it is created here but only started after the
        // server confirms a code was sent.
        myCountDownTimer = new MyCountDownTimer(60000,1000);

        // Only orderType 2 shows llTips; every other value, including the -1 default, hides it.
        if (orderType==2){

            llTips.setVisibility(View.VISIBLE);

        }else {

            llTips.setVisibility(View.GONE);

        }

    }


    /**
     * 0 is the default when the "flag" extra is missing; it selects saveOrder rather than
     * saveOrders, and it chooses the navigation for an order of type 2.
     */
    private int flag;

    @Override
    protected void onDestroy() {

        // Cancelling stops pending onTick and onFinish calls, so btnCode is not updated after the
        // activity is gone.
        myCountDownTimer.cancel();

        super.onDestroy();

    }

    @Override
    public void setPresenter(InputSelfInfoContract.IInPutSelfInfoPresenter presenter) {



    }



    @Override
    public void getCodeSuccess(SendMsg sendMsg) {

        // Only code 0 shows the message and locks the button; any other code does nothing, so the
        // user can ask again at once.
        if (sendMsg.getCode()==0){

            ToastUtils.show(sendMsg.getMsg());

            myCountDownTimer.start();

        }

    }


    @Override
    public void saveOrderSuccess(SaveOrderBean saveOrderBean) {

        if (saveOrderBean.getCode()==0) {

            // The branch uses the order type returned by the server, not the orderType field read
            // from the intent.
            switch (saveOrderBean.getData().getOrderType()){
                // Types 0 and 1 share one path: a success screen given the new order's id, and
                // this screen is closed.
                case 0:
                case 1:

                    startActivity(new Intent(this, CommitSuccessActivity.class).putExtra("orderId", saveOrderBean.getData().getId()));

                    finish();

                    break;
                case 2:

                    // With flag 0 a logged-in user goes to the min-price list and a logged-out
                    // user gets a long toast; in both cases this screen finishes.
                    if (flag==0) {

                        if (!TextUtils.isEmpty(loginId)) {

                            startActivity(new Intent(this, MinPriceListActivity.class));

                        }else {

                            ToastUtils.showLong("提交成功，请登录后去底价单列表查看");

                        }

                        finish();

                    }else {

                        // The sticky CloseActivity event is posted before any navigation, so a
                        // subscriber that registers later still receives it.
                        EventBus.getDefault().postSticky(new CloseActivity());

                        if (!TextUtils.isEmpty(loginId)) {

                            startActivity(new Intent(this, MinPriceListActivity.class));

                            finish();
                        }else {
                            startActivity(new Intent(this, MainActivity.class));

                            ToastUtils.showLong("提交成功，请登录后去底价单列表查看");

                            finish();
                        }

                    }

                    break;

                // Any other returned type leaves the user on this screen with no message.
                default:break;
            }

        }else {

            // A non-zero code shows the server's message and keeps the form open for correction.
            ToastUtils.show(saveOrderBean.getMsg());

        }

    }

    @Override
    public void findCityIdSuccess(BaseBean baseBean) {



    }

    /**
     * 请求错误返回
     * @param error
     */
    @Override
    public void fail(String error) {

        // Receives the throwable's message passed on by the presenter, which may be null.
        ToastUtils.show(error);

    }

    /**
     * 获取上下文
     * @return
     */
    @Override
    public Context getContextObject() {

        return null;
    }

    /**
     * 性别
     */
    private int sex = 0;

    /**
     * Shared by onCreate, getCodeSuccess and onDestroy; its callbacks change btnCode.
     */
    private MyCountDownTimer myCountDownTimer;

    @OnClick({R.id.ll_back, R.id.iv_sex,R.id.btn_commit,R.id.btn_code})
    public void onViewClicked(View view) {

        // Every bound click returns here early when CommonUtils.isClickable() is false.
        if(!CommonUtils.isClickable())return;

        switch (view.getId()) {

            case R.id.ll_back:

                finish();

                break;
            case R.id.iv_sex:

                // A bottom sheet as wide as the screen; choosing man sets sex to 0, woman sets it
                // to 1, and cancel keeps the previous value.
                final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);

                View dialogView = View.inflate(this, R.layout.sex_bottom_dialog, null);

                Button btnMan = (Button) dialogView.findViewById(R.id.btn_man);

                Button btnWoman = (Button) dialogView.findViewById(R.id.btn_woman);

                Button cancel = (Button)dialogView.findViewById(R.id.cancel_bt);

                dialog.setContentView(dialogView);
                dialog.setCanceledOnTouchOutside(true);
                // The minimum height is 23% of the screen height; for example 2000 px gives (int)
                // 460.0 = 460 px.
                dialogView.setMinimumHeight((int) (DimenUtil.getScreenHeight() * 0.23f));
                Window dialogWindow = dialog.getWindow();
                //获得窗体的属性
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = DimenUtil.getScreenWidth();
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置Dialog从窗体底部弹出
                layoutParams.gravity = Gravity.BOTTOM;
                //将属性设置给窗体
                dialogWindow.setAttributes(layoutParams);
                // Each choice updates both the sex field that is sent on commit and the icon, then
                // dismisses the dialog.
                btnMan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sex = 0;

                        ivSex.setBackgroundResource(R.mipmap.icon_man);

                        dialog.dismiss();

                    }
                });


                btnWoman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sex = 1;

                        ivSex.setBackgroundResource(R.mipmap.icon_women);

                        dialog.dismiss();

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });

                dialog.show();

                break;
            case R.id.btn_commit:

                // Values are trimmed, so input made only of spaces counts as empty.
                String name = etName.getText().toString().trim();

                String code = etCode.getText().toString().trim();

                phone = etPhone.getText().toString().trim();

                // Only the name and the code are required here; the phone is sent as typed.
                if (TextUtils.isEmpty(name)){

                    ToastUtils.show("请输入姓名");

                    return;

                }

                if (TextUtils.isEmpty(code)){

                    ToastUtils.show("请输入验证码");

                    return;

                }

                if (flag==0) {

                    // Passes "" as placeId, zeros for priceType, seeType, driveType, otherType and
                    // isRelated, and null for cycleType.
                    mPresenter.saveOrder(loginId, "",name, sex, phone,orderType , productId, code, 0, 0, 0, 0, 0, null);

                }else {

                    // Same arguments as the saveOrder call; only the presenter method, and so the
                    // endpoint, differs.
                    mPresenter.saveOrders(loginId, "",name, sex, phone,orderType, productId, code, 0, 0, 0, 0, 0, null);

                }
                break;


            case R.id.btn_code:

                 // The phone is stored in the field so the later commit and this request read the
                 // same value.
                 phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)){

                    ToastUtils.show("请输入手机号");

                    return;
                }

                // The countdown starts only in getCodeSuccess, so a failed request leaves the
                // button usable.
                mPresenter.registerGetCodePresenter(phone);

                break;
            default:break;

        }
    }

    /**
     * Locks btnCode and shows the seconds left while running, then restores the label and unlocks
     * it when finished.
     */
    private class MyCountDownTimer extends CountDownTimer {


        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        //1000ms，会回调此方法，该方法是在主线程中回调的
        @Override
        public void onTick(long millisUntilFinished) {

            // Clickable is set on every tick, so the button stays locked for the whole countdown.
            btnCode.setClickable(false);

            // Integer division truncates; for example 42500 ms left shows "42s 后可重发".
            btnCode.setText((millisUntilFinished / 1000) + "s 后可重发");
        }

        //倒计时完成时触发
        @Override
        public void onFinish() {

            // Restoring the label and clickability lets the user ask for another code.
            btnCode.setText("获取验证码");

            btnCode.setClickable(true);

        }
    }


}
