/*
 * Drives the news tab of shop 1's page. It finds the ShopInfomationFragment among the activity's
 * fragments and lays out its RecyclerView by hand so that rows exist. It then checks that the
 * first list holds one row, which starts the article screen with newsId 10. After the second title
 * is tapped, the first row's label must start the whole-search screen with that label as its
 * searchLabel.
 */
package com.evvelia.kww.shop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfomationFragment;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopNewsTest extends AppHarness {

    private RecyclerView laidOut(View tab) {
        RecyclerView news = tab.findViewById(R.id.fragment_shop_information_layout_rv);
        // A RecyclerView only creates child views during layout, so getChildAt returns rows only
        // after this step. A measure spec of 0 is UNSPECIFIED with size 0, and the layout call
        // then fixes the bounds at 1080 by 4000.
        news.measure(0, 0);
        news.layout(0, 0, 1080, 4000);
        return news;
    }

    @Test
    public void shopNewsTabListsActivitiesAndNewsThatOpenArticlesAndSearch() {
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        View tab = null;
        // If several fragments match, the last one wins. If none matches, tab stays null and
        // laidOut throws.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopInfomationFragment) {
                tab = f.getView();
            }
        }
        RecyclerView news = laidOut(tab);
        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("北京朝阳奥迪4S店春季试驾会", ((TextView) news.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        click(news.getChildAt(0));
        Intent article = nextStarted();
        assertEquals(InformationTextDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("10", article.getStringExtra("newsId"));

        // Tapping this title changes what the list shows, so the list is laid out again before its
        // first row is read.
        click(tab.findViewById(R.id.fragment_shop_infomation_layout_title_info));
        news = laidOut(tab);
        assertEquals("奥迪A4L与宝马3系怎么选？全方位对比", ((TextView) news.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        click(news.getChildAt(0).findViewById(R.id.information_item_one_pic_first_label));
        Intent search = nextStarted();
        assertEquals(WholeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("宝马3系", search.getStringExtra("searchLabel"));
    }
}
