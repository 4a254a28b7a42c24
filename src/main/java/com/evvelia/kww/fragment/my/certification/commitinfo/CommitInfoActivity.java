/*
 * Collects a salesperson's real name, a 4S shop and two work-ID photos, then submits them through
 * CommitInfoPresenter. Tapping a photo slot records the slot in hand, asks for camera then storage
 * permission, and opens a camera/gallery popup. CreateBmpFactory reports a file path in
 * onActivityResult, which is posted to mHandler and uploaded by uploadPic. The returned filename
 * becomes handHeldUrl or workCardUrl and is shown in that slot. The shop can be rechosen through
 * SelectWorkShopActivity with request code 100, and a submit answered with code 0 opens
 * CertificationStatusActivity and closes this screen.
 */
package com.evvelia.kww.fragment.my.certification.commitinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.callback.OnCameraPermissionListener;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UpLoadImg;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.my.certification.AttentionActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.fragment.my.certification.selectshop.SelectWorkShopActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.CreateBmpFactory;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommitInfoActivity extends BaseActivity implements View.OnClickListener, CommitInfoContract.ICommitInfoView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.et_sale_name)
    EditText etSaleName;
    @BindView(R.id.tv_work_shop_name)
    TextView tvWorkShopName;
    @BindView(R.id.iv_hand_held_work_id)
    ImageView ivHandHeldWorkId;  //手持工作证照片
    @BindView(R.id.iv_work_id_card)
    ImageView ivWorkIdCard;   // 工作照片
    /**
     * Created and attached in onCreate; it is the only path to the submit request.
     */
    private CommitInfoPresenter mPresenter;

    /**
     * Read once in onCreate from global preferences under loginToken, and sent with the submit.
     */
    private String token;
    private String strShopName;   //4S店的名字
    private String strSaleName;   //销售姓名
    /**
     * Comes from the starting intent and is replaced when a shop is reselected; submit refuses to
     * send while it is empty.
     */
    private String shopId;     //4s店的id
    /**
     * Non-null only between initPopuptWindow and closePopupWindow, which resets it to null.
     */
    private PopupWindow popWindow;
    /**
     * Last picked image path, set by mHandler just before the upload starts.
     */
    private String path;
    /**
     * Stays empty until an upload for the hand-held slot succeeds, and submit requires it to be
     * non-empty.
     */
    private String handHeldUrl;
    private String workCardUrl;
    /**
     * Set on each photo tap before the permission checks, and read when the upload result arrives.
     */
    private boolean hand;          //true 手持工作证, false 工作证
    private CreateBmpFactory mCreateBmpFactory;
    private View parent;
    /**
     * Stays null when the intent has no phone extra, and is sent to the submit as it is.
     */
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commit_info);
        ButterKnife.bind(this);
        mainTitle.setText("信息录入");
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        // The presenter is attached before any submit can happen, so its result can reach
        // commitInfoSuccess or commitInfoFailed.
        mPresenter = new CommitInfoPresenter(CommitInfoRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        mCreateBmpFactory = new CreateBmpFactory(this);
        // Shop name and id come from the caller's intent and either may be null. A null id blocks
        // submit until a shop is reselected.
        strShopName = getIntent().getStringExtra("shopName");
        shopId = getIntent().getStringExtra("shopId");
        if (getIntent() != null && getIntent().hasExtra("phone")) {
            mobile = getIntent().getStringExtra("phone");
        }
        tvWorkShopName.setText(strShopName);
    }

    /**
     * One handler serves every bound click, and the CommonUtils.isClickable() gate applies to all
     * of them, including back.
     */
    @OnClick({R.id.ll_back, R.id.close_tips, R.id.btn_change, R.id.tv_attention, R.id.btn_commit_info, R.id.iv_hand_held_work_id, R.id.iv_work_id_card})
    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) return;
        switch (view.getId()) {
            case R.id.ll_back:  //返回
                finish();
                break;
            case R.id.close_tips: //关闭提示
                rlTips.setVisibility(View.GONE);
                break;
            case R.id.btn_change: //重选
                Intent intent = new Intent(this, SelectWorkShopActivity.class);
                // Request code 100 is matched in onActivityResult to take the new shop name and
                // id.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_attention://注意事项
                Intent intent1 = new Intent(this, AttentionActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_commit_info://提交信息
                // Checks run in order: name, shop, hand-held photo, then work-card photo. The
                // first failure shows its toast and returns without sending a request. For
                // example, a typed name with an empty shopId stops at the shop toast even if both
                // photos are uploaded.
                strSaleName = etSaleName.getText().toString().trim();
                if (TextUtils.isEmpty(strSaleName)) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(shopId)) {
                    ToastUtils.show("请选择所在4s店");
                    return;
                }
                if (TextUtils.isEmpty(handHeldUrl)) {
                    ToastUtils.show("请上传手持工作证照片");
                    return;
                }
                if (TextUtils.isEmpty(workCardUrl)) {
                    ToastUtils.show("请上传工作证照片");
                    return;
                }
                // All four checks have passed at this point, but mobile may still be null.
                mPresenter.commitInfoPresenter(token, shopId, handHeldUrl, workCardUrl, mobile, strSaleName);
                break;
            case R.id.iv_hand_held_work_id: //手持工作证照片
                // Recorded before the permission prompts so that the later upload result lands in
                // this slot.
                hand = true;
                // Storage permission is requested only after camera permission is granted, and the
                // popup opens only after both are granted.
                startCameraWithCheck(new OnCameraPermissionListener() {
                    @Override
                    public void onSuccess() {
                        startSTORAGEWithCheck(new OnStoragePermissionListener() {
                            @Override
                            public void onSuccess() {
                                getPopupWindow();
                            }
                        });

                    }
                });
                break;
            case R.id.iv_work_id_card: //工作证照片
                hand = false;
                startCameraWithCheck(new OnCameraPermissionListener() {
                    @Override
                    public void onSuccess() {
                        startSTORAGEWithCheck(new OnStoragePermissionListener() {
                            @Override
                            public void onSuccess() {
                                getPopupWindow();
                            }
                        });
                    }
                });

                break;
        }
    }

    /**
     * Acts as a toggle. If a popup object still exists it is closed, and no new one is shown;
     * otherwise a new popup is built and shown.
     */
    private void getPopupWindow() {
        if (null != popWindow) {
            closePopupWindow();
        } else {
            initPopuptWindow();
        }
    }

    @Override
    public void setPresenter(CommitInfoContract.ICommitInfoPresenter presenter) {

    }

    /**
     * Builds a fresh popup on each call, anchored at the bottom of the content root, and dims the
     * activity window to alpha 0.7 while it shows. Touching the content behind the popup closes
     * it, and its three options route back to onClick in this activity.
     */
    protected void initPopuptWindow() {
        // The first child of android.R.id.content is the root of activity_commit_info, which
        // serves as both the popup anchor and the touch target.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.my_phone_pup, null, false);
        popWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return true;
            }
        });
        TextView camera = (TextView) popupWindow_view.findViewById(R.id.tv_pup_camera);
        TextView gallery = (TextView) popupWindow_view.findViewById(R.id.tv_pup_phone_select);
        TextView cancel = (TextView) popupWindow_view.findViewById(R.id.tv_pup_cancel);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);
        gallery.setOnClickListener(this);
    }

    /**
     * Does nothing unless the popup is showing. Otherwise it dismisses the popup, clears popWindow
     * so the next tap builds a new one, and restores the window alpha to 1.
     */
    private void closePopupWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 100 updates the shop. Each extra is applied only if
        // present, so a result carrying only shopName keeps the old shopId.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null && data.hasExtra("shopName")) {
                tvWorkShopName.setText(data.getStringExtra("shopName"));
            }
            if (data != null && data.hasExtra("shopId")) {
                shopId = data.getStringExtra("shopId");
            }
        }
        // Every result, including the shop result, is also handed to CreateBmpFactory. Only a
        // non-empty file path reported back leads to an upload.
        mCreateBmpFactory.getBitmapFilePath(requestCode, resultCode, data, new CreateBmpFactory.OnFilishedListener() {
            @Override
            public void onFilish(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    // The path is posted to mHandler with what set to 546, the only code that
                    // handler acts on.
                    Message msg = new Message();
                    msg.obj = filePath;
                    msg.what = 546;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Runs handleMessage on the thread that created the activity. For code 546 it stores the path
     * and uploads that file with an empty file type.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            if (m.what == 546) {
                path = (String) m.obj;
                File file = new File(path);
                uploadPic(file, "");
            }
        }
    };

    /**
     * Handles the popup's three options. Each one closes the popup first, which also restores the
     * window alpha, before opening the gallery or the camera.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pup_phone_select:
                closePopupWindow();
                mCreateBmpFactory.OpenGallery();
                break;
            case R.id.tv_pup_camera:
                closePopupWindow();
                mCreateBmpFactory.OpenCamera();
                break;
            case R.id.tv_pup_cancel:
                closePopupWindow();
                break;
        }
    }

    /**
     * 上传图片，成功后显示到手持工作证或工作证位置
     */
    public void uploadPic(File fileName, String fileType) {
        // A path to a missing file is ignored, with no toast and no loading page.
        if (!fileName.exists()) {
            return;
        }
        // A new Retrofit client with Gson conversion and an RxJava2 call adapter is built on every
        // call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://car.example")
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), fileName);
        MultipartBody req = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName.getName(),
                        requestFile)
                .build();
        // Auth token, cid and userid come from global preferences with empty-string defaults,
        // along with the device IMEI. The request runs on the io scheduler, and results are
        // observed on the main thread.
        service.uploadImage(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""), SharePreferenceUtils.getFromGlobalSp(this, "cid", ""), SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(), req, fileType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadImg>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading page shown here is removed in onComplete or in onError.
                        showLoadingPage(1);
                    }

                    @Override
                    public void onNext(UpLoadImg img) {
                        // The target slot depends on the value of hand when the response arrives.
                        if (hand) {
                            // The returned filename is stored for the submit and also loaded by
                            // Glide, with the car image as a placeholder.
                            handHeldUrl = img.getData().getFilename();
                            Glide.with(getApplicationContext()).load(handHeldUrl).apply(RequestOptions.placeholderOf(R.mipmap.car)).into(ivHandHeldWorkId);
                        } else {
                            workCardUrl = img.getData().getFilename();
                            Glide.with(getApplicationContext()).load(workCardUrl).apply(RequestOptions.placeholderOf(R.mipmap.car)).into(ivWorkIdCard);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the slot keeps its previous URL and a message is shown.
                        removeLoadingPage();
                        ToastUtils.show("图片上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    // 提交信息成功
    @Override
    public void commitInfoSuccess(BaseBean baseBean) {
        // The server message is shown for every response. Only code 0 moves on, opening
        // CertificationStatusActivity with status 1 and closing this screen; any other code leaves
        // the form as it was filled.
        ToastUtils.show(baseBean.getMsg());
        if (baseBean.getCode() == 0) {  //信息录入成功
            Intent intent = new Intent(this, CertificationStatusActivity.class);
            intent.putExtra("status", 1);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void commitInfoFailed(String message) {
        // Receives the error message passed on by the presenter, which may be null.
        ToastUtils.show(message);
    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
