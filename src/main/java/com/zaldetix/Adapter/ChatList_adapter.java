/*
 * Builds chat-list rows from UserScrino entries. Each row shows the first name, the last name
 * (placed in the last-message view), an unread-count badge, an online or offline icon, and a
 * profile picture. The constructor takes the shared Volley ImageLoader from ApplicationController
 * and reads the stored user id from preferences. getView inflates a new row every time. When the
 * entry has an image URL, getView starts a load whose callback writes into that row's own image
 * view.
 */
package com.zaldetix.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.zaldetix.Model.UserScrino;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.R;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.RequestParams;

import java.util.List;

public class ChatList_adapter extends BaseAdapter {

	Context context;

	protected Gson gson;

	ImageLoader imageLoader;

	private String userId;

	private ProgressDialog pd;
	RequestParams rp;
	List<UserScrino> listUserScringo;

	public ChatList_adapter(Context mContext, List<UserScrino> aListUserScringo) {
		context = mContext;
		listUserScringo = aListUserScringo;
		imageLoader = ApplicationController.getImageLoaderVolley();

		// If the preference is missing, the user id falls back to an empty string.
		userId = PrefUtils.getString(mContext, "userid", "");

	}

	@Override
	public int getCount() {
		return listUserScringo.size();
	}

	@Override
	public Object getItem(int position) {
		return listUserScringo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows are never reused, so a late image response can only land on the view it was
		// requested for.
		View view = inflater.inflate(R.layout.inflator_chat_list, null);

		TextView txt_user_name = (TextView) view
				.findViewById(R.id.txt_user_name);

		TextView txt_last_name = (TextView) view.findViewById(R.id.txt_last_msg);
		TextView tv_unread_msg = (TextView) view.findViewById(R.id.tv_unread_msg);
		ImageView img_chat_user = (ImageView) view
				.findViewById(R.id.img_chat_user);
		ImageView img_online_list = (ImageView) view
				.findViewById(R.id.img_online_list);

		UserScrino item = listUserScringo.get(position);
		String img_url = item.getLargeimageurl();

		txt_user_name.setText(item.getVFirstName());
		txt_last_name.setText(item.getVLastName());
		// A count of 0 hides the badge with INVISIBLE, which keeps its space so the row layout
		// does not shift. A count of 3 shows "3".
		if(item.getUnread_msg_count()==0)
		{
			tv_unread_msg.setVisibility(View.INVISIBLE);
		}else
		{
			tv_unread_msg.setText(String.valueOf(item.getUnread_msg_count()));
			tv_unread_msg.setVisibility(View.VISIBLE);
		}
		// The status match ignores case, so "ONLINE" also gets the online icon. Any other value
		// shows offline, and a null status throws.
		if (item.getCstatus().equalsIgnoreCase("online")) {
			img_online_list
					.setBackgroundResource(R.drawable.icon_onlin);
		} else {

			img_online_list
					.setBackgroundResource(R.drawable.icon_offlin);
		}
		// With a null or empty URL no load starts, and the image view keeps the layout's default
		// image.
		if (img_url != null && !img_url.equalsIgnoreCase("")) {

			getImageFromInternet(img_url, img_chat_user);
		}

		return view;
	}

	/**
	 * Volley may call onResponse right away, during get, with a cached bitmap. It may also call it
	 * right away with a null bitmap, then call it again once the download finishes.
	 */
	public void getImageFromInternet(String url, final ImageView iv) {
		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				// Failures are only logged, and the image view is left as it is.
				Log.e("Mutual attraction",
						"Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

				// Skips the immediate null-bitmap call Volley makes when the image is not cached
				// yet.
				if (response.getBitmap() != null) {

					iv.setImageBitmap(response.getBitmap());
				}

			}
		});
	}

}
