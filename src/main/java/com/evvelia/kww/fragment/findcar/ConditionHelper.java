/*
 * Keeps one shared FindCarCondition for the find-car code; it is created when the ConditionHelper
 * singleton is first built through getInstances.
 */
package com.evvelia.kww.fragment.findcar;

public class ConditionHelper {

    private static FindCarCondition mFindCarCondition;

    private ConditionHelper() {
        createEvent();
    }

    public static ConditionHelper getInstances() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static final ConditionHelper INSTANCE = new ConditionHelper();
    }

    /**
     * Static, so it returns null until getInstances has run for the first time.
     */
    public static FindCarCondition getCondition() {
        return mFindCarCondition;
    }

    public FindCarCondition createEvent() {
        if (mFindCarCondition == null) {
            mFindCarCondition = new FindCarCondition();
        }
        return mFindCarCondition;
    }

    public void serBrand(String brandName) {
    }

    public void clear() {
    }
}
