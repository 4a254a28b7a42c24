/*
 * Supplies the chat row and the tap and receive behaviour for product messages. Each message gets
 * an EaseChatRowProduct. A tap reads the message's "Info" attribute as JSON into an EaseProduct
 * and opens one of two car detail screens, chosen from a stored user status. Received messages are
 * acknowledged.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.EaseProduct;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowProduct;
import com.hyphenate.exceptions.HyphenateException;

public class EaseChatProductPresenter extends EaseChatRowPresenter {
	private static final String TAG = "EaseChatProductPresenter";

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatRowProduct(cxt, message, position, adapter);
	}

	@Override
	public void onBubbleClick(EMMessage message) {
		// A missing attribute (HyphenateException) or malformed JSON is printed and nothing opens.
		// A null parse result, as Gson gives for empty input, returns quietly.
		try {
			String infoStr = message.getStringAttribute("Info");
			EaseProduct value = new Gson().fromJson(infoStr, EaseProduct.class);
			if (value == null) {
				return;
			}
			// A stored userStatus of 0, or no stored value since 0 is the default, opens the first
			// detail screen. Any other value, such as 1 or -1, opens the sales detail screen. Both
			// screens get the product id as the string extra "carId".
			int roleJurisdiction = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("userStatus", 0);

			// 执行跳转操作
			if (roleJurisdiction == 0) {
				Intent intent = new Intent("com.evvelia.kww.fragment.home.details.NewCarDetailActivity");
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.putExtra("carId", String.valueOf(value.getId()));
				getContext().startActivity(intent);
			} else {
				Intent intent = new Intent("com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity");
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.putExtra("carId", String.valueOf(value.getId()));
				getContext().startActivity(intent);
			}

		} catch (HyphenateException | JsonParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void handleReceiveMessage(EMMessage message) {
        // send ack for chat.
        if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
				EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else {
			EaseDingMessageHelper.get().sendAckMessage(message);
		}
	}
}
