package com.evvelia.kww.wish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.fragment.findcar.wishlist.CityActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishBrandActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishListModelListActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishListVehicleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the review, wish and order tests share: the pickers the forms open, and list rows. */
public abstract class FormHarness extends AppHarness {

    /** Opens the screen the app started last, with the intent it was started with. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Hands what a picker set as its result back to the screen that started it. */
    protected void back(Activity picker, Activity caller) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The laid-out row of a list at a position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tapChild(ExpandableListView list, int group, int child) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the form's trim field and picks the first brand, its first series and first trim. */
    protected void pickTrim(Activity form, int field) {
        click(form, field);
        WishBrandActivity brands = follow(WishBrandActivity.class);
        click(row(find(brands.getWindow().getDecorView(), RecyclerView.class), 0));
        WishListModelListActivity series = follow(WishListModelListActivity.class);
        tapChild(find(series.getWindow().getDecorView(), ExpandableListView.class), 0, 0);
        idle();
        WishListVehicleActivity trims = follow(WishListVehicleActivity.class);
        tapChild(find(trims.getWindow().getDecorView(), ExpandableListView.class), 0, 0);
        idle();
    }

    /** Taps the form's city field and picks the first city of the list. */
    protected void pickCity(Activity form, int field) {
        click(form, field);
        CityActivity cities = follow(CityActivity.class);
        click(row(find(cities.getWindow().getDecorView(), RecyclerView.class), 1));
        back(cities, form);
    }
}
