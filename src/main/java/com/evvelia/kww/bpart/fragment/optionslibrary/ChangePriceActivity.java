/*
 * Shows one sale car passed in the launching Intent and lets the user edit its price, capped at
 * 9999.99. It then shares a web page for that car, with the entered price, to WeChat or WeChat
 * Moments through the Umeng share board. onCreate reads the car bean and the stored login token
 * and saleId, fills the car card and pre-fills the price field. onViewClicked builds the share
 * link from these fields, and the Umeng listener reports each started share to SharePresenter.
 * EventBus registration made in onCreate is undone in onDestroy, and a CloseActivity event
 * finishes the screen.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.event.CloseActivity;
import com.evvelia.kww.data.source.event.ShareBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.wxapi.ShareContract;
import com.evvelia.kww.wxapi.SharePresenter;
import com.evvelia.kww.wxapi.ShareRespository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePriceActivity extends BaseActivity implements ShareContract.IShareView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_hot_degree)
    TextView tvHotDegree;
    @BindView(R.id.btn_sure_share)
    TextView btnSureShare;

    /**
     * Created in onCreate; the share listener uses it to record a share once sharing begins.
     */
    private SharePresenter mPresenter;
    /**
     * Rebuilt at the end of every onViewClicked call. The share-board callback reads this field
     * only when a platform is tapped, not when the board is built.
     */
    private UMShareListener umShareListener;
    /**
     * Car passed by the caller under the "bean" extra; onCreate dereferences it at once, so the
     * launching Intent must carry it.
     */
    private EaseSaleCarListBean.DataBean.ProductListBean bean;
    /**
     * Login token from global shared preferences, sent along with the share count.
     */
    private String token;
    /**
     * String form of the bean id, handed to SaleCarDetailActivity as "carId".
     */
    private String carId;
    /**
     * Stored sale id, placed into the share link as the saleId parameter.
     */
    private String saleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price);
        // Binding must run before any bound view field is used below.
        ButterKnife.bind(this);
        /**presenter 绑定*/
        mPresenter = new SharePresenter(ShareRespository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // Registered so onRefreshing receives CloseActivity; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mainTitle.setText("修改价格");
        bean = (EaseSaleCarListBean.DataBean.ProductListBean) getIntent().getSerializableExtra("bean");
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        carId = String.valueOf(bean.getId());
        saleId = SharePreferenceUtils.getFromGlobaSP(this, "saleId");
        setCarData();
        // Pre-fills only when priceVo carries the 万 suffix, e.g. "12.5万" becomes "12.5" with the
        // cursor after the last digit. Any other format leaves the field empty.
        if(bean.getPriceVo() != null && bean.getPriceVo().contains("万")) {
            etPrice.setText(bean.getPriceVo().replace("万", ""));
            etPrice.setSelection(bean.getPriceVo().replace("万", "").length());
        }
        // Attaches the watcher that trims decimals and caps the value at 9999.99; passing -1 for
        // either bound would turn the cap off.
        setRegion(etPrice, 0, 9999.99);
    }




    /**
     * Fills the car card from bean. The average price comes straight from the "avgPrice" extra, so
     * a missing extra shows as "null" after the label through string concatenation.
     */
    private void setCarData() {
        // Loads with the application context, so the request is not tied to this activity's
        // lifecycle; default_car shows until the image arrives.
        Glide.with(getApplicationContext()).load(bean.getMianImg())
                .apply(new RequestOptions().placeholder(R.mipmap.default_car)).into(ivCar);
        tvCarName.setText(bean.getTitle() + " " + bean.getVehicleName());
        tvCarPrice.setText(bean.getPriceVo());
        tvAveragePrice.setText("平台均价:" + getIntent().getStringExtra("avgPrice"));
        tvInColor.setText("内饰-" + bean.getIncolor());
        tvOutColor.setText("外饰-" + bean.getOutcolor());
        tvHotDegree.setText("热度 " + bean.getHeat());
    }

    /**
     * Receives the back, share and car-card clicks that the view binding routes here, and tells
     * them apart by view id.
     */
    @OnClick({ R.id.ll_back, R.id.btn_sure_share, R.id.ll_car_info })
    public void onViewClicked(View view) {
        // Ignores the click whenever CommonUtils.isClickable() returns false.
        if(!CommonUtils.isClickable()) {
            return;
        }
        String price;
        switch(view.getId()) {
            case R.id.ll_car_info://跳转到车辆详情
                Intent intent = new Intent(this, SaleCarDetailActivity.class);
                intent.putExtra("carId", carId);
                startActivity(intent);
                break;
            case R.id.btn_sure_share:
                // Only emptiness is checked here, because the watcher from setRegion already
                // bounds the value.
                price = etPrice.getText().toString().trim();
                if(TextUtils.isEmpty(price)) {
                    ToastUtils.show("请输入价格");
                    return;
                }
                // Posted sticky, so a subscriber that registers after this point still receives
                // the latest ShareBean for this car.
                EventBus.getDefault().postSticky(new ShareBean(bean.getId()));
                // The link carries productId, saleId and the entered price as query parameters;
                // e.g. product 42 priced 12.5 gives productId=42, the stored saleId and
                // price=12.5.
                final UMWeb web = new UMWeb("http://share.example/carProvider/html/appCardetails.html?productId=" + bean.getId() + "&saleId=" + saleId + "&price=" + price);
                web.setTitle(bean.getTitle() + bean.getVehicleName());//标题
                web.setThumb(new UMImage(ChangePriceActivity.this, bean.getMianImg()));  //缩略图
                web.setDescription("幺幺现车，全国20万台4s店真实车源免费看! " + "心仪车辆通过独有的心享价功能与全国4s店进行匹配，实现更快购买！线上逛4s店就是这么简单！！");//描述
                // The board offers only WeChat and WeChat Moments. The tapped platform picks the
                // branch below that sends web with umShareListener.
                new ShareAction(ChangePriceActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                         .setShareboardclickCallback(new ShareBoardlistener() {
                                                             @Override
                                                             public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                                                                 if(share_media == SHARE_MEDIA.QQ) {
                                                                     Log.e("点击QQ", "QQ分享");
                                                                     new ShareAction(ChangePriceActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                                                                                               .withMedia(web)
                                                                                                               .setCallback(umShareListener)
                                                                                                               .share();
                                                                 } else if(share_media == SHARE_MEDIA.WEIXIN) {
                                                                     Log.e("点击微信", "微信分享");
                                                                     new ShareAction(ChangePriceActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                                                                               .withMedia(web)
                                                                                                               .setCallback(umShareListener)
                                                                                                               .share();
                                                                 } else if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                                                     Log.e("点击微信朋友圈", "微信朋友圈分享");
                                                                     new ShareAction(ChangePriceActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                                                                               .withMedia(web)
                                                                                                               .setCallback(umShareListener)
                                                                                                               .share();
                                                                 } else if(share_media == SHARE_MEDIA.SINA) {
                                                                     Log.e("点击新浪", "微博分享");
                                                                     new ShareAction(ChangePriceActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                                                                                               .withMedia(web)
                                                                                                               .setCallback(umShareListener)
                                                                                                               .share();
                                                                 }
                                                             }
                                                         })
                                                         .open();

                break;
            case R.id.ll_back:
                this.finish();
                break;
        }

        // Assigned after the switch, so it is in place by the time the user taps a platform on the
        // board. Back and car-card clicks rebuild it as well.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                MyLog.e("ssss", "onStart");
                // Records the share as soon as it starts, before success or failure is known,
                // using the bean id, the token and the field's current trimmed text.
                mPresenter.saveShareNumPresenter(bean.getId(), token, etPrice.getText().toString().trim());
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                ToastUtils.show("成功了");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                // Appends the throwable's message to the failure label.
                ToastUtils.show("失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                ToastUtils.show("取消了");
            }
        };
    }

    /**
     * Installs a TextWatcher that keeps at most two decimals, turns a lone "." into "0.", blocks a
     * leading zero followed by a digit, and replaces any value above MAX_MARK with MAX_MARK. Each
     * setText inside re-enters the watcher, which then sees the corrected text.
     */
    public static void setRegion(final EditText etPrice, final double MIN_MARK, final double MAX_MARK) {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "12.345" has 6 - 1 - 2 = 3 digits after the point, so it is cut to
                // "12.34" and the cursor moves to the end.
                if(s.toString().contains(".")) {
                    if(s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }

                }
                // Text that is only a point becomes "0.", with the cursor placed after the point
                // at index 2.
                if(s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" resets to "0" and the
                // method returns, while "0.5" passes on.
                if(s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if(!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }

                // The value is parsed and capped only when the change starts past index 1, that
                // is, from the third character on; e.g. "99999" becomes "9999.99" with the cursor
                // at its end.
                if(start > 1) {
                    if(MIN_MARK != -1 && MAX_MARK != -1) {
                        if(Double.parseDouble(s.toString()) > MAX_MARK) {
                            s = String.valueOf(MAX_MARK);
                            etPrice.setText(s);
                        }
                        etPrice.setSelection(s.length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Second check on every edit, including short input that the start check skips.
                // Unparseable text counts as 0, so it is left as it is.
                if(s != null && !s.equals("")) {
                    if(MIN_MARK != -1 && MAX_MARK != -1) {

                        double num = 0;
                        try {
                            num = Double.parseDouble(s.toString());
                        } catch(NumberFormatException e) {
                            num = 0;
                        }

                        // Above the cap, e.g. 10000, the field becomes "9999.99" with the cursor
                        // at its end.
                        if(num > MAX_MARK) {
                            etPrice.setText(String.valueOf(MAX_MARK));
                            etPrice.setSelection(String.valueOf(MAX_MARK).length());
                        }
                    }
                }

            }
        });
    }

    /**
     * Finishes this screen when another part of the app posts CloseActivity; EventBus delivers it
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(CloseActivity closeActivity) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete a share that returns
        // from another app and invoke umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The IShareView callbacks below have empty bodies, so presenter results for saved shares and
     * auth state change nothing on this screen.
     */
    @Override
    public void saveShareSuccess(BaseBean bean) {

    }

    @Override
    public void saveShareFail(String msg) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(ShareContract.ISharePresenter presenter) {

    }

    @Override
    public void authStateSuccess(AuthStateBean bean) {

    }
}
