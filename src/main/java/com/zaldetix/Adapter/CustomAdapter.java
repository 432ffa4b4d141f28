/*
 * ArrayAdapter over a Users array. It inflates the given layout, sets a background on the rounded
 * profile image, and caches that view in a holder stored as the row's tag. Rows carry no
 * per-position data: they show only the inflated layout and that background.
 */
package com.zaldetix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetix.Model.Users;
import com.zaldetix.main.R;
import com.zaldetix.utils.RoundedCornerImageView;

public class CustomAdapter extends ArrayAdapter<Users> {

	Context context;
	int layoutResourceId;
	Users[] users = null;
	String test = null;

	public CustomAdapter(Context context, int layoutResourceId,
			Users[] users,String test) {
		super(context, layoutResourceId, users);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.users = users;
		this.test = test;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			// The context must be an Activity, or this cast throws ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new WeatherHolder();
			holder.img_profile_pic = (RoundedCornerImageView)row.findViewById(R.id.iv_profile_photo_rounded);
			// The background is set only when a row is first created. Reused rows keep it from
			// then on.
			holder.img_profile_pic.setBackgroundResource(R.drawable.icon_back);
			row.setTag(holder);
		} else {
			holder = (WeatherHolder) row.getTag();
		}

		return row;
	}

	/**
	 * Holds views looked up once per row, so reused rows can skip findViewById.
	 */
	static class WeatherHolder {
		ImageView imgIcon;
		TextView txtTitle;
		RoundedCornerImageView img_profile_pic;
	}
}
