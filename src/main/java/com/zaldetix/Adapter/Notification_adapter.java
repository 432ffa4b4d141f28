/*
 * Shows notification feed entries as list rows: the other user's round profile picture, a sentence
 * built from the entry's feed type and first name, and a video thumbnail frame when the entry has
 * a video id. The profile picture and the thumbnail are fetched asynchronously through the
 * ImageLoader passed in. Tapping the profile picture opens a UserProfileFragment, and tapping the
 * frame opens a MyVideoDetailFragment for video-related entries; both are handed to the owning
 * NotificationFragment to swap in. The same substring test on the feed type decides whether the
 * play overlays show and whether the frame reacts to clicks.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Model.JNotification_Feed;
import com.zaldetix.main.MyVideoDetailFragment;
import com.zaldetix.main.NotificationFragment;
import com.zaldetix.main.R;
import com.zaldetix.main.UserProfileFragment;
import com.zaldetix.utils.RoundedImageView;

import java.util.ArrayList;

public class Notification_adapter extends BaseAdapter {

	Context context;
	ArrayList<JNotification_Feed.Feeds_cls> listNotificationFeed;
	NotificationFragment fragment;
	ImageLoader imageLoader;
	

	/**
	 * The image loader comes from the caller, and the feed list is kept by reference, not copied.
	 */
	public Notification_adapter(Context context, ArrayList<JNotification_Feed.Feeds_cls> listNotificationFeed, ImageLoader imgLoader, NotificationFragment fragment) {
		this.context = context;
		this.listNotificationFeed = listNotificationFeed;
		this.fragment = fragment;
		this.imageLoader = imgLoader;
	}

	@Override
	public int getCount() {
		return listNotificationFeed.size();
	}

	@Override
	public Object getItem(int arg0) {
		return listNotificationFeed.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so overlays hidden below for one entry never carry
		// over to another row.
		View view = mInflater.inflate(R.layout.inflator_feed_page, null);

		FrameLayout fl_feed_video = (FrameLayout) view
				.findViewById(R.id.fl_feed_video);
		ImageView iv_video_play = (ImageView) view
				.findViewById(R.id.iv_video_play);
		ImageView iv_overlap_image = (ImageView) view
				.findViewById(R.id.iv_overlap_image);
		
		final RoundedImageView img_profile_feed = (RoundedImageView) view
				.findViewById(R.id.img_profile_feed);
		final ImageView img_video_list = (ImageView) view
				.findViewById(R.id.img_video_list);
		final TextView txt_title_ist = (TextView) view
				.findViewById(R.id.txt_title_ist);
		
		// Declared final so the click listeners created below can still read them after getView
		// returns.
		final String video_id = listNotificationFeed.get(position).getVideoid();
		final String feed_type = listNotificationFeed.get(position).getFeedtype();
		String video_title = listNotificationFeed.get(position).getVideotitle();
		
		// The profile picture request goes straight to the loader; Volley may answer first without
		// a bitmap, so only a non-null one is set.
		imageLoader.get(listNotificationFeed.get(position).getProfileimgeurl(), new ImageLoader.ImageListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				 Log.e("Notification grid", "Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
				 if (response.getBitmap() != null) {
					 
					 img_profile_feed.setImageBitmap(response.getBitmap());
				 }
			}
		});
		
		// Feed types are compared ignoring case, so "LIKED YOU" and "liked you" both give the
		// first name followed by " liked you"; a type matching no branch shows the first name
		// alone.
		if(feed_type.equalsIgnoreCase("Profile View")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" visited your profile");
			
		} 
		else if(feed_type.equalsIgnoreCase("mutual attractions")){
			
			txt_title_ist.setText("Mutual attraction with "+listNotificationFeed.get(position).getvFirstName());
		}
		else if(feed_type.equalsIgnoreCase("liked you")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" liked you");	
			
		}
		else if(feed_type.equalsIgnoreCase("liked your video")){
			
			// The video title is wrapped in double quotes, so a title of Beach reads as the name,
			// then liked your video "Beach".
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+
								" liked your video \""+video_title+"\"");	
			
		}
		else if(feed_type.equalsIgnoreCase("liked video")){
			
			// "liked video" produces the same sentence as "liked your video".
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+
					" liked your video \""+video_title+"\"");	
		}
		else if(feed_type.equalsIgnoreCase("liked friendvideo")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+
					" liked your friend video \""+video_title+"\"");	
		}
		else if(feed_type.equalsIgnoreCase("Block User")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" has been blocked");
			
		}else if(feed_type.equalsIgnoreCase("photo Like")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" liked your photo" );
			
		}
		else if(feed_type.equalsIgnoreCase("photo upload")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" uploaded photo" );
			
		}else if(feed_type.equalsIgnoreCase("video upload")){
			
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName()+" uploaded video");
			
		}
		
		else {
			txt_title_ist.setText(listNotificationFeed.get(position).getvFirstName());
		}

		
		
		// A null or empty video id hides the thumbnail frame with INVISIBLE, which keeps its space
		// in the row.
		if (video_id != null) {
			if (video_id.equalsIgnoreCase("")) {
				fl_feed_video.setVisibility(View.INVISIBLE);
			} else {
				fl_feed_video.setVisibility(View.VISIBLE);
				String thumbImageUrl = listNotificationFeed.get(position).getVideoimageurl();
				if (thumbImageUrl != null
						&& !thumbImageUrl.equalsIgnoreCase("")) {
					getImageFromInternet(thumbImageUrl, img_video_list);
				}
				// Hide the play overlay for non-video feed entries
				if (feed_type != null
						&& !feed_type.equalsIgnoreCase("")
						&& !feed_type.contains("video")
						&& !feed_type.contains("videos") && !feed_type
								.contains("Video") && !feed_type
								.contains("Videos")) {
					// contains is case-sensitive, so "photo upload" and "VIDEO UPLOAD" both hide
					// the overlay and the play icon, while "liked your video" keeps them.
					iv_overlap_image.setVisibility(View.GONE);
					iv_video_play.setVisibility(View.GONE);
				}
			}
		} else {
			fl_feed_video.setVisibility(View.INVISIBLE);
		}
		fl_feed_video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This is the overlay test inverted: a null or empty type, or one without a video
				// substring, makes the click do nothing, so a thumbnail shown for a photo entry
				// never opens a video screen.
				if (feed_type == null
						|| feed_type.equalsIgnoreCase("")
						|| !(feed_type.contains("video")
								|| feed_type.contains("videos") || feed_type
								.contains("Video") || feed_type
								.contains("Videos"))) {
					return;
				}
				Fragment video_detail = new MyVideoDetailFragment();
				Bundle bundle = new Bundle();
				// The keys self, user_id and video_id become MyVideoDetailFragment's arguments,
				// and self is set to "no" on this path.
				bundle.putString("self", "no");
				bundle.putString("user_id", listNotificationFeed.get(position).getiUserId());
				bundle.putString("video_id",  listNotificationFeed.get(position).getVideoid());
				video_detail.setArguments(bundle);
				// Navigation is left to NotificationFragment, which receives the fragment with its
				// arguments already set.
				fragment.replaceFragmentVideoDetail(video_detail);
			}
		});

		img_profile_feed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the profile image URL, first name and user id so the profile screen is
				// built from this entry.
				Fragment user_detail = new UserProfileFragment();
				Bundle bundle = new Bundle();
				String imgurl = listNotificationFeed.get(position).getProfileimgeurl();
				String name = listNotificationFeed.get(position).getvFirstName();
				bundle.putString("imgurl", imgurl);
				bundle.putString("uname", name);
				bundle.putString("user_id", listNotificationFeed.get(position).getiUserId());
				user_detail.setArguments(bundle);
				fragment.replaceFragmentUserProfileDetail(user_detail);

			}
		});
		
		return view;
	}
	
	/**
	 * Skips a null or empty URL, logs load errors, and sets only a non-null bitmap on iv once the
	 * asynchronous request answers.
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
					if (response.getBitmap() != null) {

						iv.setImageBitmap(response.getBitmap());
					}
				}
			});
		}

	}


}
