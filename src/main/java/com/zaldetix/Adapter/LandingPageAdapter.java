/*
 * Builds the profile cards of the landing screen from a list of Users, sizes each card as a fixed
 * share of the screen, and recycles rows through a WeatherHolder. The constructor works out the
 * card size once, in pixels. getView applies that size only when it inflates a new row, then fills
 * the text fields and loads the user's large image through the shared Volley ImageLoader. Each
 * holder keeps the ImageContainer of its last request so that a recycled row can cancel it before
 * asking for the next user's picture.
 */
package com.zaldetix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Model.Users;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.RoundedCornerImageView;
import com.zaldetix.utils.ScreenUtils;

import java.util.List;

public class LandingPageAdapter extends ArrayAdapter<Users> {
	Context context;
	ImageLoader imageLoader;
	int layoutResourceId;
	List<Users> listUser;
	int heightDevice = 0;
	int widthDevice = 0;
	int margin_top;
	Point screenDimensionsInDIP;

	public LandingPageAdapter(Context context, int layoutResourceId, List<Users> data, ImageLoader loader) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.listUser = data;
		this.imageLoader = loader;
		// each card takes 54% of the screen height and 85% of its width
		screenDimensionsInDIP = ScreenUtils.getScreenDimensionsInDIP(context);
		widthDevice = screenDimensionsInDIP.x;
		heightDevice = screenDimensionsInDIP.y;
		// Integer arithmetic truncates before the pixel conversion: a 360 x 640 dip screen gives
		// 640 * 54 / 100 = 345 dip high and 360 * 85 / 100 = 306 dip wide.
		heightDevice = (heightDevice * 54 / 100);
		widthDevice = (widthDevice * 85 / 100);
		heightDevice = ScreenUtils.convertDIPToPixels(context, heightDevice);
		widthDevice = ScreenUtils.convertDIPToPixels(context, widthDevice);
		margin_top = ScreenUtils.convertDIPToPixels(context, 10);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			// The adapter's context must be an Activity, or this cast throws.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			// Inflating against parent without attaching gives the row the parent's layout params,
			// so the parent must produce FrameLayout.LayoutParams. They are edited in place, and
			// recycled rows keep the size set here.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) row.getLayoutParams();
			params.height = heightDevice;
			params.width = widthDevice;

			holder = new WeatherHolder();
			holder.img_profile_pic = (RoundedCornerImageView) row.findViewById(R.id.iv_profile_photo_rounded);
			holder.tv_name_ = (TextView) row.findViewById(R.id.tv_name_);
			holder.tv_add_ = (TextView) row.findViewById(R.id.tv_add_);
			holder.tv_like_landing = (TextView) row.findViewById(R.id.tv_like_landing);
			holder.tv_came_watch = (TextView) row.findViewById(R.id.tv_came_watch);
			holder.tv_video_like = (TextView) row.findViewById(R.id.tv_video_landing);
			holder.tv_mutual = (TextView) row.findViewById(R.id.tv_mutual);
			holder.imageLike = (ImageView) row.findViewById(R.id.iv_like);
			holder.imagePass = (ImageView) row.findViewById(R.id.iv_dislike);

			row.setTag(holder);
		} else {
			holder = (WeatherHolder) row.getTag();
		}

		Users users = listUser.get(position);

		String firstName = users.getVFirstName();
		String vCity = users.getVCity();
		// getVFirstName must not return null, because only the city is null-checked; names and
		// cities longer than 12 characters are shortened by AppUtil.
		if (firstName.length() > 12) {
			firstName = AppUtil.getStringOverTwelveCharcter(firstName);
		}

		if (vCity != null && vCity.length() > 12) {
			vCity = AppUtil.getStringOverTwelveCharcter(vCity);
		}

		holder.tv_name_.setText(firstName + " ," + users.getAge());
		holder.tv_add_.setText(vCity);
		holder.tv_came_watch.setText(users.getTotal_photo_count());
		holder.tv_like_landing.setText(users.getUser_like());
		holder.tv_video_like.setText(users.getTotal_video_count());
		holder.tv_mutual.setText(users.getTot_mutual_attr());

		// A reused row drops the picture request of the user it showed before, so that picture
		// can't land on this user.
		if (holder.imageContainer != null) {
			holder.imageContainer.cancelRequest();
		}
		if (users.getLargeimageurl() != null) {
			// The listener needs a final copy to reach this row's holder.
			final WeatherHolder finalHolder = holder;
			holder.imageContainer = imageLoader.get(users.getLargeimageurl(), new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: " + error.getMessage());
					finalHolder.img_profile_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_small));
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
					if (response.getBitmap() != null) {
						finalHolder.img_profile_pic.setImageBitmap(response.getBitmap());
					} else {
						finalHolder.img_profile_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_small));
					}
				}
			});
		} else {
			// With no URL, the holder keeps its old container, which was already cancelled above.
			holder.img_profile_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_small));
		}

		return row;
	}

	static class WeatherHolder {
		RoundedCornerImageView img_profile_pic;
		ImageView imgIcon, imageLike, imagePass;
		TextView tv_name_, tv_add_, tv_like_landing, tv_came_watch, tv_video_like, tv_mutual;
		ImageLoader.ImageContainer imageContainer;
	}
}
