/*
 * Shows imported contacts as numbered rows with an email, a name and a checkbox, and reports each
 * user tick back to InviteFromSocialWebsiteFragment. The type string given at construction decides
 * which fragment callback a click reaches: "member" goes to setCheckBoxStatus and "invite" to
 * setCheckBoxStatusForInviteButton. The adapter sets the box from the item's isSelected flag but
 * never writes that flag itself, so the selection state is held outside this class.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldetix.Model.JInviteGmail;
import com.zaldetix.main.InviteFromSocialWebsiteFragment;
import com.zaldetix.main.R;

import java.util.ArrayList;

public class InviteSocialWebAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<JInviteGmail.member> list_friend;
	InviteFromSocialWebsiteFragment fr_invite_web;
	String typeMemberOrInvite;

	public InviteSocialWebAdapter(Context context, ArrayList<JInviteGmail.member> values, InviteFromSocialWebsiteFragment fr_invite_web, String type) {
		this.context = context;
		this.list_friend = values;
		this.fr_invite_web = fr_invite_web;
		this.typeMemberOrInvite = type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.inflator_invite_social_website, null);
		TextView txt_invite_emailid = (TextView) gridView.findViewById(R.id.txt_invite_emailid);
		TextView txt_serial_no = (TextView) gridView.findViewById(R.id.txt_serial_no);
		TextView txt_invite_username = (TextView) gridView.findViewById(R.id.txt_invite_username);
		final CheckBox cb_invite = (CheckBox) gridView.findViewById(R.id.cb_invite);

		String first_name = list_friend.get(position).getvFirstName();
		String last_name = list_friend.get(position).getvLastName();
		txt_invite_emailid.setText(list_friend.get(position).getvEmail());
		// The name is the first and last names joined by one space, the first name alone when the
		// last is null, and empty when the first is null, whatever the last name holds.
		if (first_name != null) {
			if (last_name != null) {
				txt_invite_username.setText(first_name + " " + last_name);
			} else
				txt_invite_username.setText(first_name);
		} else {
			txt_invite_username.setText("");
		}
		txt_serial_no.setText(String.valueOf(position + 1));

		if (list_friend.get(position).isSelected()) {
			cb_invite.setChecked(true);
		} else {
			cb_invite.setChecked(false);
		}

		// An OnClickListener fires only on user taps, so the setChecked calls above never notify
		// the fragment. By the time it runs the box has already toggled, so isChecked() gives the
		// new state. A type other than member or invite, in any letter case, leaves the fragment
		// uninformed.
		cb_invite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (typeMemberOrInvite.equalsIgnoreCase("member")) {
					if (cb_invite.isChecked()) {
						fr_invite_web.setCheckBoxStatus(position, true);
					} else {
						fr_invite_web.setCheckBoxStatus(position, false);
					}
				} else if (typeMemberOrInvite.equalsIgnoreCase("invite")) {
					if (cb_invite.isChecked()) {
						fr_invite_web.setCheckBoxStatusForInviteButton(position, true);
					} else {
						fr_invite_web.setCheckBoxStatusForInviteButton(position, false);
					}
				}

			}
		});
		return gridView;
	}

	@Override
	public int getCount() {
		return list_friend.size();
	}

	@Override
	public JInviteGmail.member getItem(int position) {
		return list_friend.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
