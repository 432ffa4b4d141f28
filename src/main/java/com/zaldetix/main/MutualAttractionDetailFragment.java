package com.zaldetix.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.utils.Common.AppConstant;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

/**
 * Shown when a like makes a mutual attraction. Arguments: user_id (the other user), opposite and
 * opposite_username (their picture URL and name), own (the signed-in user's picture URL) and
 * email (the signed-in user's address).
 */
public class MutualAttractionDetailFragment extends Fragment implements View.OnClickListener {

	private final String TAG = MutualAttractionDetailFragment.class.getName();
	ViewFinder finder;
	ImageLoader imageLoader;
	String oppositeUserId, oppositeImage, oppositeName, ownImage;
	ImageView iv_mutual_own, iv_mutual_opposite;
	TextView txt_mutual_msg, txt_mutual_own_name, txt_mutual_opposite_name;
	Button btn_mutual_view_profile, btn_mutual_keep_browsing;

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
			oppositeUserId = args.getString("user_id");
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
		btn_mutual_view_profile = (Button) finder.find(R.id.btn_mutual_view_profile);
		btn_mutual_keep_browsing = (Button) finder.find(R.id.btn_mutual_keep_browsing);

		txt_mutual_msg.setText("It's a mutual attraction! You and " + oppositeName
				+ " like each other.");
		// The signed-in user's name is the one the sliding menu shows.
		txt_mutual_own_name.setText(AppConstant.SLIDING_PROFILE_NAME);
		txt_mutual_opposite_name.setText(oppositeName);
		getImageFromInternet(ownImage, iv_mutual_own);
		getImageFromInternet(oppositeImage, iv_mutual_opposite);

		btn_mutual_view_profile.setOnClickListener(this);
		btn_mutual_keep_browsing.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mutual_view_profile:
			Fragment profile = new UserProfileFragment();
			Bundle bundle = new Bundle();
			bundle.putString("user_id", oppositeUserId);
			bundle.putString("imgurl", oppositeImage);
			bundle.putString("uname", oppositeName);
			profile.setArguments(bundle);
			replaceFragment(profile);
			break;
		case R.id.btn_mutual_keep_browsing:
			replaceFragment(new LandingListLikeTest(0));
			break;
		default:
			break;
		}
	}

	public void replaceFragment(final Fragment fragment) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fragment,
						MutualAttractionDetailFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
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
