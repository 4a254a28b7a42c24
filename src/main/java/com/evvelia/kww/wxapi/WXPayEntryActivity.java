/*
 * Handles the result the WeChat SDK sends to this activity. onCreate and onNewIntent pass the
 * intent to MyApplication.mWxApi.handleIntent, which reports back through onReq or onResp on this
 * handler. A pay response shows a toast and posts a PayStatusBean on the default EventBus. Every
 * path ends in finish().
 */
package com.evvelia.kww.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.order.bean.PayStatusBean;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：提示结果并发出 PayStatusBean，订单页收到后重新查询订单状态
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A false return means the SDK did not handle the intent, so the screen closes.
        if (!MyApplication.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls see it and not the one the
        // activity was created with.
        setIntent(intent);
        if (!MyApplication.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses toast and post; any other response type goes straight to finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("支付已取消");
            } else {
                // Any code other than ERR_OK and ERR_USER_CANCEL lands here, including other SDK
                // error codes.
                ToastUtils.show("支付失败");
            }
            // 支付是否到账以订单接口为准，订单页收到后重新查询
            EventBus.getDefault().post(new PayStatusBean());
        }
        // Runs for every response, so the screen never stays open after a callback.
        finish();
    }
}
