/*
 * Groups the three roles of the sale-comment feature. The view receives results, the presenter
 * takes requests from the view, and the model carries them out and reports back through an
 * IBaseHttpResultCallBack. There are two requests: listing a sale's comments by page, and saving a
 * comment with a score. Both report errors through the single fail method on the view.
 */
package com.evvelia.kww.chat.activity.commentsale;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.ShopComment;

public class CommentSaleContract {
    public interface ICommentSaleView extends BaseView<ICommentSalePresenter>{
        void getCommentListBySaleSuccess(ShopComment bean);
        void saveSaleCommentSuccess(BaseBean bean);
        void fail(String msg);
    }
    public interface ICommentSalePresenter extends BasePresenter<ICommentSaleView> {
        void getCommentListBySalePresenter(String saleId, int page, int size);
        void saveSaleCommentPresenter(String token, String saleId, String content, int score);
    }
    public interface ICommentSaleModel {
        void getCommentListBySaleModel(IBaseHttpResultCallBack<ShopComment> iBaseHttpResultCallBack, String saleId, int page, int size);
        void saveSaleCommentModel(IBaseHttpResultCallBack<BaseBean> iBaseHttpResultCallBack, String token, String saleId, String content, int score);
    }
}
