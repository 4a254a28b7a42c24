/*
 * Runs the in-app chat on Robolectric: a buyer logs in, opens a chat from a shop page and sends
 * text. A salesperson then logs in and uses the conversation list, car cards, chat settings,
 * system notices and the customer page. Views inside chat screens are reached by walking the
 * content view with find() by type and label rather than by id. salespersonServes swaps the
 * server's customer-service contact for the salesperson, and serviceBack writes the old value back
 * after each test, so the change does not reach later tests. Many steps call idle() so replies
 * posted to the main looper arrive before the assertions.
 */
package com.evvelia.kww.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.data.user.ChatUserInfoActivity;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.chat.activity.ChatSettingActivity;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.chat.activity.MessageNoticeActivity;
import com.evvelia.kww.chat.activity.SaleCommentListActivity;
import com.evvelia.kww.chat.activity.SelectCarActivity;
import com.evvelia.kww.chat.activity.commentsale.CommentSaleManActivity;
import com.evvelia.kww.chat.fragment.ConversationListFragment;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The conversation list (the dealer 消息 tab and My → messages), chat (text and car cards), chat settings,
 * system notices from the conversation list, and a customer's page from the salesperson's chat.
 */
public class ChatTest extends AppHarness {
    /**
     * The confService value that salespersonServes replaced; it stays null when a test did not
     * change it.
     */
    private String service;

    @Before
    public void repliesAsOnADevice() {
        repliesOnMainLooper();
    }

    /** For the tests on the salesperson's side: the platform's customer service is the seed salesperson 张伟 (IM id sale_1). */
    private void salespersonServes() {
        // The value server.conf hands back is kept so the @After hook can write it back.
        service = server.conf("confService", "{\"name\":\"张伟\",\"headPhoto\":\"https://img.example/sale/1.png\",\"easemobId\":\"sale_1\"}");
    }

    @After
    public void serviceBack() {
        // The configuration is written back only when salespersonServes changed it.
        if (service != null) {
            server.conf("confService", service);
        }
    }

    /** The app's start, which asks the server for the customer-service contact. */
    private void startApp() {
        // Marks the app as already opened before the splash starts.
        PreferencesUtils.putBoolean(app, "isFirstOpen", false);
        open(SplashActivity.class);
        // Drains every started intent, relying on nextStarted returning null when none is left, so
        // later nextStarted calls see only intents from the test's own steps.
        while (nextStarted() != null) {
            // the screens the start opens are not followed here
        }
    }

    /**
     * Asserts that the next started intent targets type and opens that activity with it.
     */
    private <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search: root matches when it is an instance of type and either no text is
        // asked, it is not a TextView, or its text equals text exactly. Children are tried in
        // index order, the first match wins, and null comes back when nothing matches. For
        // example, find(row, TextView.class, "1") returns the first TextView whose whole text is
        // "1", not one that merely contains it.
        if (type.isInstance(root) && (text == null || !(root instanceof TextView) || text.equals(((TextView) root).getText().toString()))) {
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
        return null;
    }

    private static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    private void send(ChatActivity chat, String text) {
        // Types into the first EditText under the content view and clicks the first button
        // labelled 发送.
        find(content(chat), EditText.class, null).setText(text);
        click(find(content(chat), Button.class, "发送"));
    }

    private static ListView messages(Activity chat) {
        // The first ListView in the chat screen holds its messages; getCount counts sent and
        // received items alike.
        return find(content(chat), ListView.class, null);
    }

    /** Logged in as the buyer, from a shop's page (联系) into the chat with the customer service. */
    private ChatActivity buyerChat() {
        // Logs in as the buyer and runs the app start before the shop page, so the service contact
        // is loaded when 联系 is tapped.
        loginAs(BUYER, PASSWORD);
        startApp();
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        click(shop, R.id.tv_contact_shop);
        return follow(ChatActivity.class);
    }

    private void logoutThroughSettings() {
        SettingActivity settings = open(SettingActivity.class);
        // The logout dialog's positive button is pressed, and idle lets the logout finish before
        // the next login.
        click(settings, R.id.setting_activity_exit_login);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void buyerSendsATextThatIsKeptInTheConversation() {
        ChatActivity chat = buyerChat();
        // The chat goes to the customer-service IM id, not to the shop.
        assertEquals("service_1", chat.getToChatUsername());
        send(chat, "这台车还有吗？");
        assertEquals(1, messages(chat).getCount());
        // The last argument false asks the lookup not to create the conversation, so the text must
        // already be stored as its last message.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("service_1", EMConversation.EMConversationType.Chat, false);
        assertEquals("这台车还有吗？", conversation.getLastMessage().getBody());
    }

    @Test
    public void salespersonSeesTheBuyersMessageUnreadAndRepliesWithACarCard() {
        // The service contact becomes the salesperson's IM id sale_1, so the buyer's message lands
        // in the salesperson's inbox.
        salespersonServes();
        send(buyerChat(), "能便宜点吗？");
        logoutThroughSettings();
        loginAs(SALESPERSON, PASSWORD);
        MainActivity main = open(MainActivity.class);
        // The unread badge on the main tabs counts the buyer's one message.
        assertEquals("1", ((TextView) main.findViewById(R.id.num)).getText().toString());
        click(main, R.id.main_bottom_tab_news);
        ConversationListFragment list = null;
        // The conversation list is found among the attached fragments; if several match, the loop
        // keeps the last one.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) list = (ConversationListFragment) f;
        }
        ListView conversations = find(list.getView(), ListView.class, null);
        assertEquals(1, conversations.getCount());
        // The row is built straight from the adapter, so the check does not wait on the list's
        // layout.
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertTrue(find(row, TextView.class, "能便宜点吗？") != null);
        // The row shows the last message text and an unread count of 1.
        assertTrue(find(row, TextView.class, "1") != null);

        conversations.performItemClick(row, 0, 0);
        ChatActivity chat = follow(ChatActivity.class);
        // Once the chat is open, the total unread count over all conversations is 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // 车源 opens the car picker; picking the first car sends a card, which makes two messages
        // together with the buyer's.
        click(find(content(chat), Button.class, "车源"));
        SelectCarActivity select = follow(SelectCarActivity.class);
        android.support.v7.widget.RecyclerView cars = select.findViewById(R.id.rv_options_library);
        click(cars.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(2, messages(chat).getCount());
        View card = messages(chat).getAdapter().getView(1, null, messages(chat));
        card.performClick();
        Intent opened = nextStarted();
        // The card starts the car detail by intent action and passes the car id as an extra.
        assertEquals("com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity", opened.getAction());
        assertEquals("1001", opened.getStringExtra("carId"));
    }

    @Test
    public void chatSettingsRateTheSalespersonPinAndClearTheHistory() {
        ChatActivity chat = buyerChat();
        send(chat, "你好");
        // 设置 is matched as a TextView label, not as a button.
        click(find(content(chat), TextView.class, "设置"));
        ChatSettingActivity settings = follow(ChatSettingActivity.class);
        assertEquals("在线客服", ((TextView) settings.findViewById(R.id.name)).getText().toString());
        assertEquals("4S店销售", ((TextView) settings.findViewById(R.id.duty)).getText().toString());

        click(settings, R.id.btn_set_chat_on_top);
        // The pin button toggles, and its label switches to the unpin text.
        assertEquals("取消置顶", ((TextView) settings.findViewById(R.id.btn_set_chat_on_top)).getText().toString());

        click(settings, R.id.comment_salesman);
        CommentSaleManActivity rate = follow(CommentSaleManActivity.class);
        // Whitespace-only content counts as empty.
        type(rate, R.id.et_comment_content, "  ");
        click(rate, R.id.btn_commit_comment);
        assertEquals("请输入评论内容", lastToast());
        type(rate, R.id.et_comment_content, "回复很快，很专业");
        click(rate, R.id.btn_commit_comment);
        // With text but no stars, the rating check is the one that answers.
        assertEquals("请评价星级", lastToast());
        ((SimpleRatingBar) rate.findViewById(R.id.srb_info_true)).setRating(5);
        // Five stars and the text let the comment submit and close the rating screen.
        click(rate, R.id.btn_commit_comment);
        assertTrue(rate.isFinishing());

        // The settings screen's shop button opens the review list, where the new comment is
        // expected at row 0.
        click(settings, R.id.btn_go_shop);
        SaleCommentListActivity reviews = follow(SaleCommentListActivity.class);
        ListView comments = reviews.findViewById(R.id.lv_comment);
        View first = comments.getAdapter().getView(0, null, comments);
        assertTrue(find(first, TextView.class, "回复很快，很专业") != null);

        click(settings, R.id.clear_chat_record);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation is found as the latest dialog and its 确定 button by label in its decor
        // view; idle lets the clearing reach the open chat.
        find(confirm.getWindow().getDecorView(), Button.class, "确定").performClick();
        idle();
        assertEquals(0, messages(chat).getCount());
        // The last argument true lets the lookup create the conversation, so the size check never
        // runs on null.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("service_1", EMConversation.EMConversationType.Chat, true).getAllMessages().size());
    }

    @Test
    public void theSalespersonWhoServesCannotChatWithThemself() {
        salespersonServes();
        loginAs(SALESPERSON, PASSWORD);
        startApp();
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        click(shop, R.id.tv_contact_shop);
        // The salesperson who is the service contact gets a toast, and no screen starts.
        assertEquals("不能和自己聊天", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void buyerOpensTheConversationListFromMyTabOnceLoggedIn() {
        // Logged out, the messages icon on the My tab starts login.
        MainActivity loggedOut = open(MainActivity.class);
        click(loggedOut, R.id.main_bottom_tab_my);
        click(loggedOut, R.id.my_icon_message);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // buyerChat logs in and sends one message, so the list should hold exactly one
        // conversation.
        send(buyerChat(), "在吗？");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_my);
        click(main, R.id.my_icon_message);
        ConversationListActivity list = follow(ConversationListActivity.class);
        ListView conversations = find(content(list), ListView.class, null);
        assertEquals(1, conversations.getCount());
        assertTrue(find(conversations.getAdapter().getView(0, null, conversations), TextView.class, "在吗？") != null);
    }

    /** The salesperson's 消息 tab. */
    private View messagesTab() {
        // Logs in as the salesperson, opens the 消息 tab and returns the conversation fragment's
        // root view; the test fails if no such fragment is attached.
        loginAs(SALESPERSON, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_news);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) return f.getView();
        }
        throw new AssertionError("no conversation list");
    }

    @Test
    public void salespersonReadsTheSystemNoticesFromTheMessagesTab() {
        click(find(messagesTab(), TextView.class, "系统通知"));
        MessageNoticeActivity notices = follow(MessageNoticeActivity.class);
        android.support.v7.widget.RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Three notices are expected, with the newest title at position 0.
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奔驰GLC试驾视频：舒适性出众", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void salespersonLeavesTheSystemNoticesBeforeTheyHaveLoaded() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that find no subscriber are collected in the list instead of going to the
        // default handler.
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device such an error ends the app
        click(find(messagesTab(), TextView.class, "系统通知"));
        // The screen is brought up by hand, without idle, so its notice request is still pending
        // when it is destroyed.
        ActivityController<MessageNoticeActivity> notices = Robolectric.buildActivity(MessageNoticeActivity.class, nextStarted()).create().start().resume();
        notices.pause().stop().destroy();
        idle(); // the notices arrive after the screen is gone
        // Comparing with an empty list puts any collected errors into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void salespersonOpensTheCustomersPageWithTheCarsTheyLookedAtFromTheChat() {
        salespersonServes();
        ChatActivity buyer = buyerChat();
        // Opening the car detail as the buyer leaves the browsing record that the customer page
        // later lists first.
        open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1001"));
        send(buyer, "这台奥迪A4L还有吗？");
        logoutThroughSettings();
        ListView conversations = find(messagesTab(), ListView.class, null);
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        ChatActivity chat = follow(ChatActivity.class);
        // 客户资料 in the salesperson's chat opens the page of the customer on the other side.
        click(find(content(chat), Button.class, "客户资料"));
        ChatUserInfoActivity customer = follow(ChatUserInfoActivity.class);
        assertEquals("车友小王", ((TextView) customer.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(BUYER, ((TextView) customer.findViewById(R.id.tv_user_phone)).getText().toString());
        android.support.v7.widget.RecyclerView footprints = customer.findViewById(R.id.rv_browse);
        View latest = footprints.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奥迪 奥迪A4L", ((TextView) latest.findViewById(R.id.tv_car_name)).getText().toString());
    }
}
