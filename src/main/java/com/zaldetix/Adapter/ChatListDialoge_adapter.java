/*
 * Shows chat dialogs as rows with a display name, the last message and the dialog type. For a
 * group dialog, the row uses the dialog's own name. For any other type, getView asks the
 * activity's ApplicationController for the opponent id, then looks that id up in the controller's
 * dialog-user map. Every row is inflated fresh and reads the dialog list by position on each call.
 */
package com.zaldetix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quickblox.chat.model.QBDialog;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.users.model.QBUser;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.R;

import java.util.List;

/**
 * A custom adapter class to hold quickblox dialogs list
 *
 */
public class ChatListDialoge_adapter extends BaseAdapter {

	private List<QBDialog> dataSource;
	private LayoutInflater inflater;
	private Activity ctx;

	public ChatListDialoge_adapter(List<QBDialog> dataSource,
			Activity activity) {

		this.dataSource = dataSource;

		this.inflater = LayoutInflater.from(activity);
		this.ctx = activity;

	}

	@Override
	public int getCount() {
		return dataSource.size();
	}

	@Override
	public Object getItem(int position) {
		return dataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This local inflater hides the field of the same name. Each call inflates a new view, so
		// convertView is never reused.
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.inflator_chat_list, null);

		TextView txt_user_name = (TextView) view
				.findViewById(R.id.txt_user_name);

		TextView txt_last_msg = (TextView) view.findViewById(R.id.txt_last_msg);
		TextView textViewGroupType = (TextView)view.findViewById(R.id.textViewGroupType);
		ImageView img_chat_user = (ImageView) view
				.findViewById(R.id.img_chat_user);
		ImageView img_online_list = (ImageView) view
				.findViewById(R.id.img_online_list);

		QBDialog dialog = dataSource.get(position);

		if (dialog.getType().equals(QBDialogType.GROUP)) {
			txt_user_name.setText(dialog.getName());

		} else {
			// The activity's Application must be an ApplicationController, or this cast throws
			// ClassCastException.
			Integer opponentID = ((ApplicationController) ctx
					.getApplication())
					.getOpponentIDForPrivateDialog(dialog);
			QBUser user = ((ApplicationController) ctx
					.getApplication()).getDialogsUsers().get(
					opponentID);
			// If the opponent is not in the map yet, the name view keeps whatever text the layout
			// defines.
			if (user != null) {
				// A non-null login wins over the full name. For example, a user with login null
				// and full name "Ann" shows "Ann".
				txt_user_name.setText(user.getLogin() == null ? user
						.getFullName() : user.getLogin());

			}
		}
		txt_last_msg.setText(dialog.getLastMessage());
		// The label is the enum constant's toString, so a group dialog shows "GROUP".
		textViewGroupType.setText(dialog.getType().toString());
		return view;
	}

}
