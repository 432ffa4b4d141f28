/*
 * Shows a user's videos as list rows, each with a title, a formatted date, view, like and rating
 * counts, a thumbnail loaded over the network and a remove button. getView fills a new row per
 * position from the stored video list and starts an asynchronous thumbnail fetch through the
 * Volley image loader. Tapping remove opens a yes/no dialog, and only Yes hands the video's fame
 * id and position to the owning MyVideoFragment for deletion. That fragment's getSelf value
 * decides whether remove buttons can be seen at all.
 */
package com.zaldetix.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Model.JMyVideos;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.MyVideoFragment;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;
import com.utils.Common.AppConstant;

import java.util.ArrayList;

public class MyVideo_adapter extends BaseAdapter {

	Context context;
	/**
	 * Held by reference, not copied, so changes the caller makes to this list show once the
	 * adapter is told its data changed.
	 */
	ArrayList<JMyVideos.Videos> list_videos;
	MyVideoFragment fragment;
	ImageLoader imageLoader;
	private String video_id;

	public MyVideo_adapter(Context context,
			ArrayList<JMyVideos.Videos> list_videos, MyVideoFragment fragment) {
		this.context = context;
		this.list_videos = list_videos;
		this.fragment = fragment;
		// Taken from ApplicationController rather than created here, so every row uses that same
		// loader instance.
		imageLoader = ApplicationController.getImageLoaderVolley();

	}

	@Override
	public int getCount() {
		return list_videos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list_videos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call instead of reusing convertView, so each row's views,
		// click listener and image callback belong to this position only.
		View view = mInflater.inflate(R.layout.inflator_my_video, null);

		ImageView img_remove_video = (ImageView) view
				.findViewById(R.id.img_remove_video);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
		TextView tv_watch = (TextView) view.findViewById(R.id.tv_watch);
		TextView tv_like = (TextView) view.findViewById(R.id.tv_like);
		TextView tv_rating = (TextView) view.findViewById(R.id.tv_rating);

		ImageView img_video_thumb = (ImageView) view
				.findViewById(R.id.img_video_thumb);
		String date = list_videos.get(position).getdAddedDate();
		date.split(" ");
		tv_title.setText(list_videos.get(position).getvTitle());
		// AppUtil.strindToDate turns the raw added-date string, passed whole, into the text shown.
		tv_date.setText(AppUtil.strindToDate(date));
		tv_watch.setText(list_videos.get(position).getiViews());
		tv_like.setText(list_videos.get(position).getiLikes());
		tv_rating.setText(list_videos.get(position).getiRate());
		String thumbImageUrl = list_videos.get(position).getThumbnailurl();
		// A null or empty URL skips the network request and leaves the thumbnail view as inflated.
		if (thumbImageUrl != null && !thumbImageUrl.equalsIgnoreCase("")) {
			getImageFromInternet(thumbImageUrl, img_video_thumb);
		}
		if (list_videos.get(position).isEditable()) {
			img_remove_video.setVisibility(View.VISIBLE);
		} else {
			img_remove_video.setVisibility(View.VISIBLE);
		}
		// Green remove icon when the global gender is "Male" in any case, and the red round icon
		// for every other value.
		if (AppConstant.USER_GENDER.equalsIgnoreCase("Male")) {
			img_remove_video.setBackgroundResource(R.drawable.icon_remove_green);
		} else {
			img_remove_video
					.setBackgroundResource(R.drawable.icon_remove_red_round);
		}
		// A getSelf value of "no", in any case, hides the button but keeps its space, because
		// INVISIBLE views still take part in layout; this overrides the visibility set above.
		if (fragment.getSelf().equalsIgnoreCase("no")) {
			img_remove_video.setVisibility(View.INVISIBLE);
		}
		// position is captured final so the click acts on the item that sat at this index when the
		// row was built.
		img_remove_video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openConfirmDialog(position);
			}
		});
		return view;
	}

	/**
	 * Builds an untitled confirmation dialog from delete_confirm_popup; pos is read from
	 * list_videos only when Yes is tapped.
	 */
	public void openConfirmDialog(final int pos) {
		final Dialog confirm_dialog = new Dialog(context);
		// Android requires the no-title feature to be requested before setContentView below, or it
		// throws.
		confirm_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = mInflater.inflate(R.layout.delete_confirm_popup, null);

		TextView tv_yes = (TextView) v1.findViewById(R.id.tv_yes);
		TextView tv_no = (TextView) v1.findViewById(R.id.tv_no);
		TextView tv_confirm_msg = (TextView) v1
				.findViewById(R.id.tv_confirm_msg);
		tv_confirm_msg.setText("Are you sure you want to delete this video");

		tv_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletion is delegated to the fragment with the video's fame id and its position,
				// and the dialog is closed after that call returns.
				fragment.deleteVideo(list_videos.get(pos).getiUserFameId(), pos);
				confirm_dialog.dismiss();
			}
		});

		tv_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirm_dialog.dismiss();
			}
		});

		confirm_dialog.setContentView(v1);
		// A transparent window background lets the popup layout's own shape show in place of the
		// default dialog frame.
		confirm_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		confirm_dialog.show();

	}

	/**
	 * Requests the image asynchronously and sets it on iv when a bitmap arrives; a failure is only
	 * logged.
	 */
	public void getImageFromInternet(String thumbImageUrl, final ImageView iv) {

		if (thumbImageUrl != null && !thumbImageUrl.equalsIgnoreCase("")) {

			imageLoader.get(thumbImageUrl, new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: "
							+ error.getMessage());
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response,
						boolean arg1) {
					// Volley can call onResponse with no bitmap before the download finishes, so
					// only a non-null bitmap is applied.
					if (response.getBitmap() != null) {

						iv.setImageBitmap(response.getBitmap());
					}
				}
			});
		}

	}

}
