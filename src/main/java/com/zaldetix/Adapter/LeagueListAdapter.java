/*
 * Fills a numbered list of league videos, one freshly inflated row per call, with the title, a
 * short date, view, like and rating counts, and a thumbnail loaded through the shared Volley
 * ImageLoader. getView asks the fragment's getSelf before setting the remove icon's visibility,
 * and a tap on that icon opens the confirmation dialog built by openConfirmDialog. The video list
 * is held by reference, so the count follows whatever its owner puts in it.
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
import com.zaldetix.Model.JVideoCategoryWise;
import com.zaldetix.main.LeagueListFragment;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;

import java.util.ArrayList;

public class LeagueListAdapter extends BaseAdapter {

	Context context;
	ArrayList<JVideoCategoryWise.Return_video_category.Flirt_videolist> list_videos;
	LeagueListFragment fragment;
	ImageLoader imageLoader;

	public LeagueListAdapter(Context context, ArrayList<JVideoCategoryWise.Return_video_category.Flirt_videolist> list_videos, LeagueListFragment fragment, ImageLoader loader) {
		this.context = context;
		this.list_videos = list_videos;
		this.fragment = fragment;
		this.imageLoader = loader;
	}

	@Override
	public int getCount() {
        return list_videos.size();
		
	}

	@Override
	public Object getItem(int position) {
		return list_videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.inflator_my_video, null);
		final ImageView img_remove_video = (ImageView) gridView.findViewById(R.id.img_remove_video);
		TextView tv_title = (TextView) gridView.findViewById(R.id.tv_title);
		TextView tv_date = (TextView) gridView.findViewById(R.id.tv_date);
		TextView tv_watch = (TextView) gridView.findViewById(R.id.tv_watch);
		TextView tv_like = (TextView) gridView.findViewById(R.id.tv_like);
		TextView tv_rating = (TextView) gridView.findViewById(R.id.tv_rating);
		TextView txt_serial_no = (TextView) gridView.findViewById(R.id.txt_serial_no);
		// Serial numbers are one-based, so position 0 shows 1.
		txt_serial_no.setText(String.valueOf(position + 1));
		txt_serial_no.setVisibility(View.VISIBLE);
		final ImageView img_video_thumb = (ImageView) gridView.findViewById(R.id.img_video_thumb);

		// getdAddedDate must not be null. Splitting on a space keeps only the text before the
		// first space, so a value with a date and a time passes just the date part to
		// AppUtil.strindToDate, and a value with no space is passed whole.
		String[] date_arr = list_videos.get(position).getdAddedDate().split(" ");

		tv_title.setText(list_videos.get(position).getvTitle());
		tv_date.setText(AppUtil.strindToDate(date_arr[0]));
		tv_watch.setText(list_videos.get(position).getiViews());
		tv_like.setText(list_videos.get(position).getiLikes());
		tv_rating.setText(list_videos.get(position).getiRate());

		// getSelf must not return null, since equalsIgnoreCase is called on its result.
		if (fragment.getSelf().equalsIgnoreCase("no")) {
			img_remove_video.setVisibility(View.INVISIBLE);
		} else {
			img_remove_video.setVisibility(View.INVISIBLE);
		}

		// A null or empty large image URL leaves the thumbnail as the layout defines it; otherwise
		// the first callback may carry a null bitmap, which is skipped.
		if (list_videos.get(position).getLargeimageurl() != null && !list_videos.get(position).getLargeimageurl().equalsIgnoreCase("")) {
			imageLoader.get(list_videos.get(position).getLargeimageurl(), new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: " + error.getMessage());
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
					if (response.getBitmap() != null) {
						img_video_thumb.setImageBitmap(response.getBitmap());
					}
				}
			});
		}

		img_remove_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openConfirmDialog();
			}
		});

		return gridView;
	}

	/**
	 * Each call creates a new dialog. requestWindowFeature has to run before setContentView or
	 * Android throws, and the transparent window background means only the popup layout's own
	 * shape shows.
	 */
	public void openConfirmDialog() {
		final Dialog confirm_dialog = new Dialog(context);
		confirm_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.delete_confirm_popup, null);
		final TextView tv_yes = (TextView) v1.findViewById(R.id.tv_yes);
		final TextView tv_no = (TextView) v1.findViewById(R.id.tv_no);
		TextView tv_confirm_msg = (TextView) v1.findViewById(R.id.tv_confirm_msg);

		tv_confirm_msg.setText("Are you sure you want to delete this video");

		tv_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
		confirm_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirm_dialog.show();
	}
}
