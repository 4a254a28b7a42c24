/*
 * Lets the user view profile details and, above all, replace the avatar image. Tapping the avatar
 * row checks camera permission, then storage permission, then shows a bottom popup offering camera
 * capture or a gallery pick. Either result goes through the system crop activity to a 100x100
 * bitmap, which is saved to a file and uploaded as multipart form data. The filename returned by
 * the upload is passed to the presenter as the new avatar, shown as a circular image and stored
 * under "userImg" in shared preferences. The server's answer to that profile update comes back
 * through personalInformationSuccess.
 */
package com.evvelia.kww.fragment.my.personalinformation;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.callback.OnCameraPermissionListener;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.data.source.entity.UndateUser;
import com.evvelia.kww.data.source.entity.UpLoadImg;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.my.ModificationNameActivity;
import com.evvelia.kww.fragment.my.signature.SignatureActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.CreateBmpFactory;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.FileUtilcll;
import com.evvelia.kww.utils.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener, PersonalInformationContract.IPersonalInformationView {

	/**
	 * Request codes that route onActivityResult: gallery pick and camera capture; CLIP below marks
	 * the crop step.
	 */
	private static final int Pic_OK = 321;
	private static final int Camea_OK = 320;
	@BindView(R.id.setting_tv_return)
	ImageView settingTvReturn;
	@BindView(R.id.personal_information_headportrait)
	RelativeLayout personalInformationHeadportrait;
	@BindView(R.id.setting_no_and_off_receive_message)
	ImageView settingNoAndOffReceiveMessage;
	@BindView(R.id.personal_information_name)
	RelativeLayout personalInformationName;
	@BindView(R.id.personal_information_name_tv)
	TextView userNameTv;
	@BindView(R.id.personal_information_usersign)
	TextView userSignTv;
	@BindView(R.id.personal_information_personalized_signature)
	RelativeLayout personalInformationPersonalizedSignature;
	private Intent intent;
	/**
	 * Camera output file. onCreate rebuilds it from the saved path, so a capture still resolves
	 * after the activity is recreated while the camera app is open.
	 */
	private File file;
	/**
	 * Uri handed to the camera as EXTRA_OUTPUT: a file Uri or a FileProvider content Uri,
	 * depending on the Android version.
	 */
	private Uri imgUriOri;
	private PersonalInformationPersenter personalInformationPersenter;
	/**
	 * Read once in onCreate and sent with every profile update made from this screen.
	 */
	private String loginToken;
	private View parent;
	private PopupWindow popWindow;
	/**
	 * Absolute path of the last camera file, set by createOriImageFile and written to the instance
	 * state bundle.
	 */
	private String imgPathOri;
	/**
	 * Stored avatar name read in onCreate; an empty value makes initView show the default icon
	 * instead of loading it.
	 */
	private String userImg;
	@BindView(R.id.icon_head)
	ImageView icon_head;
	/**
	 * 头像路径
	 */
	private String touPath;
	private String tmpPATH;
	private String cipPATH;
	private Context mContext;
	private CreateBmpFactory mCreateBmpFactory;
	private static final int CLIP = 1003;
	@BindView(R.id.rl_phone)
	RelativeLayout rlPhone;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	/**
	 * From the "flag" intent extra: 1 shows the phone row and hides the name and signature rows;
	 * any other value, including the default 0, does the reverse.
	 */
	private int flag;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending camera file only when a path was saved; on a fresh start both
		// fields stay unset.
		if (savedInstanceState != null && savedInstanceState.getString("imgPathOri") != null) {
			imgPathOri = savedInstanceState.getString("imgPathOri");
			file = new File(imgPathOri);
		}
		setContentView(R.layout.layout_activity_my_personal_information);
		// The presenter uses the shared repository and needs the view attached before any update
		// result arrives, because its callbacks call the view directly.
		personalInformationPersenter = new PersonalInformationPersenter(PersonalInformationRepository.getInstance(PersonalInformationActivity.this));
		personalInformationPersenter.attachView(this);
		setPresenter(personalInformationPersenter);
		loginToken = SharePreferenceUtils.getFromGlobaSP(PersonalInformationActivity.this, "loginToken");
		userImg = SharePreferenceUtils.getFromGlobaSP(PersonalInformationActivity.this, "userImg");
		flag = getIntent().getIntExtra("flag", 0);
		// Binding must come before initView, which reads and changes the bound views, and after
		// flag is read, since initView branches on it.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imgPathOri", imgPathOri);
	}

	private void initView() {
		mContext = this;
		mCreateBmpFactory = new CreateBmpFactory(this);
		intent = getIntent();

		// With no stored avatar the placeholder icon is shown; otherwise Glide loads the URL from
		// imgUrl2imgSuffix, cropped to a circle.
		if (userImg.isEmpty()) {
			icon_head.setImageResource(R.mipmap.my_not_login);
		} else {
			Glide.with(getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(userImg)).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.car)).into(icon_head);
		}
		if (flag == 1) {
			rlPhone.setVisibility(View.VISIBLE);
			tvPhone.setText(SharePreferenceUtils.getFromGlobalSp(this, "phone", ""));
			personalInformationPersonalizedSignature.setVisibility(View.GONE);
			personalInformationName.setVisibility(View.GONE);
		} else {
			rlPhone.setVisibility(View.GONE);
			personalInformationPersonalizedSignature.setVisibility(View.VISIBLE);
			personalInformationName.setVisibility(View.VISIBLE);
		}

		personalInformationHeadportrait.setOnClickListener(this);
		settingNoAndOffReceiveMessage.setOnClickListener(this);
		personalInformationName.setOnClickListener(this);
		settingTvReturn.setOnClickListener(this);
		personalInformationPersonalizedSignature.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume, so name and signature values changed in preferences while
		// another screen was on top appear on return; empty values leave the current text
		// unchanged.
		String userName = SharePreferenceUtils.getFromGlobaSP(PersonalInformationActivity.this, "userName");
		String userSign = SharePreferenceUtils.getFromGlobaSP(PersonalInformationActivity.this, "UpdataSignature");
		if (!TextUtils.isEmpty(userName))
			userNameTv.setText(userName);
		if (!TextUtils.isEmpty(userSign))
			userSignTv.setText(userSign);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.setting_tv_return:
				finish();
				break;
			case R.id.personal_information_headportrait:
				// The popup opens only after both permissions are granted, camera first, then
				// storage.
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
			case R.id.personal_information_name:
				startActivity(new Intent(this, ModificationNameActivity.class));
				break;
			case R.id.personal_information_personalized_signature:
				startActivity(new Intent(this, SignatureActivity.class));
				break;
			// The popup's buttons share this listener; each closes the popup first, which also
			// restores the window alpha.
			case R.id.tv_pup_camera:
				closePopupWindow();
				openSysCamera();
				break;
			case R.id.tv_pup_cancel:
				closePopupWindow();
				break;
			case R.id.tv_pup_phone_select:
				closePopupWindow();
				// The picked image's content Uri comes back in the result data and is handled
				// under Pic_OK.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, Pic_OK);
				break;
		}
	}

	/**
	 * Creates the output file and wraps it as a Uri for the camera app; the camera is started only
	 * when file is non-null.
	 */
	private void openSysCamera() {
		Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			file = createOriImageFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (file != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				imgUriOri = Uri.fromFile(file);
			} else {
				imgUriOri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
			}

			it.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
			startActivityForResult(it, Camea_OK);
		}
	}

	/**
	 * Names the file HomePic_ plus a yyyyMMdd_HHmmss stamp; createTempFile adds random digits and
	 * the .jpg suffix, inside the app's external Pictures/OriPicture folder, which is created if
	 * missing.
	 */
	private File createOriImageFile() throws IOException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String timeStamp = sdf.format(new Date());
		String imageFileName = "HomePic_" + timeStamp;
		File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
		if (!storageDir.exists()) {
			storageDir.mkdirs();
		}
		File image = File.createTempFile(imageFileName, // prefix
				".jpg", // suffix
				storageDir // directory
		);

		// Recorded so onSaveInstanceState can persist the path while the camera app runs.
		imgPathOri = image.getAbsolutePath();
		return image;
	}

	/**
	 * Toggles the popup: a live popWindow reference is closed, otherwise a new popup is built and
	 * shown.
	 */
	private void getPopupWindow() {
		if (null != popWindow) {
			closePopupWindow();
		} else {
			initPopuptWindow();
		}
	}

	/**
	 * 创建POPUPWINDOW
	 */
	protected void initPopuptWindow() {

		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		// The first child of the content view is the anchor for the popup and the surface that
		// dismisses it on touch.
		parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View popupWindow = mLayoutInflater.inflate(R.layout.my_phone_pup, null);
		popWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the activity to 0.7 alpha while the popup is up; closePopupWindow sets it back to
		// 1.
		params.alpha = 0.7f;
		getWindow().setAttributes(params);

		// Any touch on the page behind the popup closes it and is consumed by returning true.
		parent.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				closePopupWindow();
				return true;
			}
		});

		TextView camera = (TextView) popupWindow.findViewById(R.id.tv_pup_camera);
		TextView select = (TextView) popupWindow.findViewById(R.id.tv_pup_phone_select);
		TextView cancel = (TextView) popupWindow.findViewById(R.id.tv_pup_cancel);
		camera.setOnClickListener(this);
		cancel.setOnClickListener(this);
		select.setOnClickListener(this);
	}

	private void closePopupWindow() {
		// Acts only on a showing popup; clearing popWindow makes the next getPopupWindow call
		// build a fresh one.
		if (null != popWindow && popWindow.isShowing()) {
			popWindow.dismiss();
			popWindow = null;
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 1f;
			getWindow().setAttributes(params);
		}
	}

	/**
	 * Ignores a null Uri, which getImageContentUri returns when the camera file does not exist.
	 * Otherwise it asks the system crop activity for a 1:1 crop scaled to 100x100, with the bitmap
	 * returned in the "data" extra under CLIP.
	 */
	private void startPhotoZoom(Uri uri) {
		if (uri == null) {
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		//裁剪
		intent.putExtra("crop", "true");
		//裁剪宽高比
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		//输出尺寸
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		intent.putExtra("scale", true);
		startActivityForResult(intent, CLIP);
	}

	private Uri getImageContentUri(File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
				new String[]{filePath}, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			Uri baseUri = Uri.parse("content://media/external/images/media");
			return Uri.withAppendedPath(baseUri, "" + id);
		} else {
			if (cursor != null) {
				cursor.close();
			}
			if (imageFile.exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, filePath);
				return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else {
				return null;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result at any step ends the flow silently.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case Camea_OK:
				// The captured file is turned into a MediaStore Uri before it goes to cropping.
				Uri uri = getImageContentUri(file);
				startPhotoZoom(uri);
				break;
			case Pic_OK:
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			case CLIP:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The cropped bitmap from the "data" extra is saved as crop.jpg through
						// FileUtilcll, and that file is uploaded with an empty annotation.
						String tmpPATH = FileUtilcll.saveFile(this, "crop.jpg", (Bitmap) extras
								.getParcelable("data"));
						head(new File(tmpPATH), "");
					}
				}
				break;
		}

	}

	/**
	 * On the one message code it handles, takes msg.obj as an image path, shows it in the avatar
	 * view and uploads that file.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0x222:
					touPath = (String) msg.obj;
					Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(touPath)).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.car)).into(icon_head);
					File file = new File(touPath);
					head(file, "");
					break;
			}
		}
	};


	/**
	 * Does nothing for a missing file. Otherwise it builds a Retrofit client with Gson and RxJava2
	 * adapters on each call and posts the image as form part "file", named after the file. The
	 * stored authToken, cid and userid (empty when absent), the device IMEI and the annotation are
	 * sent with it. The request runs on the io scheduler and results arrive on the main thread.
	 */
	public void head(File file, String annotation) {
		if (file.exists()) {
			Retrofit retrofit = new Retrofit.Builder()
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.baseUrl("https://upload.example")
					.build();
			WARetrofitService mRemoteService = retrofit.create(WARetrofitService.class);
			RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file);
			MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).
					addFormDataPart("file", file.getName(), imgBody)
					.build();
			mRemoteService
					.uploadImage(
							SharePreferenceUtils.getFromGlobalSp(PersonalInformationActivity.this, "authToken", ""),
							SharePreferenceUtils.getFromGlobalSp(PersonalInformationActivity.this, "cid", ""),
							SharePreferenceUtils.getFromGlobalSp(PersonalInformationActivity.this, "userid", ""),
							EquipmentUtil.getIMEI(),
							body, annotation)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<UpLoadImg>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(UpLoadImg upLoadImg) {
							// The returned filename becomes the new avatar in a profile update
							// with empty nickname and signature; it is also shown at once and
							// saved, so initView loads it on the next visit.
							personalInformationPersenter.personalInformationP(upLoadImg.getData().getFilename(), "", "", loginToken);
							Glide.with(PersonalInformationActivity.this.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(upLoadImg.getData().getFilename())).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.car)).into(icon_head);
							SharePreferenceUtils.saveToGlobalSp(PersonalInformationActivity.this, "userImg", upLoadImg.getData().getFilename());
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {
						}
					});
		}
	}


	@Override
	public void personalInformationSuccess(UndateUser mUndateUser) {
		// Code 0 is treated as success; any other code shows the server's own message.
		if (mUndateUser.getCode() == 0) {
			Toast.makeText(this, "设置成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, mUndateUser.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void personalInformationFail(String errString) {

	}

	@Override
	public void setPresenter(PersonalInformationContract.IPersonalInformationPresenter presenter) {

	}

	/**
	 * Returns the application context rather than the activity itself.
	 */
	@Override
	public Context getContextObject() {
		return getApplicationContext();
	}
}
