/*
 * Fills a list with one row per Users entry from search results, showing name and age, a
 * thumbnail, and a sentence built from what the user wants to do, with whom and where. getView
 * reads each entry by position and starts an asynchronous image fetch through the shared Volley
 * ImageLoader. It then hands the sentence pieces to UserProfileFragment.setMeetAttraction, which
 * writes them into the row's sub-title view. The mutual-activity toggle and online icon are forced
 * into a fixed hidden, off state, and callMutuActivity does nothing, so rows here cannot change
 * anything. The progress dialog methods share the single pd field.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.zaldetix.Model.JSetMutualActivity;
import com.zaldetix.Model.Users;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.MutualAttraction;
import com.zaldetix.main.R;
import com.zaldetix.main.UserProfileFragment;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;

import java.util.ArrayList;

public class MutualAttactionForSearch_adapter extends BaseAdapter {

	Context context;
	/**
	 * Backing list read by position; getCount and getItem go straight to it.
	 */
	ArrayList<Users> list_mutuattr;
	ImageLoader imageLoader;
	RequestParams rp;
	MutualAttraction fragment;
	private ProgressDialog pd;
	private boolean isSetMutualActivity = false;

	private String userId;

	protected Gson gson;

	public MutualAttactionForSearch_adapter(Context context,
			ArrayList<Users> list_mutuattr, MutualAttraction fragment) {

		this.context = context;
		this.list_mutuattr = list_mutuattr;

		this.fragment = fragment;
		rp = new RequestParams();

		imageLoader = ApplicationController.getImageLoaderVolley();
		// Logged-in user id, read once at construction and empty when none is stored; later
		// preference changes are not seen by this adapter.
		userId = PrefUtils.getString(context, "userid", "");
	}

	@Override
	public int getCount() {
		return list_mutuattr.size();
	}

	@Override
	public Object getItem(int position) {
		return list_mutuattr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated on every call and convertView is ignored, so nothing set on one
		// row carries into another.
		View view = mInflater.inflate(R.layout.inflator_mutual_intraction, null);

		TextView tv_turn_off_msg = (TextView) view
				.findViewById(R.id.tv_turn_off_msg);

		TextView txt_title_ist = (TextView) view
				.findViewById(R.id.txt_title_ist);
		TextView txt_date_sub = (TextView) view
				.findViewById(R.id.txt_date_sub);
		TextView txt_sub_title = (TextView) view
				.findViewById(R.id.txt_sub_title);
		ImageView img_mutu_attr = (ImageView) view
				.findViewById(R.id.img_mutu_attr);
		ImageView img_tog_list = (ImageView) view
				.findViewById(R.id.img_tog_list);
		ImageView img_online_list = (ImageView) view
				.findViewById(R.id.img_online_list);

		String user_name = list_mutuattr.get(position).getVFirstName();

		String age = list_mutuattr.get(position).getAge();

		String img_url = list_mutuattr.get(position).getThumbnailurl();

		// Joins name and age with a comma, e.g. a name and age 24 give "<name>,24"; a null age
		// prints as "null".
		txt_title_ist.setText(user_name + "," + age);

		// A null or empty URL skips the fetch, so the layout's default image stays.
		if (img_url != null && !img_url.equalsIgnoreCase("")) {
			getImageFromInternet(img_url, img_mutu_attr);
		}

		if (fragment.getSelf() != null && fragment.getSelf().equalsIgnoreCase("no")) {
			img_tog_list.setVisibility(View.GONE);
		}

		if (position == 0) {

			if (fragment.getSelf() != null && fragment.getSelf().equalsIgnoreCase("no")) {
				tv_turn_off_msg.setVisibility(View.GONE);
			} else {

				tv_turn_off_msg.setVisibility(View.VISIBLE);
			}

		} else {
			tv_turn_off_msg.setVisibility(View.GONE);
		}

		img_online_list.setBackgroundResource(R.drawable.icon_offlin);

		img_tog_list.setBackgroundResource(R.drawable.toggle_off);
		img_tog_list.setTag("off");
		img_tog_list.setRotation(180);

		// These settings run after the checks above, so every row ends with the online icon
		// invisible, the toggle gone and the turn-off message gone, whatever getSelf returns.
		img_online_list.setVisibility(View.INVISIBLE);
		img_tog_list.setVisibility(View.GONE);

		tv_turn_off_msg.setVisibility(View.GONE);

		// code for set meet, age and gender

		String iwant = list_mutuattr.get(position).getIWant_TodayId();
		String iwant_maxage = list_mutuattr.get(position).getIWant_AgeEnd();
		String iwant_minage = list_mutuattr.get(position).getIWant_AgeStart();
		String iWantGender = list_mutuattr.get(position).getIWant_WithType();
		// Only the text before the first comma is used as the city, e.g. "Lyon,France" gives
		// "Lyon"; a city without a comma is used whole.
		String[] separated = list_mutuattr.get(position).getVCity().split(",");

		// Ids 0, 86, 85 and 88 become phrases; any other id is passed on unchanged as text.
		if (iwant.equalsIgnoreCase("0")) {
			iwant = "meet all";
		} else if (iwant.equalsIgnoreCase("86")) {
			iwant = "date";
		} else if (iwant.equalsIgnoreCase("85")) {
			iwant = "make new friends with";
		} else if (iwant.equalsIgnoreCase("88")) {
			iwant = "chat to";
		}

		UserProfileFragment.setMeetAttraction(iwant, iwant_minage,
				iwant_maxage, iWantGender, txt_sub_title, separated[0]);

		return view;
	}

	/**
	 * Get Image from internet
	 * 
	 * @param url
	 * @param iv
	 */
	public void getImageFromInternet(String url, final ImageView iv) {
		// The listener runs later; a response with a null bitmap, as when the image is not cached
		// yet, is skipped, so the image is set only once it has loaded.
		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				// Failures are only logged; the row keeps its default image.
				Log.e("Mutual attraction", "Image Load Error: "
						+ error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				}
			}
		});
	}

	/**
	 * Mutual activity cannot be changed from search results.
	 * 
	 * @param pos
	 * @param mutu_val
	 */
	public void callMutuActivity(int pos, String mutu_val) {
	}

	/**
	 * Listner
	 * 
	 * @param pos
	 * @return
	 */
	private Response.Listener<String> createSuccessListner(final int pos) {

		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				dismissProgressDialog();
				gson = new Gson();

				if (isSetMutualActivity) {

					isSetMutualActivity = false;

					JSetMutualActivity jmutuact = gson.fromJson(response,
							JSetMutualActivity.class);

					JSetMutualActivity.Return_setMutualActivity return_mutuattr = jmutuact
							.getReturn();
					return_mutuattr.getStatus();

				}

			}
		};
	}

	/**
	 * Listner Error call back
	 * 
	 * @return
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {

				dismissProgressDialog();
			}
		};

	}

	public void showProgressDialog() {

		// Any earlier dialog is closed and dropped first, so pd only ever refers to the newest
		// one.
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
				pd = null;
			} else {
				pd = null;
			}
		}

		pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
	}

	public void dismissProgressDialog() {
		// Clearing pd makes repeat calls do nothing and lets showProgressDialog start fresh.
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

}
