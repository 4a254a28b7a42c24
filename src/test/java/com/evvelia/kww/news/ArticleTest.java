/*
 * Robolectric test of the article detail screen for news id 2. It checks the title and body text,
 * that a label tap starts WholeSearchActivity with the label without its leading "#" as the search
 * term, and that the "guess you like" list starts with 5 items and grows after the load-more
 * button is tapped. All data comes from the test server behind AppHarness.
 */
package com.evvelia.kww.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ArticleTest extends AppHarness {

    @Test
    public void articleShowsTitleTextLabelsAndRecommendationsThatLoadMore() {
        InformationTextDetailActivity article = open(InformationTextDetailActivity.class, new Intent().putExtra("newsId", "2"));
        assertEquals("奥迪A4L与宝马3系怎么选？全方位对比", ((TextView) article.findViewById(R.id.tv_information_title)).getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.tv_information_content)).getText().toString().contains("全方位对比"));

        ViewGroup labels = article.findViewById(R.id.activity_information_label_list);
        // Labels are shown with a leading "#", but the search extra at the next check carries the
        // bare label.
        assertEquals("#宝马3系", ((TextView) labels.getChildAt(0)).getText().toString());
        click(labels.getChildAt(0));
        Intent search = nextStarted();
        assertEquals(WholeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("宝马3系", search.getStringExtra("searchLabel"));

        RecyclerView guess = article.findViewById(R.id.rv_guess_u_like);
        int first = guess.getAdapter().getItemCount();
        // The first recommendations page holds 5 items, and the load-more button shows.
        assertEquals(5, first);
        assertEquals(View.VISIBLE, article.findViewById(R.id.btn_load_more).getVisibility());
        click(article, R.id.btn_load_more);
        // After load more, the count must be greater than the first page's 5.
        assertTrue(guess.getAdapter().getItemCount() > first);
    }
}
