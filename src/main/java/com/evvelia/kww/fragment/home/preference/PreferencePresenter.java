/*
 * Forwards each view request to the mode together with an anonymous callback, and hands the
 * callback's result back to the attached view. The mode is fixed at construction. attachView must
 * be called before preference or saveRecords, because both callbacks dereference mView. When
 * either request fails, the view gets the throwable's message through preferenceFail.
 */
package com.evvelia.kww.fragment.home.preference;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.PreferenceEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;

public class PreferencePresenter implements PreferenceContract.IPreferencePresenter {
    private PreferenceContract.IPreferenceMode mMode;
    private PreferenceContract.IPreferenceView mView;

    public PreferencePresenter(PreferenceContract.IPreferenceMode mMode) {
        this.mMode = mMode;

    }

    @Override
    public void attachView(PreferenceContract.IPreferenceView view) {
        // Rejecting null here means the callbacks below have a view to call once attachView has
        // returned.
        if (view == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void preference(int page, int count) {
        mMode.preferenceM(new IBaseHttpResultCallBack<PreferenceEntity>() {
            @Override
            public void onSuccess(PreferenceEntity preferenceEntity) {
                // The entity is passed on unchecked; the view handles a null result or missing
                // data.
                mView.preferenceSuccess(preferenceEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.preferenceFail(e.getMessage());
            }
        }, page, count);
    }

    @Override
    public void saveRecords(String userid, String loginToken, String carId) {
        mMode.saveRecordsM(new IBaseHttpResultCallBack<SaveRecords>() {
            @Override
            public void onSuccess(SaveRecords saveRecords) {
                mView.saveRecordsSuccess(saveRecords);
            }

            @Override
            public void onError(Throwable e) {
                // A failed save reaches the view through the same preferenceFail as a failed list
                // request.
                mView.preferenceFail(e.getMessage());
            }
        }, userid, loginToken, carId);
    }
}
