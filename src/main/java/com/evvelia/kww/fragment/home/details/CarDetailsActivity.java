/*
 * Shows a car's detail page in a WebView and connects that page to native screens. The page URL is
 * built from the car id in the starting intent plus stored location and login values. The page
 * talks back in two ways: it navigates to URLs carrying markers such as "#ToShare", which
 * onPageFinished dispatches, and it calls the methods exposed to it under the name "android". In
 * parallel, getCatDetail fetches the product record over Retrofit, and the comparison,
 * price-enquiry, viewing and booking actions do nothing until that response fills productBean.
 * Chat starts are reported through the NewsPresenter attached in initView, and comparison entries
 * are kept as JSON in shared preferences.
 */
package com.evvelia.kww.fragment.home.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.bean.EaseProduct;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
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
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.bpart.fragment.news.NewsContract;
import com.evvelia.kww.bpart.fragment.news.NewsPresenter;
import com.evvelia.kww.bpart.fragment.news.NewsRepository;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.order.detail.OrderListDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * 车辆详情H5页面
 * */

public class CarDetailsActivity extends BaseActivity implements NewsContract.INewsView {

    /**
     * Bound by ButterKnife in onCreate; it is the view whose clicks go to onViewClicked.
     */
    @BindView(R.id.iv_compare_car)
    ImageView ivCompareCar;
    private WebView webView;
    /**
     * Product record from the detail request; it stays null until getCatDetail's onNext accepts a
     * response, and the guarded web actions check it before use.
     */
    private EaseProduct productBean;
    private ProgressBar mProgressBar;
    /**
     * Location, login and identity strings read from global preferences, plus the car id from the
     * intent; they feed the page URL, the detail request and the chat and record calls.
     */
    private String locationCity, currentCity, latitude, longitude, loginToken, userid, shopId, carId, area;
    private NewsPresenter mPresenter;
    private String phone;//商家客服热线
    /**
     * Unread chat count taken once in onCreate; when it is above zero, every page URL gets
     * "&ToNewmsg=true".
     */
    private int unReadMessageNum = 0;//新消息数量
    /**
     * Share title, description and thumbnail URL. They start empty, so sharing before the detail
     * response arrives uses blank values, and only non-empty product fields overwrite them.
     */
    private String mTitle = "", mDescription = "", mCarUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home_cardetails);
        ButterKnife.bind(this);
        // Must be read before initView, because initView chooses the URL variant from this count.
        unReadMessageNum = EMClient.getInstance().chatManager().getUnreadMessageCount();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy() so the WebView is torn down together with the
        // screen.
        webView.removeAllViews();
        webView.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // The presenter is attached here so that saveUserChatPresenter calls from both chat paths
        // report back through saveUserChatSuccess or failed.
        mPresenter = new NewsPresenter(NewsRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        Intent intent = getIntent();
        // Each value is the stored string; the later isEmpty and equals calls on these values rely
        // on the reads returning non-null strings.
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        area = SharePreferenceUtils.getFromGlobaSP(this, "area");
        carId = intent.getStringExtra("carId");
        webView = (WebView) findViewById(R.id.webView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        WebSettings settings = webView.getSettings();
        // JavaScript is required both by the page itself and by the bridge object added below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 shows the bar at 40; at 100 the bar is hidden until the
                // next load reports progress below 100.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The web database and app-cache files are placed under this path, which is built from the
        // app's private files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "web_cacahe";
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to the page as window.android.
        // Those methods run on a WebView background thread rather than the UI thread, which is why
        // some of them post their work with runOnUiThread.
        webView.addJavascriptInterface(this, "android");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        currentCity = SharePreferenceUtils.getFromGlobaSP(this, "currentCity");
        // There are four URL variants: unread messages add "&ToNewmsg=true", and a current city
        // different from the located city sends empty coordinates. Example: currentCity "A",
        // locationCity "B" and two unread messages give
        // "...&latitude=&longitude=&loginid=<token>&ToNewmsg=true".
        if (unReadMessageNum > 0) {
            if (!currentCity.equals(locationCity)) {
                webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + carId + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + "" + "&longitude=" + "" + "&loginid="
                        + loginToken + "&ToNewmsg=true");
            } else {
                webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + carId + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + latitude + "&longitude=" + longitude
                        + "&loginid=" + loginToken + "&ToNewmsg=true");
            }
        } else {
            if (!currentCity.equals(locationCity)) {
                webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + carId + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + "" + "&longitude=" + "" + "&loginid="
                        + loginToken);
            } else {
                webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + carId + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + latitude + "&longitude=" + longitude
                        + "&loginid=" + loginToken);
            }
        }
        // The page signals a native action by navigating to a URL that carries a hash marker.
        // After each load finishes, the first marker matched in this if/else chain decides the
        // action, so a URL holding two markers triggers only the earlier branch.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // the login token is masked before the url is logged
                MyLog.e("url", "onCreate: " + String.valueOf(url).replaceAll("loginid=[^&#]*", "loginid=***"));
                super.onPageFinished(view, url);  //加载完毕后调用
                if (url.contains("#ToBack")) {//返回按钮
                    finish();
                } else if (url.contains("#ToUnLogin")) {//未登录
                    OneKeyLoginUtils.oneKeyLogin(CarDetailsActivity.this, false, 0);
                } else if (url.contains("#ToChatList")) {//消息列表
                    Intent intent = new Intent(CarDetailsActivity.this, ConversationListActivity.class);
                    startActivity(intent);
                } else if (url.contains("#ToGetminprice")) {//询底价
                    // The price enquiry opens the info form with type 2; toReservecar uses type 0
                    // and toSeecar uses type 1 for the same form.
                    if (productBean != null) startActivity(new Intent(CarDetailsActivity.this, NewInputSelfInfoActivity.class).putExtra("type", 2).putExtra("productId", String.valueOf(productBean.getId())));
                } else if (url.contains("#ToCall")) {//客服电话
                    // Shows the shared confirmation dialog for the fixed service number written
                    // here.
                    CommonUtils.showNormalDialog(CarDetailsActivity.this, "(010)55500000");
                } else if (url.contains("#TolineChat")) {//在线聊天

                    // The token is read again instead of reusing the one from initView, so a login
                    // completed after the page opened is seen. An empty token sends the user to
                    // one-key login instead of chat.
                    loginToken = SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "loginToken", "");
                    if (TextUtils.isEmpty(loginToken)) {
                        OneKeyLoginUtils.oneKeyLogin(CarDetailsActivity.this, false, 0);
                    } else {
                        String nickName = SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "serviceName", "");
                        String head = SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "serviceHeadUrl", "");
                        String userName = SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "serviceIMId", "");
                        // The chat partner is the stored service account; if it equals the
                        // signed-in chat user, a toast shows and no chat starts.
                        if (String.valueOf(userName).equals(EMClient.getInstance().getCurrentUser())) {
                            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
                        } else {
                            // Sets the nickname on the cached contact when one exists, so the chat
                            // screen shows the service name.
                            EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(userName));
                            if (user != null) {
                                user.setNickname(nickName);
                            }
                            Intent intent = new Intent(CarDetailsActivity.this, ChatActivity.class);
                            intent.putExtra("userId", String.valueOf(userName));
                            intent.putExtra("shopId", String.valueOf(shopId));
                            intent.putExtra("userName", nickName);
                            intent.putExtra("addMessage", true);
                            intent.putExtra("productBean", productBean);
                            intent.putExtra("to_headportrait", head);
                            intent.putExtra("to_username", nickName);
                            startActivity(intent);
                            // Records the chat pairing of partner and stored user id; the outcome
                            // arrives at saveUserChatSuccess or failed.
                            mPresenter.saveUserChatPresenter(String.valueOf(userName), String.valueOf(userid));
                        }
                    }
                } else if (url.contains("#ToContrast")) {//添加比对
                    // Needs productBean because the comparison entry copies the product's title,
                    // price, image and colours.
                    if (productBean != null) addCompare();
                } else if (url.contains("#ToShare")) {//分享
                    // The share link carries only the car id; the title, description and thumbnail
                    // come from the fields that getCatDetail fills.
                    UMWeb web = new UMWeb("http://www.vehicleinfo.example/newixuncarProvider/html/appCardetailsShare.html?id=" + carId);
                    web.setTitle(mTitle);//标题
                    web.setDescription(mDescription);//描述
                    web.setThumb(new UMImage(CarDetailsActivity.this, mCarUrl));
                    // The share board lists three platforms. Tapping one starts a second
                    // ShareAction for that platform with the same web media.
                    new ShareAction(CarDetailsActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // umShareListener is read only when the user taps a platform.
                                    // By then the assignment at the end of onPageFinished has
                                    // already run, so the callback is in place.
                                    if (share_media == SHARE_MEDIA.QQ) {
                                        new ShareAction(CarDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                                .withMedia(web)
                                                .setCallback(umShareListener)//回调监听器
                                                .share();
                                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                        new ShareAction(CarDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                                .withMedia(web)
                                                .setCallback(umShareListener)//回调监听器
                                                .share();
                                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        new ShareAction(CarDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                                .withMedia(web)
                                                .setCallback(umShareListener)//回调监听器
                                                .share();
                                    } else if (share_media == SHARE_MEDIA.SINA) {
                                        new ShareAction(CarDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                                .withMedia(web)
                                                .setCallback(umShareListener)//回调监听器
                                                .share();
                                    }
                                }
                            }).open();
                }
                // Reassigned at the end of every finished page load, whichever marker matched. It
                // reports share success, failure (with the error message) and cancellation with
                // long toasts.
                umShareListener = new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        //分享开始的回调
                        System.out.println();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Shown when the share SDK reports a result for the chosen platform.
                        Toast.makeText(CarDetailsActivity.this, "成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(CarDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(CarDetailsActivity.this, "取消 了", Toast.LENGTH_LONG).show();
                    }
                };
            }
        });

        // The browsing record and the detail request use the application context's preference
        // values; the token here is the one read at startup.
        String token = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");
        userid = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "userid");
        // A browsing record is saved only when the car id is non-empty.
        if (!carId.isEmpty()) {
            AppUtils.getSaveRecords(userid, carId, token);//保存浏览记录信息
        }
        // The detail request also needs the city and both coordinates to be non-empty. With no
        // stored location, productBean stays null and every productBean-guarded action does
        // nothing.
        if (!locationCity.isEmpty() && !longitude.isEmpty() && !carId.isEmpty() && !latitude.isEmpty()) {
            getCatDetail(locationCity, carId, latitude, longitude);
        }
    }

    /*
     * 添加比对
     * */
    private void addCompare() {
        // Raw list of the stored entries' ids, used only for the duplicate check.
        List list = new ArrayList();
        String mLocalCompareCar = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        // The stored list is JSON under "compareCarList". An empty value means there is no list
        // yet, and the else branch creates one holding just this car.
        if (!TextUtils.isEmpty(mLocalCompareCar)) {
            CompareCarListBean compareBean = new Gson().fromJson(mLocalCompareCar, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> datas;
            // A stored object whose data is null is treated as an empty list.
            if (compareBean.getData() == null) {
                datas = new ArrayList<>();
            } else {
                datas = compareBean.getData();
            }

            for (int i = 0; i < datas.size(); i++) {
                list.add(datas.get(i).getId());
            }
            // The duplicate check compares ids with equals, so each car is stored at most once.
            if (list.contains(carId)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            // The list is capped at six: with 6 stored entries the toast shows and nothing is
            // saved; with 5, this car becomes the sixth.
            if (datas.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(carId);
            // The entry mirrors the product: title, price as text, main image, interior and
            // exterior colour names plus three fields each, the config flag, and checked set to
            // true.
            dataBean.setName(productBean.getTitle());

            dataBean.setPrice(String.valueOf(productBean.getParameters().getPriceVo()));
            dataBean.setUrl(productBean.getParameters().getMainImgName());
            dataBean.setIncolor(productBean.getParameters().getIncolorName());
            dataBean.setIncolor1(productBean.getParameters().getIncolor1());
            dataBean.setIncolor2(productBean.getParameters().getIncolor2());
            dataBean.setIncolor3(productBean.getParameters().getIncolor3());
            dataBean.setOutcolor(productBean.getParameters().getOutcolorName());
            dataBean.setOutcolor1(productBean.getParameters().getOutcolor1());
            dataBean.setOutcolor2(productBean.getParameters().getOutcolor2());
            dataBean.setOutcolor3(productBean.getParameters().getOutcolor3());
            dataBean.setIsConfig(productBean.getIsConfig());
            dataBean.setChecked(true);
            datas.add(dataBean);
            compareBean.setData(datas);

            // Saved through compareBean.toString() and read back with Gson above, so that string
            // has to be JSON that Gson can parse into CompareCarListBean.
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareBean.toString());
        } else {
            // First comparison entry: a fresh list holding only this car, built with the same
            // field mapping as above.
            CompareCarListBean compareBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> datas = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(carId);
            dataBean.setName(productBean.getTitle());
            dataBean.setPrice(String.valueOf(productBean.getParameters().getPriceVo()));
            dataBean.setUrl(productBean.getParameters().getMainImgName());
            dataBean.setIncolor(productBean.getParameters().getIncolorName());
            dataBean.setIncolor1(productBean.getParameters().getIncolor1());
            dataBean.setIncolor2(productBean.getParameters().getIncolor2());
            dataBean.setIncolor3(productBean.getParameters().getIncolor3());
            dataBean.setOutcolor(productBean.getParameters().getOutcolorName());
            dataBean.setOutcolor1(productBean.getParameters().getOutcolor1());
            dataBean.setOutcolor2(productBean.getParameters().getOutcolor2());
            dataBean.setOutcolor3(productBean.getParameters().getOutcolor3());
            dataBean.setIsConfig(productBean.getIsConfig());
            dataBean.setChecked(true);
            datas.add(dataBean);
            compareBean.setData(datas);

            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareBean.toString());
        }
        // Posted as a sticky event, so a comparison screen that subscribes later still receives
        // the refresh. The early returns for a duplicate or a full list skip it.
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
    }

    /**
     * Set in onPageFinished and read by the platform ShareActions started from the share board.
     */
    private UMShareListener umShareListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can complete a share that returned through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The page calls this with a car id to reload the view for that car. The work hops to the UI
     * thread because the WebView is driven there. It builds the same four URL variants as
     * initView, with tmp in place of carId.
     */
    @JavascriptInterface
    public void simpleMessageIDs(final String tmp) {      //与js交互时用到的方法，在js里直接调用的,刷新当前进来的界面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentCity = SharePreferenceUtils.getFromGlobaSP(CarDetailsActivity.this, "currentCity");
                // The unread count used here is still the one read in onCreate.
                if (unReadMessageNum > 0){
                    if (!currentCity.equals(locationCity)) {
                        webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + tmp + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + "" + "&longitude=" + "" + "&loginid="
                                + loginToken + "&ToNewmsg=true");
                    } else {
                        webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + tmp + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + latitude + "&longitude=" + longitude
                                + "&loginid=" + loginToken + "&ToNewmsg=true");
                    }
                }else {
                    if (!currentCity.equals(locationCity)) {
                        webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + tmp + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + "" + "&longitude=" + "" + "&loginid="
                                + loginToken );
                    } else {
                        webView.loadUrl("https://www.vehicleinfo.example/newixuncarProvider/html/v5appCardetails.html?id=" + tmp + "&regionName=" + locationCity + "&areaName=" + area + "&latitude=" + latitude + "&longitude=" + longitude
                                + "&loginid=" + loginToken );
                    }
                }
            }
        });
    }

    /**
     * Runs on the bridge thread. It first posts a click-count request to the server, then shows a
     * dial confirmation for the number the page passed in.
     */
    @JavascriptInterface
    public void toCallObects(String msg) { //打电话
        savePhoneClickNun();
        showNormalDialog(msg);
    }

    /**
     * Type "0" opens the info form with type 1; any other type opens the order detail for the
     * given order id with type 1. Nothing happens before productBean is loaded.
     */
    @JavascriptInterface
    public void toSeecar(String type, long id) {
        MyLog.e("sss", type + "----toSeecar----" + id);
        if (productBean == null) return;
        if (type.equals("0")) {
            startActivity(new Intent(CarDetailsActivity.this, NewInputSelfInfoActivity.class).putExtra("type", 1).putExtra("productId", String.valueOf(productBean.getId())));
        } else {
            startActivity(new Intent(CarDetailsActivity.this, OrderListDetailActivity.class).putExtra("type", 1).putExtra("productId", String.valueOf(productBean.getId())).putExtra("orderId", String.valueOf(id)));
        }
    }

    /**
     * Routes the same way as toSeecar but passes type 0, for booking.
     */
    @JavascriptInterface
    public void toReservecar(String type, long id) { //订车
        MyLog.e("sss", type + "---toReservecar-----" + id);
        if (productBean == null) return;
        if (type.equals("0")) {
            startActivity(new Intent(CarDetailsActivity.this, NewInputSelfInfoActivity.class).putExtra("type", 0).putExtra("productId", String.valueOf(productBean.getId())));
        } else {
            startActivity(new Intent(CarDetailsActivity.this, OrderListDetailActivity.class).putExtra("type", 0).putExtra("productId", String.valueOf(productBean.getId())).putExtra("orderId", String.valueOf(id)));
        }
    }

    /*
     * 保存拨打电话记录
     * */
    private void savePhoneClickNun() {
        // Builds a one-off Retrofit client on each call. The request sends auth token, cid, user
        // id, device IMEI, login token, car id and the constant 1, and the reply is only printed.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.vehicleinfo.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        // The request runs on the io scheduler and delivers on the main thread. onError only
        // prints an empty line, so a failed count shows nothing on screen.
        service.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(), loginToken, carId, 1).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        System.out.println("统计：" + baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Bridge call for chatting with a shop. Login is checked on the calling thread, and the chat
     * start is posted to the UI thread. It mirrors the "#TolineChat" path, but the partner id,
     * nickname, shop id and avatar come from the page.
     */
    @JavascriptInterface //在店聊天
    public void toConnectObects(final long id, final long userId, final String nickName, final long shopId, final String head) {
        loginToken = SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "loginToken", "");
        if (TextUtils.isEmpty(loginToken)) {
            OneKeyLoginUtils.oneKeyLogin(CarDetailsActivity.this, false, 0);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's numeric user id, turned into a string, is used as the chat
                    // account name.
                    String userName = String.valueOf(userId);
                    if (String.valueOf(userName).equals(EMClient.getInstance().getCurrentUser())) {
                        ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
                    } else {
                        EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(userName));
                        if (user != null) {
                            user.setNickname(nickName);
                        }
                        Intent intent = new Intent(CarDetailsActivity.this, ChatActivity.class);
                        intent.putExtra("userId", String.valueOf(userName));
                        intent.putExtra("shopId", String.valueOf(shopId));
                        intent.putExtra("userName", nickName);
                        intent.putExtra("addMessage", true);
                        intent.putExtra("productBean", productBean);
                        intent.putExtra("to_headportrait", head);
                        intent.putExtra("to_username", nickName);
                        startActivity(intent);
                        // Records the pairing with the page-supplied partner id and the stored
                        // user id.
                        mPresenter.saveUserChatPresenter(String.valueOf(userId), String.valueOf(userid));
                    }
                }
            });

        }
    }

    /**
     * Opens the shop screen with the id string exactly as the page sent it.
     */
    @JavascriptInterface  //进入详情页
    public void tofoursIdObects(String number) {
        Intent intent = new Intent(CarDetailsActivity.this, ShopInfoActivity.class);
        intent.putExtra("shopId", number);
        startActivity(intent);
    }

    /**
     * The page passes longitude before latitude; both are forwarded under named extras, so their
     * order in the intent does not matter.
     */
    @JavascriptInterface//门店位置
    public void tofoursAdressObects(double longitude, double latitude, String address) {
        Intent intent = new Intent(CarDetailsActivity.this, ShopLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        startActivity(intent);

    }

    /**
     * Confirmation dialog for a phone number: "是" opens the dialer prefilled with "tel:" plus the
     * number, and "否" only dismisses the dialog.
     */
    private void showNormalDialog(final String msg) {
        final android.support.v7.app.AlertDialog.Builder normalDialog = new android.support.v7.app.AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + msg);
        normalDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg));
                startActivity(intent);
            }
        });
        normalDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // 显示
        normalDialog.show();
    }


    /**
     * Fetches the product record. City, car id and coordinates come from the caller, while the
     * auth values, user id and login token come from preferences and fields.
     */
    public void getCatDetail(String regionName, String id, String latitude, String longitude) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.vehicleinfo.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        service.getCarDetail(SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(CarDetailsActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(), regionName, id, latitude, longitude, loginToken)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(CarDetail value) {
                        // Only a response holding data and a product is used; anything else leaves
                        // productBean and the share fields unchanged.
                        if (null != value && null != value.getData() && null != value.getData().getProduct()) {
                            try {
                                // The shop's customer-service number is kept when the response
                                // includes a shop.
                                if (null != value.getData().getShop()) phone = value.getData().getShop().getCustomService();
                                productBean = value.getData().getProduct();
                                if (null != value.getData().getProduct()) {
                                    if (!TextUtils.isEmpty(value.getData().getProduct().getTitle())) {
                                        mTitle = value.getData().getProduct().getTitle();
                                    }
                                    if (!TextUtils.isEmpty(value.getData().getProduct().getDetails())) {
                                        mDescription = value.getData().getProduct().getDetails();
                                    }
                                    // If getParameters() returns null, this line throws into the
                                    // catch below after productBean, title and description were
                                    // already set, so only the thumbnail URL stays empty.
                                    if (!TextUtils.isEmpty(value.getData().getProduct().getParameters().getMainImgName())) {
                                        mCarUrl = value.getData().getProduct().getParameters().getMainImgName();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }


    /**
     * The back key closes the screen at once instead of stepping back through the WebView's
     * history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.iv_compare_car)
    public void onViewClicked() {
    }

    /**
     * The presenter is already held in mPresenter from initView; this callback ignores the one it
     * receives.
     */
    @Override
    public void setPresenter(NewsContract.INewsPresenter presenter) {

    }

    /**
     * Called after saveUserChatPresenter succeeds; it only logs the server message.
     */
    @Override
    public void saveUserChatSuccess(UserChatBean userChatBean) {
        MyLog.e("saveUserChatSuccess",userChatBean.getMsg());
    }

    @Override
    public void removeUserChatSuccess(BaseBean d) {

    }

    /**
     * Presenter failures are only logged, not shown to the user.
     */
    @Override
    public void failed(String msg) {
        MyLog.e("failed",msg);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void findMyUserChatSuccess(FindSaleUserBean findSaleUserBean) {

    }
}
