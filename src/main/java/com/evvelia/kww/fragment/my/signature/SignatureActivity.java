/*
 * Lets the user edit a personal signature. The stored value prefills the field, and a clear icon
 * stays visible only while the field has text. Confirming sends the text through
 * PersonalInformationPersenter together with the login token. The result comes back in
 * personalInformationSuccess, which saves the text and closes the screen only when the response
 * code is 0.
 */
package com.evvelia.kww.fragment.my.signature;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.UndateUser;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationContract;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationPersenter;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationRepository;
import com.evvelia.kww.utils.SharePreferenceUtils;

public class SignatureActivity extends BaseActivity implements View.OnClickListener, PersonalInformationContract.IPersonalInformationView {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.main_title)
    TextView tvTitle;
    @BindView(R.id.signature_et_name)
    EditText signatureEtName;
    @BindView(R.id.signature_img_delete)
    ImageView signatureImgDelete;
    @BindView(R.id.sure)
    TextView tvSubmit;
    private PersonalInformationPersenter personalInformationPersenter;
    /**
     * Read once from global preferences in onCreate and used only to prefill the field.
     */
    private String updataSignature;
    private String loginToken;
    /**
     * Set when the user confirms, so the success callback saves exactly the text that was sent,
     * even if the field changed since.
     */
    private String signature;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_signature);
        // Read once per creation, so a token saved later is not seen until the activity is created
        // again.
        loginToken  = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        updataSignature = SharePreferenceUtils.getFromGlobaSP(this,"UpdataSignature");
        personalInformationPersenter = new PersonalInformationPersenter(PersonalInformationRepository.getInstance(this));
        // The presenter reports results back to this view, so it is attached before any click can
        // start a request.
        personalInformationPersenter.attachView(this);
        setPresenter(personalInformationPersenter);
        // Must run before initView, which dereferences the bound view fields; calling it later
        // would leave them null there.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText("确定");
        tvTitle.setText("修改个性签名");
        // A null or empty stored value leaves the field blank and hides the clear icon.
        if(!TextUtils.isEmpty(updataSignature)){
            signatureEtName.setText(updataSignature);
            signatureImgDelete.setVisibility(View.VISIBLE);
        }else {
            signatureImgDelete.setVisibility(View.GONE);
        }
        tvSubmit.setOnClickListener(this);
        llBack.setOnClickListener(this);
        signatureImgDelete.setOnClickListener(this);
        signatureEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    signatureImgDelete.setVisibility(View.VISIBLE);
                }else {
                    signatureImgDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setPresenter(PersonalInformationContract.IPersonalInformationPresenter presenter) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signature_img_delete:
                // Clearing the text also fires the watcher, which hides the icon as well.
                signatureEtName.setText("");
                signatureImgDelete.setVisibility(View.GONE);
                break;
            case R.id.sure:
                signature = signatureEtName.getText().toString();
                // Only an empty string is rejected; whitespace such as "   " is not empty and is
                // sent as typed.
                if (signature.isEmpty()) {
                    Toast.makeText(this, "不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // Empty strings go in the first two parameters and the signature in the third.
                    personalInformationPersenter.personalInformationP("","",signature,loginToken);
                }

                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void personalInformationSuccess(UndateUser undateUser) {
        // The server message is shown in both cases. Only code 0 stores the new signature under
        // "UpdataSignature" and finishes, so the next visit prefills it.
        if(undateUser.getCode() == 0){
            Toast.makeText(this,undateUser.getMsg(),Toast.LENGTH_SHORT).show();
            SharePreferenceUtils.saveToGlobalSp(this,"UpdataSignature",signature);
            finish();
        }else {
            Toast.makeText(this,undateUser.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void personalInformationFail(String msg) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }
}
