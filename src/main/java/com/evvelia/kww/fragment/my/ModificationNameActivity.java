/*
 * Screen for changing the user's nickname. It fills the edit box from the locally stored userName
 * and shows a clear icon only while the trimmed text is not empty. On confirm it sends the new
 * name and the stored login token through the personal-information presenter. On success code 0
 * the new name is written back to local storage and the screen closes, and other codes show the
 * server's message. The confirmed text is kept in a field so that the success callback stores the
 * same value that was sent.
 */
package com.evvelia.kww.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

public class ModificationNameActivity extends BaseActivity implements View.OnClickListener,PersonalInformationContract.IPersonalInformationView {
    @BindView(R.id.modification_name_et_name)
    EditText modificationNameEtName;
    @BindView(R.id.modification_name_img_delete)
    ImageView modificationNameImgDelete;
    @BindView(R.id.modification_name_bt_next)
    Button modificationNameBtNext;
    @BindView(R.id.main_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Created in onCreate before the views are bound, with this activity attached as its view.
     */
    private PersonalInformationPersenter personalInformationPersenter;
    private String loginToken;
    /**
     * The last value sent on confirm; personalInformationSuccess reads it, so the saved name
     * matches the request and not any later edit.
     */
    private String modificationName;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_modification_name);


        //从本地获取保存的全局sp
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        personalInformationPersenter = new PersonalInformationPersenter(PersonalInformationRepository.getInstance(this));
        personalInformationPersenter.attachView(this);
        setPresenter(personalInformationPersenter);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("修改昵称");

        //获取本地的用户昵称
        name = SharePreferenceUtils.getFromGlobaSP(ModificationNameActivity.this, "userName");
        // The delete icon shows only when a stored name exists, which is the same rule the text
        // watcher applies afterwards.
        if (!TextUtils.isEmpty(name)) {
            modificationNameImgDelete.setVisibility(View.VISIBLE);
            // The watcher is added below, so this setText does not trigger it, which is why the
            // visibility is set by hand just above.
            modificationNameEtName.setText(name);
        } else {
            modificationNameImgDelete.setVisibility(View.GONE);
        }


        modificationNameBtNext.setOnClickListener(this);
        modificationNameImgDelete.setOnClickListener(this);
        llBack.setOnClickListener(this);
        modificationNameEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is done on trimmed text, so "  " gives "" and hides the icon.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    modificationNameImgDelete.setVisibility(View.VISIBLE);
                } else {
                    modificationNameImgDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modification_name_bt_next://确定的点击事件
                //如果为空的情况
                modificationName = modificationNameEtName.getText().toString().trim();


                // After trimming, whitespace-only input is rejected here with a toast, and nothing
                // is sent.
                if (modificationName.isEmpty()) {
                    Toast.makeText(this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
                } else {

                    // Only the nickname argument is filled; the other two are passed as empty
                    // strings, and the stored token goes last.
                    personalInformationPersenter.personalInformationP("", modificationName, "", loginToken);

                }

                break;
            case R.id.modification_name_img_delete://取消按钮
                // setText("") below also fires the watcher, which hides the icon as well.
                modificationNameImgDelete.setVisibility(View.GONE);
                modificationNameEtName.setText("");
                break;

            case R.id.ll_back:
                finish();
                break;

        }
    }

    @Override
    public Context getContextObject() {
        // Returns the application context, which outlives this activity.
        return getApplicationContext();
    }

    @Override
    public void personalInformationSuccess(UndateUser t) {
        String msg = t.getMsg();
        // Only code 0 counts as success, and the name is saved locally only then, so a rejected
        // name leaves the stored userName unchanged.
        if (t.getCode() == 0) {
            SharePreferenceUtils.saveToGlobalSp(this, "userName", modificationName);
            Toast.makeText(this, "设置成功！", Toast.LENGTH_SHORT).show();
            finish();

        }else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void personalInformationFail(String msg) {

    }

    @Override
    public void setPresenter(PersonalInformationContract.IPersonalInformationPresenter presenter) {

    }
}
