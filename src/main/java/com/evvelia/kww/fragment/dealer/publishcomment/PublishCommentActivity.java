/*
 * Lets the user rate a shop on four star bars, write text and attach up to nine pictures, then
 * submit everything through the presenter. Pictures come from the camera or the gallery, chosen in
 * a bottom popup. Each resulting path reaches onActivityResult, is posted to mHandler, and is
 * uploaded by head. head appends the returned server filename to mPaths, the list shared with
 * PhotoAdapter and later sent with the comment. On a successful save a sticky refresh event is
 * posted and the screen closes.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.data.source.entity.SaveComment;
import com.evvelia.kww.data.source.entity.UpLoadImg;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.CreateBmpFactory;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PublishCommentActivity extends BaseActivity implements View.OnClickListener, PublishCommentContract.IPublishCommentView {

    /**
     * Non-null only while a popup exists; closePopupWindow resets it so getPopupWindow builds a
     * fresh one next time.
     */
    private PopupWindow popWindow;
    private View parent;
    @BindView(R.id.save_commend_close)
    ImageView saveCommendClose;
    @BindView(R.id.save_commend_submit)
    TextView saveCommendSubmit;
    private PublishCommentPresenter publishCommentPresenter;
    private String loginToken;
    private long shopId;
    private Context mContext;
    @BindView(R.id.item_star_one)
    SimpleRatingBar itemStarOne;
    @BindView(R.id.item_star_two)
    SimpleRatingBar itemStarTwo;
    @BindView(R.id.item_star_three)
    SimpleRatingBar itemStarThree;
    @BindView(R.id.item_star_four)
    SimpleRatingBar itemStarFour;
    @BindView(R.id.editText)
    EditText editText;
    private String content;
    /**
     * Server filenames of uploaded pictures; the same list object is shown and edited by mAdapter
     * and passed on submit.
     */
    private List<String> mPaths;
    @BindView(R.id.gridView)
    MyGridView gridView;
    private CreateBmpFactory mCreateBmpFactory;
    private PhotoAdapter mAdapter;
    private Intent intent;
    /**
     * Picture limit handed to the adapter, which drops its add cell once mPaths reaches this size.
     */
    private int mNums = 9;
    private AlertDialog dialog;
    /**
     * Collects every upload subscription so onDestroy can cancel uploads still in flight.
     */
    private CompositeDisposable mUploadDisposables = new CompositeDisposable();

    private String[] permissions = new String[]{Manifest.permission.CAMERA};

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 546 is the code onActivityResult puts on the message carrying a picked or captured
            // file path.
            if (msg.what == 546) {
                String path = (String) msg.obj;
                // The loading page shown here is removed in the upload's onComplete or onError.
                showLoadingPage( 2);
                head(new File(path), "");
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_dealer_publish_comment);
        // The presenter is attached here and detached in onDestroy; it delivers save results only
        // in between.
        publishCommentPresenter = new PublishCommentPresenter(PublishCommentRepository.getInstance(this));
        publishCommentPresenter.attachView(this);
        setPresenter(publishCommentPresenter);
        // Binding must precede initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling uploads and detaching before super keeps late network or presenter results
        // from reaching a finishing screen.
        mUploadDisposables.clear();
        publishCommentPresenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        Intent intent = getIntent();
        loginToken = intent.getStringExtra("token");
        // The "shop" extra must be a decimal number string; Long.valueOf throws
        // NumberFormatException otherwise, including when the extra is absent.
        shopId = Long.valueOf(intent.getStringExtra("shop"));
        saveCommendClose.setOnClickListener(this);
        saveCommendSubmit.setOnClickListener(this);
        mContext = this;

        mPaths = new ArrayList<>();
        mCreateBmpFactory = new CreateBmpFactory(this);
        mAdapter = new PhotoAdapter(mPaths,mNums,mContext);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnImageClicke(new PhotoAdapter.OnImageClicke() {
            @Override
            public void onImageClicke(int position) {
                // Only the trailing add cell opens the popup; picture cells always have positions
                // below mPaths.size().
                if(position==mPaths.size()){
                        getPopupWindow();
                }
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch, so it takes focus
                // after the popup is closed.
                closePopupWindow();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_commend_close:
                finish();
                break;
            case R.id.save_commend_submit:
                content = editText.getText().toString();
                // Ratings are truncated to whole numbers, so each bar needs at least one full
                // star; a value of 0.5 truncates to 0 and blocks the submit.
                if ((int)itemStarOne.getRating() < 1 || (int)itemStarTwo.getRating() < 1 || (int)itemStarThree.getRating() < 1 || (int)itemStarFour.getRating() < 1) {
                    Toast.makeText(this,"请打分！",Toast.LENGTH_SHORT).show();
                } else {
                    // Text is required but pictures are not; an empty mPaths is sent as it is.
                    if (!TextUtils.isEmpty(content)) {
                        publishCommentPresenter.saveComment(loginToken, shopId, content, mPaths, (int) itemStarOne.getRating(), (int) itemStarTwo.getRating(), (int) itemStarThree.getRating(), (int) itemStarFour.getRating());

                    }else {
                        Toast.makeText(this,"您尚未填写评价！",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.tv_pup_camera:
                closePopupWindow();
                // The camera route runs openCamera from the storage-check callback, so it needs
                // the storage check to pass and then, on API 23 and up, the camera permission too.
                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                    @Override
                    public void onSuccess() {
                        openCamera();
                    }
                });
                break;
            case R.id.tv_pup_cancel:
                closePopupWindow();
                break;
            case R.id.tv_pup_phone_select:
                closePopupWindow();
                //选择图片本地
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
     * Below API 23 permissions are granted at install time, so the camera opens directly;
     * otherwise a missing CAMERA grant shows the explanation dialog instead.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserRequestPermission();
                return;
            } else {
                mCreateBmpFactory.OpenCamera();
            }
        } else {
            mCreateBmpFactory.OpenCamera();
        }
    }

    @Override
    public void saveCommentSuccess(SaveComment saveComment) {
        if (saveComment != null) {
            Toast.makeText(this,saveComment.getMsg(),Toast.LENGTH_SHORT).show();
        }
        RefreshUiEntity entity = new RefreshUiEntity();
        EventBus.getDefault().postSticky(entity);
        finish();
    }

    @Override
    public void saveCommentFail(String error) {

    }

    @Override
    public void setPresenter(PublishCommentContract.IPublishCommentPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Hands out the application context rather than the activity, so whoever keeps it does not
        // hold on to this screen.
        return PublishCommentActivity.this.getApplicationContext();
    }


    /**
     * Toggles the popup: it hides the keyboard, then closes an open popup or builds and shows a
     * new one.
     */
    private void getPopupWindow() {
        showOrHide(); // 隐藏输入法
        if (null != popWindow) {
            closePopupWindow();
        } else {
            initPopuptWindow();
        }
    }

    public void showOrHide() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 创建POPUPWINDOW
     */

    protected void initPopuptWindow() {
        // 获取自定义布局的视图
        parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // parent is the first child of the content view, the root of this activity's layout; it
        // anchors the popup and receives the outside-touch listener below.
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.my_phone_pup, null, false);
        // 创建PopupWindow实例,宽度和高度,LayoutParams.FILL_PARENT充满屏幕,
        popWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Shown full width at the bottom; the window alpha is then dropped to 0.7 to dim the
        // screen, and closePopupWindow restores it to 1.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置背景透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        // 点击其他地方消失
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the touch as handled by the root view while the popup
                // closes.
                closePopupWindow();
                return true;
            }
        });

        TextView tv_pop_camera = (TextView) popupWindow_view.findViewById(R.id.tv_pup_camera);
        TextView tv_pop_phone_select = (TextView) popupWindow_view.findViewById(R.id.tv_pup_phone_select);
        TextView tv_pop_cancel = (TextView) popupWindow_view.findViewById(R.id.tv_pup_cancel);
        // The three popup buttons share this activity's onClick, which closes the popup before
        // acting.
        tv_pop_camera.setOnClickListener(this);
        tv_pop_cancel.setOnClickListener(this);
        tv_pop_phone_select.setOnClickListener(this);

    }

    /**
     * 关闭popWindow
     */
    private void closePopupWindow() {
        // Has no effect unless the popup is showing, so touches on the text field or the root view
        // do nothing when no popup is open.
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Uploads one image file as a multipart form and, on success, appends the server's filename to
     * mPaths and redraws the grid; the handler passes an empty fileType. If the file does not
     * exist, it returns before any request is made.
     */
    public void head(File file, String fileType) {
        if (file.exists()) {
            Log.i("gdsgsd", file.exists() + "");
        } else {
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://upload.example")
                .build();
        WARetrofitService remoteService = retrofit.create(WARetrofitService.class);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        // Auth token, cid and user id come from global preferences, each defaulting to an empty
        // string when unset, plus the device IMEI.
        final Observable<UpLoadImg> observable = remoteService.uploadImage(
                SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(),
                body,
                fileType
        );
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views and mPaths directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadImg>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mUploadDisposables.add(d);
                    }

                    @Override
                    public void onNext(UpLoadImg data) {
                        // The server's filename, not the local path, is what the grid shows and
                        // what submit sends.
                        mPaths.add(data.getData().getFilename());
                        mAdapter.setData(mPaths);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Both terminal callbacks remove the loading page shown by mHandler, so it
                        // goes away whether the upload succeeds or fails.
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });

    }

    /**
     * The dialog is non-cancelable: the user either requests the permission with code 321 or
     * leaves the screen.
     */
    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(this).setTitle("照相机权限不可用")
                .setMessage("拍照需要使用照相机权限，是否去开启？")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startRequestPermission();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).setCancelable(false).show();
    }

    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 matches startRequestPermission. A denial with no rationale to show means the system
        // will not ask again, so the settings dialog follows; a denial that can still be asked
        // closes the screen.
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // grantResults has one entry because only the camera permission is requested.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    boolean isShould = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!isShould) {
                        showDialogTipUserGoToAppSettting();
                    } else {
                        finish();
                    }
                } else {
                    mCreateBmpFactory.OpenCamera();
                }
            }
        }
    }

    /**
     * Kept in dialog so onActivityResult can dismiss it once the permission has been granted in
     * settings.
     */
    private void showDialogTipUserGoToAppSettting() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("请在-应用设置-权限-中打开相机权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 123 makes onActivityResult recheck the permission when the user comes back
        // from the settings screen.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, permissions[0]);

            // If the permission is still denied, the settings dialog appears again, so the user
            // loops until they grant it or press cancel, which closes the screen.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserGoToAppSettting();

            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mCreateBmpFactory.OpenCamera();
            }
        }

        // Picked or captured image path is handed to the handler for upload
        mCreateBmpFactory.getBitmapFilePath(requestCode, resultCode, data, new CreateBmpFactory.OnFilishedListener() {
            @Override
            public void onFilish(String pathUrl ) {
                // An empty or null path starts no upload.
                if (!TextUtils.isEmpty(pathUrl)) {
                    // Posting through the handler defers the upload until after onActivityResult
                    // returns, still on the main thread.
                    Message msg = new Message();
                    msg.obj = pathUrl;
                    msg.what = 546;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }
}
