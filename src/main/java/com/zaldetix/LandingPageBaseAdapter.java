/*
 * Binds an array of Users to landing-page cards. Each card shows the name, first name, city,
 * photo, like and video counts, and a thumbnail loaded through the supplied Volley ImageLoader.
 * Rows are reused through a holder stored as the view tag, and the holder also keeps the row's
 * pending thumbnail request so it can be cancelled. getCount and getItem index the array directly,
 * so positions run from 0 to its length minus one.
 */
package com.zaldetix;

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
import com.zaldetix.Model.Users;
import com.zaldetix.main.R;
import com.zaldetix.utils.RoundedCornerImageView;

public class LandingPageBaseAdapter extends BaseAdapter {

	Context context;
	int layoutResourceId;
	Users[] userArray = null;

	ImageLoader imageLoader;

	public LandingPageBaseAdapter(Context context, Users[] users,
			ImageLoader imageloader) {

		this.context = context;
		this.userArray = users;
		this.imageLoader = imageloader;

	}

	@Override
	public int getCount() {

		return userArray.length;
	}

	@Override
	public Users getItem(int position) {
		return userArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent drops the layout_ params of the layout's root.
			row = inflater.inflate(R.layout.custom_photo_landingpage_1, null);

			holder = new WeatherHolder();

			holder.img_profile_pic = (RoundedCornerImageView) row
					.findViewById(R.id.iv_profile_photo_rounded);
			holder.txtTitle = (TextView) row.findViewById(R.id.tv_name_);
			holder.tv_name_ = (TextView) row.findViewById(R.id.tv_name_);
			holder.tv_add_ = (TextView) row.findViewById(R.id.tv_add_);
			holder.tv_like_landing = (TextView) row
					.findViewById(R.id.tv_like_landing);
			holder.tv_came_watch = (TextView) row
					.findViewById(R.id.tv_came_watch);
			holder.tv_video_like = (TextView) row
					.findViewById(R.id.tv_video_landing);
			holder.tv_mutual = (TextView) row.findViewById(R.id.tv_mutual);

			holder.imageLike = (ImageView) row.findViewById(R.id.iv_like);
			holder.imagePass = (ImageView) row.findViewById(R.id.iv_dislike);

			row.setTag(holder);
		} else {
			holder = (WeatherHolder) row.getTag();
		}

		// The position indexes the array directly. A position outside the array throws
		// ArrayIndexOutOfBoundsException.
		Users users = userArray[position];

		holder.txtTitle.setText(users.getName());
		holder.tv_name_.setText(users.getVFirstName());
		holder.tv_add_.setText(users.getVCity());

		holder.tv_came_watch.setText(users.getTotal_photo_count());
		holder.tv_like_landing.setText(users.getUser_like());

		holder.tv_video_like.setText(users.getTotal_video_count());

		final WeatherHolder finalHolder = holder;
		// A recycled row drops the picture request of the user it showed before, so that picture
		// can't land on this user. With no thumbnail URL no request is made, so a recycled row
		// keeps whatever picture it showed before.
		if (holder.imageContainer != null) {
			holder.imageContainer.cancelRequest();
		}
		// Only a null URL skips the request.
		if (users.getThumbnailurl() != null) {
			// The container is kept so the next bind of this row can cancel this request.
			holder.imageContainer = imageLoader.get(users.getThumbnailurl(),
					new ImageLoader.ImageListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

							Log.e("My photo grid",
									"Image Load Error: " + error.getMessage());

						}

						@Override
						public void onResponse(ImageLoader.ImageContainer response,
								boolean arg1) {
							// Skips Volley's immediate null-bitmap call for an uncached image, so
							// the row keeps its current picture until the thumbnail arrives.
							if (response.getBitmap() != null) {
								finalHolder.img_profile_pic.setImageBitmap(response.getBitmap());
							}

						}
					});
		}
		return row;
	}

	/**
	 * Views looked up once when a row is created, plus that row's current image request.
	 */
	static class WeatherHolder {

		TextView txtTitle;
		ImageView imgIcon;
		TextView tv_name_;
		TextView tv_add_;
		TextView tv_like_landing;
		TextView tv_came_watch;
		ImageView imageLike;
		ImageView imagePass;
		RoundedCornerImageView img_profile_pic;
		TextView tv_video_like;
		TextView tv_mutual;
		ImageLoader.ImageContainer imageContainer;

	}
}
