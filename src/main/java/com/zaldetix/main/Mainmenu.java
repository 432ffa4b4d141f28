package com.zaldetix.main;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.slidingmenu.lib.SlidingMenu;
import com.utils.Common.AppConstant;

/**
 * The main screen: the sliding menu beside a content frame where the screens swap in, and an
 * action bar with the logo (opens and closes the menu) and three image buttons. Each screen sets
 * the buttons' icon, tag and visibility; a click that no screen took over opens by tag.
 */
public class Mainmenu extends FragmentActivity implements OnClickListener {

	public static FragmentManager fragmentManager;
	private SlidingMenu slidingMenu;
	public ImageButton ib_user_video_action_bar, ib_userphoto_action_bar, ib_userinfo_action_bar;
	public ImageView img_logo_action_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		fragmentManager = getSupportFragmentManager();
		slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar);
		View bar = actionBar.getCustomView();
		img_logo_action_bar = (ImageView) bar.findViewById(R.id.img_logo_action_bar);
		ib_user_video_action_bar = (ImageButton) bar.findViewById(R.id.ib_user_video_action_bar);
		ib_userphoto_action_bar = (ImageButton) bar.findViewById(R.id.ib_userphoto_action_bar);
		ib_userinfo_action_bar = (ImageButton) bar.findViewById(R.id.ib_userinfo_action_bar);
		img_logo_action_bar.setOnClickListener(this);
		ib_user_video_action_bar.setOnClickListener(this);
		ib_userphoto_action_bar.setOnClickListener(this);
		ib_userinfo_action_bar.setOnClickListener(this);

		fragmentManager.beginTransaction().replace(R.id.menu_frame, new SlidingMenuFragment()).commit();
		// A tapped push notification brings its message: the chats open
		Fragment first = getIntent().getStringExtra("message") != null ? new ChatUsersList() : new LandingListLikeTest(0);
		fragmentManager.beginTransaction().replace(R.id.content_frame, first, first.getClass().getName()).commit();
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/**
	 * The screen shown before goes on the back stack, so back and the screens' cancel return to it.
	 */
	public void switchContent(Fragment fragment, String tag) {
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(null).commit();
		slidingMenu.showContent();
	}

	/**
	 * The buttons most screens show: chats, record a video and notifications, each opened by tag.
	 */
	public void showTaggedButtons() {
		ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
		ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
		ib_user_video_action_bar.setVisibility(View.VISIBLE);
		ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_upload_video);
		ib_userphoto_action_bar.setTag(AppConstant.CAPTURE_VIDEO_CONST);
		ib_userphoto_action_bar.setVisibility(View.VISIBLE);
		ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
		ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
		ib_userinfo_action_bar.setVisibility(View.VISIBLE);
		img_logo_action_bar.setVisibility(View.VISIBLE);
		ib_user_video_action_bar.setOnClickListener(this);
		ib_userphoto_action_bar.setOnClickListener(this);
		ib_userinfo_action_bar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == img_logo_action_bar) {
			slidingMenu.toggle();
			return;
		}
		Object tag = v.getTag();
		Fragment fragment = null;
		if (AppConstant.CHATS_CONST.equals(tag))
			fragment = new ChatUsersList();
		else if (AppConstant.NOTIFICATION_CONST.equals(tag))
			fragment = new NotificationFragment();
		else if (AppConstant.CAPTURE_VIDEO_CONST.equals(tag))
			fragment = new CaptureVideoFragment();
		else if (AppConstant.BACK_CONST.equals(tag))
			onBackPressed();
		if (fragment != null)
			switchContent(fragment, fragment.getClass().getName());
	}
}
