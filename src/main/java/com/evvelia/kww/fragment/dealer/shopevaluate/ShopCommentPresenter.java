/*
 * Passes a comment-page request from the view to the model and relays the model's callback back.
 * Success goes to shopComentSuccess with the ShopComment, and failure goes to shopDetailsFail with
 * the exception's message; each is logged first. attachView must be called before shopComentP,
 * since both callbacks call mView directly.
 */
package com.evvelia.kww.fragment.dealer.shopevaluate;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.MyLog;

public class ShopCommentPresenter implements ShopCommentContract.IShopDetailsPresenter {
    private ShopCommentContract.IShopDetailsView mView;
    private ShopCommentContract.IShopDetailsMode mMode;

    public ShopCommentPresenter(ShopCommentContract.IShopDetailsMode repository) {
        mMode = repository;
    }


    @Override
    public void shopComentP(int pageNumber,int pageSize,Long shopId) {
        mMode.shopComentM(new IBaseHttpResultCallBack<ShopComment>() {
            @Override
            public void onSuccess(ShopComment shopDetailsBean) {
                MyLog.i("评价 成功 P", shopDetailsBean.toString() + "成功！");
                mView.shopComentSuccess(shopDetailsBean);
            }

            @Override
            public void onError(Throwable e) {
                MyLog.i("评论 失败 P", e + "失败！");
                mView.shopDetailsFail(e.getMessage());
            }

        },pageNumber,pageSize,shopId);

    }

    @Override
    public void attachView(ShopCommentContract.IShopDetailsView mView) {
        // Rejects a null view at attach time, so a missing view shows up here rather than inside a
        // later network callback.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }

}
