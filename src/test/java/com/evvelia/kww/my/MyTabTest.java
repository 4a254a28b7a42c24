/*
 * Robolectric tests for the My tab header and for the profile screens behind it. Each test logs in
 * with its own number, changes something through the UI (a like, the avatar picker and crop, the
 * nickname or the signature form), and then checks the My tab, the profile screen or a preference.
 * Several tests then call loginNew again with the same number and read the preference a second
 * time, so the value must come back on a new login and not only stay from the earlier write.
 */
package com.evvelia.kww.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.ModificationNameActivity;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationActivity;
import com.evvelia.kww.fragment.my.signature.SignatureActivity;
import com.evvelia.kww.other.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab's header and counters, the avatar, the nickname and the signature. */
public class MyTabTest extends MyTabHarness {

    /**
     * Each call opens a new MainActivity and follows the edit icon, so later calls get a freshly
     * built profile screen.
     */
    private PersonalInformationActivity profile() {
        click(myTab(), R.id.iv_edit);
        return follow(PersonalInformationActivity.class);
    }

    @Test
    public void headerShowsNameAndCounters() {
        loginNew("13700008601");
        // Liking car 1029 is what makes the favourites counter read 1.
        NewVersionCarDetailActivity car = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1029"));
        click(car, R.id.btn_like);
        MainActivity main = myTab();
        // The default name is the prefix followed by the last four digits of 13700008601.
        assertEquals("车友8601", text(main, R.id.my_fragment_tv_name));
        assertEquals("我的收藏(1)", text(main, R.id.tv_collect_num));
        // The wish-list label carries no count, unlike the favourites label.
        assertEquals("心愿单", text(main, R.id.tv_wish_list_num));
    }

    @Test
    public void loggedOutShowsLabelsAndLogin() {
        // No login, so the logged-out layout shows and the name view is gone.
        MainActivity main = myTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_un_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_fragment_tv_name).getVisibility());
        assertEquals("我的收藏", text(main, R.id.tv_collect_num));
        click(main, R.id.ll_collect);
        // Logged out, the favourites entry starts LoginActivity instead of the list.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void avatarUploadComesBack() {
        loginNew("13700008701");
        // Granting the permissions first lets the avatar flow reach the picker without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationActivity profile = profile();
        click(profile, R.id.personal_information_headportrait);
        // Tapping the avatar opens a popup, and its tv_pup_phone_select entry starts the gallery
        // pick.
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        click(chooser.getContentView().findViewById(R.id.tv_pup_phone_select));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The pick result carries a content URI; the screen must answer it with a crop request,
        // checked by its action below.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result hands back a 100x100 bitmap in the "data" extra, which is what gets
        // uploaded.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // idle() lets the upload finish before the preference is read.
        idle();
        String url = sp("userImg");
        assertTrue(url, url.startsWith("https://img.example/u/"));
        assertEquals("设置成功！", lastToast());
        // A second login with the same number must bring back the same image URL.
        loginNew("13700008701");
        assertEquals(url, sp("userImg"));
    }

    @Test
    public void nicknameChangeShowsInMyTab() {
        loginNew("13700008801");
        PersonalInformationActivity profile = profile();
        click(profile, R.id.personal_information_name);
        ModificationNameActivity name = follow(ModificationNameActivity.class);
        // Two spaces must count as empty, so the text is trimmed before the check.
        type(name, R.id.modification_name_et_name, "  ");
        click(name, R.id.modification_name_bt_next);
        assertEquals("昵称不能为空！", lastToast());
        type(name, R.id.modification_name_et_name, "新昵称8801");
        click(name, R.id.modification_name_bt_next);
        // A saved name finishes the screen and then shows in a newly opened My tab.
        assertTrue(name.isFinishing());
        assertEquals("新昵称8801", text(myTab(), R.id.my_fragment_tv_name));
        loginNew("13700008801");
        assertEquals("新昵称8801", sp("userName"));
    }

    @Test
    public void signatureChangeComesBack() {
        loginNew("13700008802");
        PersonalInformationActivity profile = profile();
        click(profile, R.id.personal_information_personalized_signature);
        SignatureActivity sign = follow(SignatureActivity.class);
        // Tapping before typing anything must give the empty-field toast.
        click(sign, R.id.sure);
        assertEquals("不能为空！", lastToast());
        type(sign, R.id.signature_et_name, "周末去看车");
        click(sign, R.id.sure);
        assertTrue(sign.isFinishing());
        // profile() builds a new profile screen, which must read back the saved signature.
        assertEquals("周末去看车", text(profile(), R.id.personal_information_usersign));
        loginNew("13700008802");
        assertEquals("周末去看车", sp("UpdataSignature"));
    }
}
