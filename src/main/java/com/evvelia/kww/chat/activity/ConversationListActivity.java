/*
 * Hosts the conversation list fragment and keeps it current by calling its refresh method. Refresh
 * runs whenever the chat SDK reports message activity, a local broadcast announces a contact or
 * group change, or a 2.x data migration succeeds. Message callbacks are registered only between
 * onResume and onPause. Client, multi-device and broadcast listeners live from onCreate to
 * onDestroy. Contact removal and one group event reach the open ChatActivity through its static
 * instance and close it, and this activity publishes itself the same way through activityInstance.
 */
package com.evvelia.kww.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.chat.fragment.ConversationListFragment;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.ToastUtils;

import java.util.List;

public class ConversationListActivity extends BaseActivity implements EMMessageListener {

	private ConversationListFragment conversationListFragment;
	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver broadcastReceiver;
	private MyMultiDeviceListener multiDeviceListener;
	/**
	 * Static handle to the live activity. It is set in onCreate and cleared in onDestroy, so it is
	 * null whenever no instance is alive.
	 */
	public static ConversationListActivity activityInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_convertion_activity_chat);

		activityInstance = this;
		conversationListFragment = new ConversationListFragment();
		conversationListFragment.setArguments(getIntent().getExtras()); // 设置参数
		getSupportFragmentManager().beginTransaction().add(R.id.container, conversationListFragment).commit();
		registerBroadcastReceiver();
		//联系人监听
		EMClient.getInstance().contactManager().setContactListener(new MyContactListener());

		EMClient.getInstance().addClientListener(clientListener);
		multiDeviceListener = new MyMultiDeviceListener();
		EMClient.getInstance().addMultiDeviceListener(multiDeviceListener);
	}

	/**
	 * Built as a field initializer, so the same listener object exists before onCreate registers
	 * it and is the instance onDestroy removes.
	 */
	EMClientListener clientListener = new EMClientListener() {
		@Override
		public void onMigrate2x(boolean success) {
			// A successful migration also reloads the list. A failed one only shows the toast.
			ToastUtils.show("onUpgradeFrom 2.x to 3.x " + (success ? "success" : "fail"));
			if (success) {
				if (conversationListFragment != null) {
					conversationListFragment.refresh();
				}
			}
		}
	};

	/**
	 * Left empty without calling super, so a new intent delivered to an existing instance neither
	 * replaces getIntent nor reaches the fragment.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
	}


	/**
	 * Every message callback here ignores its payload and reloads the whole list. Each is guarded
	 * in case the fragment is not yet created.
	 */
	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	@Override
	public void onMessageRead(List<EMMessage> messages) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	@Override
	public void onMessageDelivered(List<EMMessage> message) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	@Override
	public void onMessageRecalled(List<EMMessage> messages) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	@Override
	public void onMessageChanged(EMMessage message, Object change) {
		if (conversationListFragment != null) {
			conversationListFragment.refresh();
		}
	}

	/**
	 * Listens only on the app-local broadcast bus for the two action strings. Any intent carrying
	 * either action just triggers a refresh.
	 */
	private void registerBroadcastReceiver() {
		broadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_contact_changed");
		intentFilter.addAction("action_group_changed");
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (conversationListFragment != null) {
					conversationListFragment.refresh();
				}
				intent.getAction();
			}
		};
		broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Adding the listener here and removing it in onPause means message-driven refreshes
		// happen only while this screen is in the foreground.
		EMClient.getInstance().chatManager().addMessageListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EMClient.getInstance().chatManager().removeMessageListener(this);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly rather than going through the default back handling.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Removes the client and multi-device listeners and the local receiver registered in
		// onCreate. The message listener was already removed in onPause.
		super.onDestroy();
		activityInstance = null;
		EMClient.getInstance().removeClientListener(clientListener);
		EMClient.getInstance().removeMultiDeviceListener(multiDeviceListener);
		unregisterBroadcastReceiver();
	}

	private void unregisterBroadcastReceiver() {
		broadcastManager.unregisterReceiver(broadcastReceiver);
	}

	public class MyContactListener implements EMContactListener {
		@Override
		public void onContactAdded(String username) {}
		@Override
		public void onContactDeleted(final String username) {
			
			// The work is posted to the UI thread before finishing an activity or showing a toast.
			// Only a ChatActivity chatting with the deleted username is closed; other chats stay
			// open.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
							username.equals(ChatActivity.activityInstance.toChatUsername)) {

						String removedText = getResources().getString(R.string.have_you_removed);
						ToastUtils.show(ChatActivity.activityInstance.getToChatUsername() + removedText);
						ChatActivity.activityInstance.finish();
					}			
				}
			});
		}
		@Override
		public void onContactInvited(String username, String reason) {}
		@Override
		public void onFriendRequestAccepted(String username) {}
		@Override
		public void onFriendRequestDeclined(String username) {}
	}

	/**
	 * Contact events are only logged by their event code. Group events close the open chat screen
	 * when the code matches.
	 */
	public class MyMultiDeviceListener implements EMMultiDeviceListener{

		@Override
		public void onContactEvent(int i, String s, String s1) {
			MyLog.e("event", String.valueOf(i));
		}

		@Override
		public void onGroupEvent(int event, String s, List<String> list) {
			// 13: group left on another device
			if (event == 13) {
				// Finishes whatever chat is open without checking which group the event names.
				if (ChatActivity.activityInstance != null) {
					ChatActivity.activityInstance.finish();
				}
			}
		}
	}

	
}
