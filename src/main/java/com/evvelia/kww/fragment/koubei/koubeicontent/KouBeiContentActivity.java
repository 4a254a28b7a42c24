/*
 * Collects a written car review: three required text answers, up to seven optional star ratings
 * each with an optional remark, and photos that are uploaded one by one before the review itself
 * is sent. The ids, place, price and purchase time come from the launching intent in onCreate, and
 * everything is packed into one map handed to the presenter when the submit button is pressed.
 * Photos flow from a popup menu through a permission check to the camera or gallery, back through
 * onActivityResult, then via mHandler into head, whose upload adds the server's file name to
 * mPaths. The presenter reports back through publishKouBeiSuccess or fail.
 */
package com.evvelia.kww.fragment.koubei.koubeicontent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.data.source.entity.PublishKouBeiEntity;
import com.evvelia.kww.data.source.entity.UpLoadImg;
import com.evvelia.kww.data.source.event.CloseBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.data.source.remote.retrofit.utils.RequestUtils;
import com.evvelia.kww.fragment.dealer.publishcomment.PhotoAdapter;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiContract;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiPresenter;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiRepository;
import com.evvelia.kww.utils.CreateBmpFactory;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.MyGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Two click paths exist: ButterKnife routes the toolbar and delete buttons to onViewClicked, while
 * the popup's three items are wired by hand to onClick, because the popup's views are inflated
 * after binding.
 */
public class KouBeiContentActivity extends BaseActivity implements View.OnClickListener, PublishKouBeiContract.IPublishKouBeiView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.et_buy_reason)
    EditText etBuyReason;
    @BindView(R.id.et_favorite)
    EditText etFavorite;
    @BindView(R.id.et_not_like)
    EditText etNotLike;
    @BindView(R.id.et_appearance)
    EditText etAppearance;
    @BindView(R.id.srb_appearance)
    SimpleRatingBar srbAppearance;
    @BindView(R.id.del_appearance)
    TextView delAppearance;
    @BindView(R.id.et_space)
    EditText etSpace;
    @BindView(R.id.srb_space)
    SimpleRatingBar srbSpace;
    @BindView(R.id.del_space)
    TextView delSpace;
    @BindView(R.id.et_interior)
    EditText etInterior;
    @BindView(R.id.srb_interior)
    SimpleRatingBar srbInterior;
    @BindView(R.id.del_interior)
    TextView delInterior;
    @BindView(R.id.et_oil)
    EditText etOil;
    @BindView(R.id.srb_oil)
    SimpleRatingBar srbOil;
    @BindView(R.id.del_oil)
    TextView delOil;
    @BindView(R.id.et_manipulation)
    EditText etManipulation;
    @BindView(R.id.srb_manipulation)
    SimpleRatingBar srbManipulation;
    @BindView(R.id.del_manipulation)
    TextView delManipulation;
    @BindView(R.id.et_comfortable)
    EditText etComfortable;
    @BindView(R.id.srb_comfortable)
    SimpleRatingBar srbComfortable;
    @BindView(R.id.del_comfortable)
    TextView delComfortable;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.srb_power)
    SimpleRatingBar srbPower;
    @BindView(R.id.del_power)
    TextView delPower;
    @BindView(R.id.gridView)
    MyGridView gridView;
    private PopupWindow popWindow;
    private View parent;
    /**
     * Order matters: index 0 must stay CAMERA, since openCamera, onRequestPermissionsResult and
     * onActivityResult all test permissions[0] alone.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};
    private CreateBmpFactory mCreateBmpFactory;
    private AlertDialog dialog;
    /**
     * Holds the file names returned by the upload endpoint, not local paths, so the same list both
     * feeds the photo grid and becomes the files parameter on submit.
     */
    private ArrayList<String> mPaths;
    private int mNums = 9;
    private PhotoAdapter mAdapter;
    /**
     * These defaults are overwritten in onCreate by intent extras; when an extra is absent,
     * getStringExtra yields null and that null is what later goes into the request map.
     */
    private String time = "2020-7";
    private String vehicleId = "d57ebbcb-931f-4ede-a539-46ce01b5beb8";
    private String modelId = "dca372e6-97ac-45ff-a5a9-46c24cb4435b";
    private String placeId = "北京市";
    private String finalPrice = "700000";
    private PublishKouBeiPresenter mPresenter;
    /**
     * Collects every upload subscription so onDestroy can cut them off before the activity's views
     * are gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private String loginId;
    /**
     * The text and star fields below only keep the values read during the last submit press;
     * nothing else reads them.
     */
    private String chooseReason;
    private String mostSatisfatory;
    private String mostDissatisfied;
    private String outer;
    private int outerStar;
    private String inner;
    private int innerStar;
    private String combined;
    private int combinedStar;
    private String control;
    private int controlStar;
    private String comfort;
    private int comfortStar;
    private String power;
    private int powerStar;
    private String space;
    private int spaceStar;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 546 is only a tag shared with onActivityResult; any other message is ignored.
            if (msg.what == 546) {
                String path = (String) msg.obj;
                showLoadingPage(2);
                File file = new File(path);
                // Uploads always go out with an empty car id.
                String carId = "";
                head(file, carId);
            }
        }
    };


    /**
     * ButterKnife.bind has to run before any bound view is touched, and initView must follow it
     * because it attaches adapters and listeners to those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koubei_content);
        ButterKnife.bind(this);
        mainTitle.setText("口碑填写");
        sure.setVisibility(View.VISIBLE);
        sure.setText("提交");
        // Read once here; the value is sent as loginid with every submit.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        modelId = getIntent().getStringExtra("modelId");
        vehicleId = getIntent().getStringExtra("vehicleId");
        placeId = getIntent().getStringExtra("placeId");
        finalPrice = getIntent().getStringExtra("price");
        time = getIntent().getStringExtra("strBuyTime");
        initView();
        // The presenter is built and attached after the views exist, because its callbacks
        // publishKouBeiSuccess and fail show toasts and may finish this screen.
        mPresenter = new PublishKouBeiPresenter(PublishKouBeiRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
    }

    /**
     * Sets up the photo grid and the seven rating bars; each bar shows its remark field and delete
     * button only while its rating is above zero.
     */
    private void initView() {
        //图片相关的初始化
        mPaths = new ArrayList<>();
        mCreateBmpFactory = new CreateBmpFactory(this);
        mAdapter = new PhotoAdapter(mPaths, mNums, this);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnImageClicke(new PhotoAdapter.OnImageClicke() {
            @Override
            public void onImageClicke(int position) {
                // Only a tap on the cell one past the last stored name opens the picker; with two
                // photos, position 2 opens it, positions 0 and 1 do nothing here.
                if (position == mPaths.size()) {
                    getPopupWindow();
                }
            }
        });
        // The same show-or-hide rule is repeated for each of the seven rating bars below; a rating
        // of 0 hides the remark box but does not clear its text.
        srbAppearance.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etAppearance.setVisibility(View.VISIBLE);
                    delAppearance.setVisibility(View.VISIBLE);
                } else {
                    etAppearance.setVisibility(View.GONE);
                    delAppearance.setVisibility(View.GONE);

                }
            }
        });
        srbSpace.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etSpace.setVisibility(View.VISIBLE);
                    delSpace.setVisibility(View.VISIBLE);
                } else {
                    etSpace.setVisibility(View.GONE);
                    delSpace.setVisibility(View.GONE);

                }
            }
        });
        srbInterior.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etInterior.setVisibility(View.VISIBLE);
                    delInterior.setVisibility(View.VISIBLE);
                } else {
                    etInterior.setVisibility(View.GONE);
                    delInterior.setVisibility(View.GONE);

                }
            }
        });
        srbOil.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etOil.setVisibility(View.VISIBLE);
                    delOil.setVisibility(View.VISIBLE);
                } else {
                    etOil.setVisibility(View.GONE);
                    delOil.setVisibility(View.GONE);

                }
            }
        });
        srbManipulation.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etManipulation.setVisibility(View.VISIBLE);
                    delManipulation.setVisibility(View.VISIBLE);
                } else {
                    etManipulation.setVisibility(View.GONE);
                    delManipulation.setVisibility(View.GONE);

                }
            }
        });
        srbComfortable.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etComfortable.setVisibility(View.VISIBLE);
                    delComfortable.setVisibility(View.VISIBLE);
                } else {
                    etComfortable.setVisibility(View.GONE);
                    delComfortable.setVisibility(View.GONE);

                }
            }
        });
        srbPower.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isDragging) {
                if (rating > 0) {
                    etPower.setVisibility(View.VISIBLE);
                    delPower.setVisibility(View.VISIBLE);
                } else {
                    etPower.setVisibility(View.GONE);
                    delPower.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Sends one image as a multipart form and, on success, appends the returned file name to
     * mPaths and refreshes the grid. Nothing happens when the file does not exist. The loading
     * page shown by mHandler is removed in onError or onComplete.
     */
    public void head(File file, String carId) {
        if (file.exists()) {
            Log.e("gdsgsd", file.exists() + "");
            // A fresh Retrofit instance is built for every upload, with the Gson converter for the
            // UpLoadImg reply and the RxJava2 adapter that lets uploadImage return an observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("https://car.example")
                    .build();
            WARetrofitService apiService = retrofit.create(WARetrofitService.class);
            // The part is named file and carries the file's own name, sent with a generic image
            // media type.
            MultipartBody requestBody =
                    new MultipartBody.Builder().setType(MultipartBody.FORM)//表单类型
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                            .build();
            // The auth token, cid, user id and device IMEI are read from global preferences on
            // each call; empty strings are sent when a key is missing.
            apiService.uploadImage(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""), SharePreferenceUtils.getFromGlobalSp(this, "cid", ""), SharePreferenceUtils.getFromGlobalSp(this, "userid", ""), EquipmentUtil.getIMEI(), requestBody, carId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UpLoadImg>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the disposable lets onDestroy stop a pending upload, so
                            // onNext cannot touch the adapter after the screen is gone.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(UpLoadImg upLoadImg) {
                            // The server's file name, not the local path, is stored, so later
                            // submits reference the uploaded copy.
                            mPaths.add(upLoadImg.getData().getFilename());
                            mAdapter.setData(mPaths);
                            mAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clears the loading page before showing the error text, so a failed
                            // upload leaves the screen usable and mPaths unchanged.
                            removeLoadingPage();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            removeLoadingPage();
                        }
                    });

        }
    }

    /**
     * 获取popupwindow
     */
    private void getPopupWindow() {
        // Acts as a toggle: a second call while the popup exists closes it instead of opening
        // another one.
        if (null != popWindow) {
            closePopupWindow();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Shows the photo source menu at the bottom of the screen, dims the window behind it, and
     * makes a touch anywhere on the content view close it.
     */
    protected void initPopuptWindow() {
        // The first child of the content frame is the layout set in onCreate, used both as the
        // popup's anchor and as the touch target for dismissal.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View root = LayoutInflater.from(this).inflate(R.layout.my_phone_pup, null);
        popWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 70 percent opacity; closePopupWindow restores it to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        // Returning true consumes the touch, so the tap that closes the popup does not also reach
        // the form underneath.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return true;
            }
        });
        TextView tv_pup_camera = root.findViewById(R.id.tv_pup_camera);
        TextView tv_pup_phone_select = root.findViewById(R.id.tv_pup_phone_select);
        TextView tv_pup_cancel = root.findViewById(R.id.tv_pup_cancel);
        // All three items route to this activity's onClick, which tells them apart by view id.
        tv_pup_camera.setOnClickListener(this);
        tv_pup_cancel.setOnClickListener(this);
        tv_pup_phone_select.setOnClickListener(this);

    }

    /**
     * popWindow is reset to null only when it was showing, and getPopupWindow relies on that null
     * to decide whether to open or close.
     */
    private void closePopupWindow() {
        //主动关闭时把popupwindow置为null
        if (popWindow != null && popWindow.isShowing()) {
            //dissmiss方法不会将popupwindow置为null
            popWindow.dismiss();
            popWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Handles the back button, the submit button and the seven delete buttons.
     */
    @OnClick({R.id.ll_back, R.id.sure, R.id.del_appearance, R.id.del_space, R.id.del_interior, R.id.del_oil, R.id
            .del_manipulation, R.id.del_comfortable, R.id.del_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.sure:
                // Fields are checked and added in screen order; the first required field left
                // blank shows a prompt and returns, so no request is sent with gaps.
                HashMap<String, Object> params = new HashMap<>();
                // Trimming means input made only of spaces counts as empty.
                if (!TextUtils.isEmpty(etBuyReason.getText().toString().trim())) {
                    chooseReason = etBuyReason.getText().toString().trim();
                    params.put("chooseCause", chooseReason);
                } else {
                    ToastUtils.show("请填写选车理由");
                    return;
                }
                if (!TextUtils.isEmpty(etFavorite.getText().toString().trim())) {
                    mostSatisfatory = etFavorite.getText().toString().trim();
                    params.put("mostSatisfatory", mostSatisfatory);
                } else {
                    ToastUtils.show("请填写您对该车最满意的地方");
                    return;
                }
                if (!TextUtils.isEmpty(etNotLike.getText().toString().trim())) {
                    mostDissatisfied = etNotLike.getText().toString().trim();
                    params.put("mostDissatisfied", mostDissatisfied);
                } else {
                    ToastUtils.show("请填写您对该车需要改进的地方或者不足之处");
                    return;
                }
                // A rating bar left at 0 contributes nothing; above 0, its star count is always
                // sent and its remark only when not empty.
                if (srbAppearance.getRating() > 0) {
                    outer = etAppearance.getText().toString();//外观口碑
                    // The cast drops any fraction, so a rating of 3.5 is sent as 3.
                    outerStar = (int) srbAppearance.getRating();
                    // Unlike the three required answers, remarks are not trimmed, so a remark of
                    // only spaces is sent as is.
                    if (!TextUtils.isEmpty(outer)) {
                        params.put("outer", outer);
                    }
                    params.put("outerStar", outerStar);
                }
                if (srbInterior.getRating() > 0) {
                    inner = etInterior.getText().toString();//内饰口碑
                    innerStar = (int) srbInterior.getRating();
                    if (!TextUtils.isEmpty(inner)) {
                        params.put("inner", inner);
                    }
                    params.put("innerStar", innerStar);
                }
                if (srbOil.getRating() > 0) {
                    combined = etOil.getText().toString();//油耗口碑
                    combinedStar = (int) srbOil.getRating();
                    if (!TextUtils.isEmpty(combined)) {
                        params.put("combined", combined);
                    }
                    params.put("combinedStar", combinedStar);
                }
                if (srbManipulation.getRating() > 0) {
                    control = etManipulation.getText().toString();//操控口碑
                    controlStar = (int) srbManipulation.getRating();
                    if (!TextUtils.isEmpty(control)) {
                        params.put("control", control);
                    }
                    params.put("controlStar", controlStar);

                }
                if (srbComfortable.getRating() > 0) {
                    comfort = etComfortable.getText().toString();//舒适性
                    comfortStar = (int) srbComfortable.getRating();
                    if (!TextUtils.isEmpty(comfort)) {
                        params.put("comfort", comfort);
                    }
                    params.put("comfortStar", comfortStar);

                }
                if (srbPower.getRating() > 0) {
                    power = etPower.getText().toString();//动力性能口碑
                    powerStar = (int) srbPower.getRating();
                    if (!TextUtils.isEmpty(power)) {
                        params.put("power", power);
                    }
                    params.put("powerStar", powerStar);

                }
                if (srbSpace.getRating() > 0) {
                    space = etSpace.getText().toString();//空间口碑
                    spaceStar = (int) srbSpace.getRating();
                    if (!TextUtils.isEmpty(space)) {
                        params.put("space", space);
                    }
                    params.put("spaceStar", spaceStar);
                }
                // These values come from the launching intent and are sent whether or not they are
                // null.
                params.put("buyCarTimeStr", time);
                params.put("finalPrice", finalPrice);
                params.put("modelId", modelId);
                params.put("vehicleId", vehicleId);
                params.put("placeId", placeId);
                if (mPaths.size() > 0) {
                    // Joins the names with a comma and a space: a list holding a.jpg and b.jpg
                    // becomes a.jpg, b.jpg.
                    params.put("files", mPaths.toString().replace("[", "").replace("]", ""));
                }
                params.put("loginid", loginId);
                // The map becomes a request body in RequestUtils; the answer arrives later through
                // publishKouBeiSuccess or fail.
                mPresenter.publishKouBeiPresenter(RequestUtils.getObjectRequestBody(params));
                break;
            // Each delete button clears its remark and resets its rating to 0, which leaves that
            // category out of the next submit.
            case R.id.del_appearance:
                etAppearance.setText("");
                srbAppearance.setRating(0);
                break;
            case R.id.del_space:
                etSpace.setText("");
                srbSpace.setRating(0);

                break;
            case R.id.del_interior:
                etInterior.setText("");
                srbInterior.setRating(0);
                break;
            case R.id.del_oil:
                etOil.setText("");
                srbOil.setRating(0);
                break;
            case R.id.del_manipulation:
                etManipulation.setText("");
                srbManipulation.setRating(0);
                break;
            case R.id.del_comfortable:
                etComfortable.setText("");
                srbComfortable.setRating(0);
                break;
            case R.id.del_power:
                etPower.setText("");
                srbPower.setRating(0);
                break;
        }
    }

    /**
     * Handles the popup's items; each one closes the popup first so the dimmed window is restored
     * before any dialog, camera or gallery opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pup_cancel:
                closePopupWindow();
                break;
            case R.id.tv_pup_camera:
                closePopupWindow();
                // The callback runs only once the storage check succeeds; openCamera then checks
                // the camera permission separately.
                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                    @Override
                    public void onSuccess() {
                        openCamera();
                    }
                });
                break;
            case R.id.tv_pup_phone_select:
                closePopupWindow();
                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                    @Override
                    public void onSuccess() {
                        mCreateBmpFactory.OpenGallery();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 打开拍照
     */
    private void openCamera() {
        // Runtime permissions exist only from API 23, so below that the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(
                    this, permissions[0]);
            // Without camera permission, the user is asked through a dialog instead of opening the
            // camera.
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserRequestPermission();
                return;
            } else {
                mCreateBmpFactory.OpenCamera();
            }
        } else {
            mCreateBmpFactory.OpenCamera();
        }
    }

    /**
     * A non-cancelable dialog that forces a choice: agree to request the permissions, or close
     * this screen.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("照相机或存储权限不可用")
                .setMessage("拍照需要使用照相机权限，是否去开启？")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRequestPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining ends the whole screen, not just the photo attempt.
                        finish();

                    }
                })
                .setCancelable(false).show();
    }

    private void startRequestPermission() {
        // Requests all three permissions at once; 321 is the code onRequestPermissionsResult
        // matches on.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (permsRequestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
            // Only the camera result at index 0 decides the outcome; the storage results are not
            // looked at.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial for which the system no longer shows a rationale leads to the settings
                // dialog; a plain denial closes the screen.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    finish();
                }
            } else {
                // Permission was just granted, so the camera opens without going through
                // openCamera again.
                mCreateBmpFactory.OpenCamera();

            }
        }
    }

    /**
     * Kept in the dialog field so onActivityResult can dismiss it once the user returns with the
     * permission granted.
     */
    private void showDialogTipUserGoToAppSettting() {

        dialog = new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("请在-应用设置-权限-中打开相机权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    // 跳转到当前应用的设置界面
    private void goToAppSetting() {
        // Opens this app's details page in system settings, identified by a package URI built from
        // this app's package name.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Code 123 tells onActivityResult that the user is coming back from settings rather than
        // from the camera or gallery.
        startActivityForResult(intent, 123);
    }

    /**
     * Handles two things in turn: returning from settings with code 123, then any camera or
     * gallery result passed to mCreateBmpFactory.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After settings, the camera permission is checked again; while it is still missing the
        // settings dialog is shown once more, so the user keeps being asked until they grant it or
        // cancel.
        if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(
                    this, permissions[0]);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserGoToAppSettting();
            } else {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mCreateBmpFactory.OpenCamera();
            }
        }

        // Every result, including the settings return, is handed to the factory, which reports a
        // file path through the listener.
        mCreateBmpFactory.getBitmapFilePath(requestCode, resultCode, data, new CreateBmpFactory.OnFilishedListener() {
            @Override
            public void onFilish(String path) {
                // An empty path ends here; otherwise the path goes to mHandler with tag 546, which
                // starts the upload.
                if (!TextUtils.isEmpty(path)) {
                    Message message = new Message();
                    message.what = 546;
                    message.obj = path;
                    mHandler.sendMessage(message);
                }
            }
        });
    }


    @Override
    public void publishKouBeiSuccess(PublishKouBeiEntity entity) {
        // A code of 0 is success; any other code shows the server's message and keeps the form
        // open for another try.
        if (entity.getCode() == 0) {
            ToastUtils.show("发布成功");
            finish();
            // Posts a CloseBean after finishing so other screens subscribed on the default
            // EventBus can react to the published review.
            EventBus.getDefault().post(new CloseBean());
        } else {
            ToastUtils.show(entity.getMsg());
        }
    }

    /**
     * Shows the presenter's failure text; the form keeps its content.
     */
    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(PublishKouBeiContract.IPublistKouBeiPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Clearing before super stops pending upload callbacks before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }
}
