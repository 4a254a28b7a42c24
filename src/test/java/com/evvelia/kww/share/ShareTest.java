/*
 * Tests for the share board, which here reaches no platform. Sharing a car to WeChat reports that
 * WeChat is not installed. An article that never loaded has nothing to share. Sharing the app
 * offers exactly WeChat and Moments. pick() finds an entry on the board by its label and taps it.
 */
package com.evvelia.kww.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/** Sharing a car, an article or the app reaches no platform here, and says so. */
public class ShareTest extends AppHarness {

    private ListView board() {
        // The board is the most recent AlertDialog; its entries sit in the dialog's ListView.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        return board.getListView();
    }

    private void pick(String label) {
        ListView items = board();
        for (int i = 0; i < items.getCount(); i++) {
            // Compares each entry's string form with the label. The first match is tapped with a
            // view built by the adapter, and the looper is idled before returning.
            if (label.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        // Reached when no entry has the label.
        throw new AssertionError("no " + label + " on the share board");
    }

    @Test
    public void sharingACarToWeChatFailsWithoutWeChat() {
        NewVersionCarDetailActivity car = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1001"));
        click(car, R.id.iv_share);
        pick("微信");
        assertEquals("分享失败，没有安装微信", lastToast());
    }

    @Test
    public void anArticleThatDidNotLoadHasNothingToShare() {
        // No article has this id, so nothing loads before share is tapped.
        InformationTextDetailActivity article = open(InformationTextDetailActivity.class, new Intent().putExtra("newsId", "999999"));
        click(article, R.id.btn_share);
        assertEquals("暂无可分享的内容", lastToast());
    }

    @Test
    public void theAppIsOfferedToWeChatAndMoments() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_activity_share_app);
        ListView items = board();
        // Exactly two entries, in this order.
        assertEquals(2, items.getCount());
        assertEquals("微信", items.getItemAtPosition(0));
        assertEquals("微信朋友圈", items.getItemAtPosition(1));
    }
}
