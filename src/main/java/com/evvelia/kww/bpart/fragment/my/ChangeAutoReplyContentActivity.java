/*
 * Lets the user edit the auto-reply text kept in global preferences under "autoReplayContent". The
 * screen opens with the stored text, or a fallback greeting when none is stored. Confirming saves
 * the trimmed input and closes the screen.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

public class ChangeAutoReplyContentActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_auto_reply_content)
    EditText etAutoReplyContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_auto_reply_content);
        ButterKnife.bind(this);
        mainTitle.setText("修改自动回复语");
        // The third argument is returned when the key is absent. setSelection then puts the cursor
        // after the last character, for example at index 2 for the two-character fallback.
        String replayContent = SharePreferenceUtils.getFromGlobalSp(this, "autoReplayContent", "您好");
        etAutoReplyContent.setText(replayContent);
        etAutoReplyContent.setSelection(replayContent.length());
    }

    @OnClick({R.id.ll_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes the screen without saving edits.
                finish();
                break;
            case R.id.btn_sure:
                // Trimmed before the check, so whitespace-only input counts as empty: a toast is
                // shown, nothing is saved and the screen stays open.
                String content = etAutoReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入自动回复语");
                } else {
                    SharePreferenceUtils.saveToGlobalSp(this, "autoReplayContent", content);
                    finish();
                }
                break;
        }
    }
}
