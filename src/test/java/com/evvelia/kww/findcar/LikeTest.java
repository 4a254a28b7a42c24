/*
 * Taps the heart on the first car of the find-car list. For a newly created account, liking stores
 * "1" under hsaNewCollectionCar and adds the car's quoted id to favoriteCarList. A second tap
 * removes that id. For a logged-out user, the heart starts LoginActivity.
 */
package com.evvelia.kww.findcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Like (favourite) a car from the 找车 list. */
public class LikeTest extends FindCarHarness {

    private View firstCar() {
        return ((RecyclerView) find(R.id.fragment_new_find_car_search_cars_rv)).getChildAt(0);
    }

    @Test
    public void likeAndUnlike() {
        loginNew("13700004401");
        openFindCar("北京市");
        click(firstCar());
        // Clicking the row first gives the car's id from the detail intent it starts, which is
        // then looked for in favoriteCarList.
        String carId = started(NewVersionCarDetailActivity.class).getStringExtra("carId");

        // repliesOnMainLooper is only called after the list has loaded, just before the heart
        // taps.
        repliesOnMainLooper();
        click(firstCar().findViewById(R.id.iv_car_collect));
        assertEquals("1", sp("hsaNewCollectionCar"));
        // The id is searched for with its quotes, so that "12" does not match inside "123".
        assertTrue(sp("favoriteCarList"), sp("favoriteCarList").contains("\"" + carId + "\""));

        click(firstCar().findViewById(R.id.iv_car_collect));
        assertFalse(sp("favoriteCarList"), sp("favoriteCarList").contains("\"" + carId + "\""));
    }

    @Test
    public void loggedOutHeartAsksToLogIn() {
        openFindCar("北京市");
        click(firstCar().findViewById(R.id.iv_car_collect));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
