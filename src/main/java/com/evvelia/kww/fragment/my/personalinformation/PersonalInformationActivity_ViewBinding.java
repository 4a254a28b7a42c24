/*
 * Connects PersonalInformationActivity's view fields to the views in its layout and later
 * disconnects them. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each ID in the given source and assigns it to the matching field,
 * passing a string that names that field for the error Utils.findRequiredViewAsType raises when a
 * view is missing or has the wrong type. unbind nulls every bound field and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.evvelia.kww.fragment.my.personalinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
	private PersonalInformationActivity target;

	@UiThread
	public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
		this.target = target;

		target.settingTvReturn = Utils.findRequiredViewAsType(source, R.id.setting_tv_return, "field 'settingTvReturn'", ImageView.class);
		target.personalInformationHeadportrait = Utils.findRequiredViewAsType(source, R.id.personal_information_headportrait, "field 'personalInformationHeadportrait'", RelativeLayout.class);
		target.settingNoAndOffReceiveMessage = Utils.findRequiredViewAsType(source, R.id.setting_no_and_off_receive_message, "field 'settingNoAndOffReceiveMessage'", ImageView.class);
		target.personalInformationName = Utils.findRequiredViewAsType(source, R.id.personal_information_name, "field 'personalInformationName'", RelativeLayout.class);
		target.userNameTv = Utils.findRequiredViewAsType(source, R.id.personal_information_name_tv, "field 'userNameTv'", TextView.class);
		target.userSignTv = Utils.findRequiredViewAsType(source, R.id.personal_information_usersign, "field 'userSignTv'", TextView.class);
		target.personalInformationPersonalizedSignature = Utils.findRequiredViewAsType(source, R.id.personal_information_personalized_signature, "field 'personalInformationPersonalizedSignature'", RelativeLayout.class);
		target.icon_head = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon_head'", ImageView.class);
		target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonalInformationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, which makes unbind one-shot; afterwards the
		// activity holds no references to these views.
		this.target = null;

		target.settingTvReturn = null;
		target.personalInformationHeadportrait = null;
		target.settingNoAndOffReceiveMessage = null;
		target.personalInformationName = null;
		target.userNameTv = null;
		target.userSignTv = null;
		target.personalInformationPersonalizedSignature = null;
		target.icon_head = null;
		target.rlPhone = null;
		target.tvPhone = null;
	}
}
