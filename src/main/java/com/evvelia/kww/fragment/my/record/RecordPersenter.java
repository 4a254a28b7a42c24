/*
 * Connects the record view to the record model. recordP gives the model a callback that forwards
 * success to recordSuccess and errors to recordFail with the throwable's message. attachView must
 * run before recordP; otherwise the callback has no view to call.
 */
package com.evvelia.kww.fragment.my.record;

import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetRecords;

public class RecordPersenter implements RecordContract.IRecordPresenter {
    private RecordContract.IRecordView mView;
    private RecordContract.IRecordMode mode;

    public RecordPersenter(RecordContract.IRecordMode mode) {
        this.mode = mode;
    }



    @Override
    public void attachView(RecordContract.IRecordView mView) {
        // A null view is rejected here with a NullPointerException, before any response arrives.
        if(mView!=null){
            this.mView = mView;
        }else{
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
    }

    @Override
    public void detachView() {

    }



    @Override
    public void recordP(Long useri,String loginToken,int page,int size) {


        mode.recordM(new IBaseHttpResultCallBack<GetRecords>() {
            @Override
            public void onSuccess(GetRecords records) {
                Log.i("获取记录 P","成功");
                mView.recordSuccess(records);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("获取记录 P","失败");
                // getMessage may be null, and recordFail receives it unchanged.
                mView.recordFail(e.getMessage());
            }
        },useri,loginToken,page,size);

    }


}
