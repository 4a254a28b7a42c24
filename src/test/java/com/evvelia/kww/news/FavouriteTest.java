/*
 * Robolectric tests for the favourite button on article and video detail screens. The button's
 * state is read from the resource id its background drawable was created from. One test toggles
 * the favourite on article 4 and checks both the open screen and a newly opened one, so the state
 * must come from the server and not only from the tapped view. The other checks that a logged-out
 * tap starts LoginActivity.
 */
package com.evvelia.kww.news;

import android.app.Activity;
import android.content.Intent;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FavouriteTest extends AppHarness {

    private InformationTextDetailActivity article() {
        return open(InformationTextDetailActivity.class, new Intent().putExtra("newsId", "4"));
    }

    /** The picture the favourite button shows. */
    private static int star(Activity detail) {
        // The Robolectric drawable shadow reports which resource the background was built from,
        // telling the two star icons apart.
        return shadowOf(detail.findViewById(R.id.btn_collect).getBackground()).getCreatedFromResId();
    }

    @Test
    public void favouriteAnArticleAndTakeItBack() {
        loginAs(BUYER, PASSWORD);
        InformationTextDetailActivity article = article();
        assertEquals(R.mipmap.icon_uncollect, star(article));
        click(article, R.id.btn_collect);
        assertEquals(R.mipmap.icon_collect, star(article));
        // A newly opened screen for the same article must also show the favourite state.
        assertEquals(R.mipmap.icon_collect, star(article()));

        click(article, R.id.btn_collect);
        assertEquals(R.mipmap.icon_uncollect, star(article));
        assertEquals(R.mipmap.icon_uncollect, star(article()));
    }

    @Test
    public void loggedOutFavouriteOpensLogin() {
        // Without a login, tapping the button on video 9 starts LoginActivity.
        click(open(VideoDetailActivity.class, new Intent().putExtra("newsId", "9")), R.id.btn_collect);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
