package com.evvelia.kww.findcar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the find-car tests share: the 找车 tab of MainActivity and the screens it opens for a result. */
abstract class FindCarHarness extends AppHarness {
    MainActivity main;
    View page;

    @Before
    public void startedFromLauncher() {
        AppStatusManager.getInstance().setAppStatus(1);
    }

    void openFindCar(String city) {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", city);
        main = open(MainActivity.class);
        // the login MainActivity offers a logged-out user after three seconds is passed over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        while (nextStarted() != null) {
            idle();
        }
        click(main, R.id.main_bottom_tab_find_car);
        page = main.getSupportFragmentManager().findFragmentByTag(FindCarNewFragment.class.getName()).getView();
    }

    /** Slides a finger up the refresh layout under root, then lets it settle. */
    void swipeUp(View root) {
        swipe(root.findViewById(R.id.refresh_layout), -300);
    }

    <T extends View> T find(int id) {
        return page.findViewById(id);
    }

    String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The "brand model trim" line of each car the tab lists. */
    List<String> cars() {
        RecyclerView list = find(R.id.fragment_new_find_car_search_cars_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_brand_model_vehicle)).getText().toString());
        }
        return out;
    }

    /** Taps the shown view that reads the text where a finger lands on it: its clickable parent, or its row's button. */
    void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    void tap(View root, String text) {
        View v = withText(root, text);
        for (int i = 0; v == null && i < 30 && scrollOn(root); i++) {
            frames(root);
            v = withText(root, text);
        }
        assertNotNull("nothing reads " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof RecyclerView || parent instanceof AbsListView) {
                View button = clickable(v);
                if (button == null && parent instanceof AbsListView) {
                    AbsListView list = (AbsListView) parent;
                    int at = list.getPositionForView(v);
                    list.performItemClick(v, at, list.getItemIdAtPosition(at));
                    frames(root);
                    return;
                }
                v = button != null ? button : v;
                break;
            }
            v = parent;
        }
        click(v);
        frames(root);
    }

    /** Scrolls each list that has more below by half its height, as a user looking for a row does. */
    private static boolean scrollOn(View v) {
        if (!v.isShown()) {
            return false;
        }
        if ((v instanceof RecyclerView || v instanceof AbsListView) && v.canScrollVertically(1)) {
            if (v instanceof AbsListView) {
                ((AbsListView) v).scrollListBy(v.getHeight() / 2);
            } else {
                v.scrollBy(0, v.getHeight() / 2);
            }
            return true;
        }
        boolean scrolled = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrolled |= scrollOn(((ViewGroup) v).getChildAt(i));
            }
        }
        return scrolled;
    }

    private static View clickable(View v) {
        if (v.isClickable() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets a second of frames pass on the screen, so what it animates (a drawer sliding in) comes to its end. */
    void frames(View window) {
        View decor = window.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands what a screen opened from the tab set as its result back to MainActivity, as Android does when it closes. */
    void returnFrom(Activity screen, Intent opened) {
        returnTo(main, screen, opened);
    }

    void returnTo(Activity caller, Activity screen, Intent opened) {
        shadowOf(caller).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }
}
