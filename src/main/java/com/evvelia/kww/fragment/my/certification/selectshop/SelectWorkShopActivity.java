/*
 * Screen where the user types a shop name, sees the matching shops and picks one to return to the
 * calling screen. Each edit, and the Enter key, starts a search through SelectWorkShopPersenter,
 * which answers on the main thread through getShopSuccess or getShopFail. mSearchingKey allows one
 * search at a time. When an answer arrives for a keyword that no longer matches the box, the
 * answer is dropped and the current text is searched instead. Tapping a row returns shopName and
 * shopId with RESULT_OK.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SearchShopBean;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class SelectWorkShopActivity extends BaseActivity implements SelectWorkShopContract.ISelectWorkShopView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.lv_shop)
    ListView lvShop;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    private SelectWorkShopPersenter mPresenter;
    private ShopAdapter mAdapter;
    /**
     * Latest text of the search box, updated on every edit even while a search is running; answers
     * are checked against it.
     */
    private String keyWord = "";
    // Keyword of the search now in flight, or null when none is.
    private String mSearchingKey;
    /**
     * The list is shared with ShopAdapter and refilled in place, so the adapter keeps seeing the
     * same reference.
     */
    private ArrayList<SearchShopBean.DataBean.ShopBean> mList = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work_shop);
        ButterKnife.bind(this);
        mainTitle.setText("选择所属4S店");
        // The view is attached before any listener exists, so a search can never start without a
        // view to answer.
        mPresenter = new SelectWorkShopPersenter(SelectWorkShopRepository.getInstance(this));
        mPresenter.attachView(this);
        mAdapter = new ShopAdapter(this, mList);
        lvShop.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //搜索框输入关键字即可实现搜索
                keyWord = editable.toString();
                // Clearing the box starts no search and leaves the previous results on screen.
                if (keyWord.length() < 1) {
                    return;
                }
                // One search is in flight at a time. Edits made meanwhile are searched once its
                // answer arrives, with the text as it is then.
                search(keyWord);
                etShopName.setSelection(editable.length());
            }
        });
        etShopName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent can be null for editor actions, so it is checked first. Only
                // ACTION_DOWN of Enter counts, which stops the key-up from searching a second
                // time.
                if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    search(keyWord);
                    return true;
                }
                return false;
            }
        });
        lvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The Intent that started this screen is reused as the result Intent, with the
                // chosen shop added as extras.
                Intent intent = getIntent();
                intent.putExtra("shopName", mAdapter.getItem(i).getName());
                intent.putExtra("shopId", mAdapter.getItem(i).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * A keyword turned away here is not lost: keyWord still holds it, and searchAgainIfChanged
     * compares against it when the running search answers.
     */
    private void search(String keyWord) {
        if (mSearchingKey != null) {
            return;
        }
        mSearchingKey = keyWord;
        mPresenter.getShopListPresenter(keyWord);
    }

    /**
     * Clears the in-flight marker. If the box now holds other non-empty text, it searches that
     * text and returns true so the caller drops the stale answer. Example: "ab" was sent and the
     * user then typed "abc", so "abc" is searched and the "ab" result is discarded. If the box was
     * emptied instead, it returns false and the "ab" result is shown.
     */
    private boolean searchAgainIfChanged() {
        String sent = mSearchingKey;
        mSearchingKey = null;
        if (sent != null && keyWord.length() > 0 && !keyWord.equals(sent)) {
            search(keyWord);
            return true;
        }
        return false;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getShopSuccess(SearchShopBean searchShopBean) {
        MyLog.e("searchShopBean", searchShopBean.toString());
        if (searchAgainIfChanged()) {
            return;
        }
        // Only code 0 counts as a result. Any other code shows the server message and leaves the
        // list unchanged.
        if (searchShopBean.getCode() == 0) {
            // A null shop list and an empty one both show the no-result view.
            if (searchShopBean.getData().getShop() != null && searchShopBean.getData().getShop().size() > 0) {
                lvShop.setVisibility(View.VISIBLE);
                llNoResult.setVisibility(View.GONE);
            } else {
                lvShop.setVisibility(View.GONE);
                llNoResult.setVisibility(View.VISIBLE);
            }
            if(mList!=null&&mList.size()>0){
                mList.clear();
            }
            if (searchShopBean.getData().getShop() != null) {
                mList.addAll(searchShopBean.getData().getShop());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(searchShopBean.getMsg());
        }
    }

    @Override
    public void getShopFail(String message) {
        // A failure also frees the in-flight marker. If the text changed, the new text is searched
        // and no toast is shown for the stale keyword.
        if (searchAgainIfChanged()) {
            return;
        }
        ToastUtils.show(message);
    }

    @Override
    public void setPresenter(SelectWorkShopContract.ISelectWorkShopPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
