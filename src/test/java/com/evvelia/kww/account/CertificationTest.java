/*
 * Walks a salesperson certification from SettingActivity through the phone check, the shop search
 * and the name-and-photo form, then checks where each outcome leads at the next SMS login or
 * launch. Screens that return a result are chained by hand: the request intent is read from the
 * caller's shadow, the called screen is opened from it, and its result intent is fed back through
 * receiveResult. Photos are small temporary files in the cache directory, returned as a gallery
 * pick. The two phones used in the submission tests get different answers: one is certified, the
 * other is refused with a reason at the next login.
 */
package com.evvelia.kww.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.login.ShortcutLoginActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.fragment.my.certification.commitinfo.CommitInfoActivity;
import com.evvelia.kww.fragment.my.certification.selectshop.SelectWorkShopActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.other.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Salesperson certification (phone check, 4S shop, name and photos, status). */
public class CertificationTest extends AppHarness {

    /**
     * Phone 13900000002 is answered with 认证成功 (certified), and the status screen shows the waiting
     * text. A later SMS login opens MainActivity with shopId 1 and saleId 2 stored.
     */
    @Test
    public void salespersonListedByTheShopIsCertifiedAndLogsIntoTheDealerPart() {
        String phone = "13900000002";
        CommitInfoActivity form = commitInfoFor(phone);
        submit(form, "李娜");
        assertEquals("认证成功", lastToast());
        Intent status = nextStarted();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("认证信息已提交，请耐心等待审核",
                ((TextView) open(CertificationStatusActivity.class, status).findViewById(R.id.tv_status)).getText().toString());

        smsLogin(phone);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", sp("shopId"));
        assertEquals("2", sp("saleId"));
    }

    /**
     * Phone 13700001901 gets 已提交 (submitted) rather than 认证成功. The next SMS login routes to
     * CertificationStatusActivity with status 144 and the refusal reason.
     */
    @Test
    public void rejectedCertificationShowsItsReasonAtTheNextLoginAndStart() {
        String phone = "13700001901";
        submit(commitInfoFor(phone), "王五");
        assertEquals("已提交", lastToast());

        smsLogin(phone);
        Intent status = nextStarted();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(144, status.getIntExtra("status", 0));
        assertEquals("认证未通过：北京朝阳奥迪4S店没有该销售",
                ((TextView) open(CertificationStatusActivity.class, status).findViewById(R.id.tv_status)).getText().toString());

        // relaunch(null) restarts from the splash, and the launch takes the same route to the
        // status screen as the login did, this time carrying the reason in the msg extra.
        relaunch(null);
        status = nextStarted();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(144, status.getIntExtra("status", 0));
        assertEquals("认证未通过：北京朝阳奥迪4S店没有该销售", status.getStringExtra("msg"));
    }

    /**
     * A ten-digit phone is refused by both the code button and next. With a valid phone, a missing
     * code is asked for, and a wrong code is refused without reaching the shop picker.
     */
    @Test
    public void phoneCheckNeedsAValidPhoneAndTheSentCode() {
        CertificationPhoneActivity check = open(CertificationPhoneActivity.class);
        type(check, R.id.et_phone, "1390000000");
        click(check, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", lastToast());
        click(check, R.id.btn_next);
        assertEquals("请输入正确的手机号", lastToast());
        type(check, R.id.et_phone, "13700001902");
        click(check, R.id.btn_next);
        assertEquals("请输入验证码", lastToast());
        type(check, R.id.et_code, "000000");
        click(check, R.id.btn_next);
        assertEquals("验证码错误", lastToast());
        assertNull(started(SelectWorkShopActivity.class));
    }

    /**
     * The form checks its fields in order: name, then shop, then the hand-held work-id photo, then
     * the work-id card photo. A form opened without shopName and shopId extras stops at the shop
     * step even with a name filled in.
     */
    @Test
    public void submitNeedsNameShopAndBothPhotos() throws IOException {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        CommitInfoActivity form = open(CommitInfoActivity.class);
        click(form, R.id.btn_commit_info);
        assertEquals("请输入真实姓名", lastToast());
        type(form, R.id.et_sale_name, "李娜");
        click(form, R.id.btn_commit_info);
        assertEquals("请选择所在4s店", lastToast());

        form = open(CommitInfoActivity.class, new Intent().putExtra("shopName", "北京朝阳奥迪4S店").putExtra("shopId", "1"));
        type(form, R.id.et_sale_name, "李娜");
        click(form, R.id.btn_commit_info);
        assertEquals("请上传手持工作证照片", lastToast());
        pickPhoto(form, R.id.iv_hand_held_work_id);
        click(form, R.id.btn_commit_info);
        assertEquals("请上传工作证照片", lastToast());
    }

    @Test
    public void shopSearchWithoutMatchShowsNoResult() {
        // Typing 奥迪 leaves the shop list visible, while a term with no match hides the list and
        // shows ll_no_result; typing alone triggers the search.
        SelectWorkShopActivity select = open(SelectWorkShopActivity.class);
        type(select, R.id.et_shop_name, "奥迪");
        assertEquals(View.VISIBLE, select.findViewById(R.id.lv_shop).getVisibility());
        type(select, R.id.et_shop_name, "拖拉机");
        assertEquals(View.GONE, select.findViewById(R.id.lv_shop).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.ll_no_result).getVisibility());
    }

    /** A new account asks to become a salesperson, checks its phone and picks its shop. */
    private CommitInfoActivity commitInfoFor(String phone) {
        // loginNew supplies a fresh account for the phone, and the certification screen reached
        // from settings comes up with that phone already filled in.
        loginNew(phone);
        click(open(SettingActivity.class), R.id.btn_switch_certification);
        CertificationPhoneActivity check = open(CertificationPhoneActivity.class, nextStarted());
        assertEquals(phone, ((TextView) check.findViewById(R.id.et_phone)).getText().toString());
        click(check, R.id.tv_get_code);
        type(check, R.id.et_code, server.smsCode(phone));
        click(check, R.id.btn_next);
        // The shop picker is started for a result, so its intent comes from
        // getNextStartedActivityForResult on the check screen rather than from nextStarted.
        Intent pick = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(SelectWorkShopActivity.class.getName(), pick.getComponent().getClassName());

        SelectWorkShopActivity select = open(SelectWorkShopActivity.class, pick);
        type(select, R.id.et_shop_name, "朝阳奥迪");
        ListView shops = select.findViewById(R.id.lv_shop);
        // A row click is simulated with row 0's view built from the adapter. Picking the first
        // match finishes the picker.
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        assertTrue(select.isFinishing());
        // The picker's result goes back with RESULT_OK against the same request intent, after
        // which the check screen starts CommitInfoActivity carrying shopId 1 and the phone.
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        Intent next = nextStarted();
        assertEquals(CommitInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("shopId"));
        assertEquals(phone, next.getStringExtra("phone"));
        CommitInfoActivity form = open(CommitInfoActivity.class, next);
        assertEquals("北京朝阳奥迪4S店", ((TextView) form.findViewById(R.id.tv_work_shop_name)).getText().toString());
        return form;
    }

    private void submit(CommitInfoActivity form, String name) {
        // pickPhoto works through the slot's popup chooser, so the camera and storage permissions
        // are granted before any slot is tapped.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        type(form, R.id.et_sale_name, name);
        try {
            pickPhoto(form, R.id.iv_hand_held_work_id);
            pickPhoto(form, R.id.iv_work_id_card);
        } catch (IOException e) {
            // An IOException from the temporary files is turned into an AssertionError, so callers
            // need no throws clause.
            throw new AssertionError(e);
        }
        click(form, R.id.btn_commit_info);
    }

    /** Taps a photo slot, chooses the gallery and picks a picture there. */
    private void pickPhoto(CommitInfoActivity form, int slot) throws IOException {
        // Tapping the slot opens a popup window, and its tv_pup_phone_select view chooses the
        // gallery, which starts an ACTION_PICK for a result.
        click(form, slot);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pup_phone_select));
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = File.createTempFile("card", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Four bytes, the start of the PNG signature with no image data, written to a
            // temporary file under the app's cache directory.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The file's Uri goes back as the gallery result with RESULT_OK, and idle lets the form
        // take it in before the next slot or submit.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /**
     * Logs in by SMS with the phone and the code from server.smsCode, leaving the caller to check
     * where the app goes next.
     */
    private void smsLogin(String phone) {
        ShortcutLoginActivity sms = open(ShortcutLoginActivity.class);
        type(sms, R.id.shortcut_login_et_phone, phone);
        click(sms, R.id.shortcut_login_get_code);
        type(sms, R.id.shortcut_login_et_code, server.smsCode(phone));
        click(sms, R.id.shortcut_login_login);
    }
}
