package com.zaldetix.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.utils.Common.AppConstant;
import com.utils.view.ViewFinder;

/**
 * Shown when a like makes a mutual attraction. Arguments: opposite and opposite_username (the
 * other user's picture URL and name) and own (the signed-in user's picture URL); the callers
 * also pass user_id and email.
 */
public class MutualAttractionDetailFragment extends Fragment {

	ViewFinder finder;
	ImageLoader imageLoader;
	String oppositeImage, oppositeName, ownImage;
	ImageView iv_mutual_own, iv_mutual_opposite;
	TextView txt_mutual_msg, txt_mutual_own_name, txt_mutual_opposite_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ApplicationController.getImageLoaderVolley();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mutual_attraction_detail, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		Bundle args = getArguments();
		if (args != null) {
			oppositeImage = args.getString("opposite");
			oppositeName = args.getString("opposite_username");
			ownImage = args.getString("own");
		}
		finder = new ViewFinder(view);
		iv_mutual_own = (ImageView) finder.find(R.id.iv_mutual_own);
		iv_mutual_opposite = (ImageView) finder.find(R.id.iv_mutual_opposite);
		txt_mutual_msg = (TextView) finder.find(R.id.txt_mutual_msg);
		txt_mutual_own_name = (TextView) finder.find(R.id.txt_mutual_own_name);
		txt_mutual_opposite_name = (TextView) finder.find(R.id.txt_mutual_opposite_name);

		txt_mutual_msg.setText("It's a mutual attraction! You and " + oppositeName
				+ " like each other.");
		// The signed-in user's name is the one the sliding menu shows.
		txt_mutual_own_name.setText(AppConstant.SLIDING_PROFILE_NAME);
		txt_mutual_opposite_name.setText(oppositeName);
		getImageFromInternet(ownImage, iv_mutual_own);
		getImageFromInternet(oppositeImage, iv_mutual_opposite);
		return view;
	}

	/**
	 * A null or empty url leaves the plain grey square.
	 */
	public void getImageFromInternet(String url, final ImageView iv) {
		if (url == null || url.equalsIgnoreCase("")) {
			return;
		}
		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("Mutual attraction", "Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				}
			}
		});
	}
}
