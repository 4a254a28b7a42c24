/*
 * Checks the shop page's contact button. A logged-in buyer's tap is expected to start a chat whose
 * userId extra is the customer-service id kept in preferences, and a message sent there must still
 * be shown when the chat is opened again. A logged-out tap must start login instead. Chat views
 * are found by type and shown text through a recursive walk of the window's view tree, not by id.
 */
package com.evvelia.kww.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class ShopChatTest extends AppHarness {

    private ShopInfoActivity shop() {
        return open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
    }

    /** The first view under the root that is of the type and, if given, shows the text. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The walk is depth-first and checks the root before its children, so the outermost match
        // wins. The cast to TextView only runs when text is given, so type must then be a TextView
        // subclass or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree matches. The test uses the result directly, so a view
        // that is not found shows up as a NullPointerException.
        return null;
    }

    private static View content(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void contactTheShopChatsWithCustomerServiceAndKeepsTheMessages() {
        relaunch(null);
        loginAs(BUYER, PASSWORD);
        click(shop(), R.id.tv_contact_shop);
        Intent chat = started(ChatActivity.class);
        // The id is checked for being non-empty first, because the equality below would also pass
        // if both the stored id and the extra were empty strings.
        assertFalse(sp("serviceIMId").isEmpty());
        assertEquals(sp("serviceIMId"), chat.getStringExtra("userId"));

        ChatActivity talk = open(ChatActivity.class, chat);
        // The nanoTime suffix makes the text unique on each run, so finding it after reopening
        // cannot match a message left by an earlier run.
        String words = "请问A4L现车有几台？" + System.nanoTime();
        find(content(talk), EditText.class, null).setText(words);
        click(find(content(talk), TextView.class, "发送"));
        // The first screen is finished and a new one is opened with the same intent, so the second
        // lookup runs on views that did not hold the typed text.
        talk.finish();

        ChatActivity again = open(ChatActivity.class, chat);
        assertNotNull(find(content(again), TextView.class, words));
    }

    @Test
    public void loggedOutContactOpensLogin() {
        click(shop(), R.id.tv_contact_shop);
        // With no loginAs in this test, the tap is expected to start LoginActivity rather than a
        // chat.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
