/*
 * Displays brand entries fetched through WishBrandPresenter in a RecyclerView, and opens
 * WishListModelListActivity for the tapped brand. Each load first checks the network. Online, it
 * shows the loading page and asks the presenter for data; offline, it shows the error layout
 * instead. The presenter answers through getBrandSuccess or getBrandFaield. Both remove the
 * loading page and set the error layout's visibility. On success, handleWord flattens the server's
 * letter groups into dataBrand, the one list handed to both the adapter and the title decoration.
 * A WishListBrandBean event on EventBus closes the screen.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.WishListBranAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.WishBrandTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishBrandActivity extends BaseActivity implements WishBrandContract.IWishBrandView {

    /**
     * Shared by the adapter and WishBrandTitleItemDecoration. It is cleared and refilled in place
     * rather than reassigned, so the object passed on in initView stays the one that changes.
     * handleWord fills it in letter-group order, A through Z.
     */
    private List<WishiListBrandBean.DataBean.WishBrandBean> dataBrand = new ArrayList<>();
    /**
     * Created in onCreate with the repository singleton. It must have this activity attached
     * before getBrandPresenter runs, otherwise its callbacks see a null view and drop the results.
     */
    private WishBrandPresenter mPresenter;
    private WishListBranAdapter mBranAdapter;
    private WishBrandTitleItemDecoration mDecoration;
    @BindView(R.id.rc_brand)
    RecyclerView rcBrand;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // On registration EventBus delivers the latest sticky WishListBrandBean at once. So if one
        // is still posted, onChangeEvent finishes the activity inside this call, and the rest of
        // onCreate still runs.
        EventBus.getDefault().register(this);
        // Must come after setContentView so the views exist, and before initView, which
        // dereferences every bound field.
        ButterKnife.bind(this);
        mPresenter = new WishBrandPresenter(WishBrandRepository.getInstance(this));
        // Stores this activity as the presenter's view; the request started in initView reports
        // back through it.
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
    }

    /**
     * Sets up the list and click handlers, then starts the first load. The startup path and the
     * reload button apply the same rule: online hides the error layout, shows the loading page and
     * requests brands. Offline shows a toast and the error layout and makes no request.
     */
    private void initView() {
        mainTitle.setText("品牌");
        rcBrand.setLayoutManager(new LinearLayoutManager(this));
        mBranAdapter = new WishListBranAdapter(this, dataBrand);
        mDecoration = new WishBrandTitleItemDecoration(this, dataBrand);
        //如果add两个，那么按照先后顺序，依次渲染。
        rcBrand.addItemDecoration(mDecoration);
        rcBrand.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcBrand.setAdapter(mBranAdapter);
        mBranAdapter.setOnItemClickListener(new WishListBranAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, WishiListBrandBean.DataBean.WishBrandBean bean) {
                // Passes the tapped brand's id under "brandId" and its name under "brand". No
                // finish call follows, so this activity stays on the back stack.
                Intent intent = new Intent(WishBrandActivity.this, WishListModelListActivity.class);
                intent.putExtra("brandId", bean.getId());
                intent.putExtra("brand", bean.getName());
                startActivity(intent);
            }
        });
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            mPresenter.getBrandPresenter();
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        // The network is checked again at click time, so tapping while still offline only shows
        // the toast and error layout again.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(WishBrandActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    mPresenter.getBrandPresenter();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void getBrandSuccess(WishiListBrandBean bean) {
        removeLoadingPage();
        if (bean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (bean.getData() != null) {
                // Cleared only once data is known to be present, and refilled in the same call, so
                // a refresh never leaves the list empty between the two steps.
                dataBrand.clear();
                handleWord(bean.getData().getBrandList());
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the groups in fixed order A to Z, skipping any null group and keeping the server's
     * order within each group. Each item is copied into a new WishBrandBean built from only its
     * id, initial, name and brand image. Example: A holds two brands, B is null and C holds one.
     * dataBrand then becomes [A1, A2, C1] at positions 0 to 2.
     */
    private void handleWord(WishiListBrandBean.DataBean.BrandListBean bean) {
        if (bean.getA() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getA()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        // Every later block repeats the same copy for the next letter, so reordering or dropping a
        // block changes the row order shown.
        if (bean.getB() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getB()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getC() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getC()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getD() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getD()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getE() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getE()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getF() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getF()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getG() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getG()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getH() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getH()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getI() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getI()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getJ() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getJ()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getK() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getK()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getL() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getL()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getM() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getM()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getN() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getN()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getO() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getO()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getP() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getP()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getQ() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getQ()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getR() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getR()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getS() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getS()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getT() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getT()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getU() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getU()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getV() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getV()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getW() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getW()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getX() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getX()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getY() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getY()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        if (bean.getZ() != null) {
            for (WishiListBrandBean.DataBean.WishBrandBean item : bean.getZ()) {
                WishiListBrandBean.DataBean.WishBrandBean tempBean = new WishiListBrandBean.DataBean.WishBrandBean(item.getId(),
                        item.getInitial(), item.getName(), item.getImgBrand());
                dataBrand.add(tempBean);
            }
        }
        // Called once after all groups are appended rather than per item. It also runs when every
        // group was null, which then shows an empty list.
        mBranAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandFaield(String message) {
        removeLoadingPage();
        networtErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    /**
     * Any WishListBrandBean closes this screen, whether it is posted now or was posted sticky
     * before registration; the event's content is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//Subscribe注解，并指定线程模型。
    public void onChangeEvent(WishListBrandBean bean) {
        finish();
    }

    /**
     * The click is wired to the ll_back view by WishBrandActivity_ViewBinding; no field here
     * refers to that view.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(WishBrandContract.IWishBrandPresenter presenter) {
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Unregistering pairs with the register call in onCreate. Without it, EventBus would keep a
     * reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
