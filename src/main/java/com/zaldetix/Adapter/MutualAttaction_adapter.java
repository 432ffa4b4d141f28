/*
 * Fills a list with one row per mutual-attraction entry, showing name with age capped at "19+",
 * last logout date, photo, online icon, a want-and-city sentence, and an on/off switch for mutual
 * activity with that person. Tapping the switch flips its icon at once, then callMutuActivity
 * posts the new value through the shared Volley queue while a progress dialog shows. The success
 * listener writes the value into the list entry only when the server reports success. After each
 * handled response, the fragment is asked to redraw, so rows are rebuilt from the model. The
 * isSetMutualActivity flag and pd are shared by all requests this adapter sends.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JMutualAttraction;
import com.zaldetix.Model.JSetMutualActivity;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.MutualAttraction;
import com.zaldetix.main.R;
import com.zaldetix.main.UserProfileFragment;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;

import java.util.ArrayList;

public class MutualAttaction_adapter extends BaseAdapter {

	Context context;
	/**
	 * Model list that getView reads and the success listener updates in place by position.
	 */
	ArrayList<JMutualAttraction.MutualAttractionModel> list_mutuattr;
	ImageLoader imageLoader;
	RequestParams rp;
	MutualAttraction fragment;
	private ProgressDialog pd;
	/**
	 * Set just before each request and cleared by the first success response; the model is only
	 * updated while it is set.
	 */
	private boolean isSetMutualActivity = false;

	private String userId;

	protected Gson gson;

	public MutualAttaction_adapter(Context context,
			ArrayList<JMutualAttraction.MutualAttractionModel> list_mutuattr,
			MutualAttraction fragment) {

		this.context = context;
		this.list_mutuattr = list_mutuattr;

		this.fragment = fragment;
		rp = new RequestParams();

		imageLoader = ApplicationController.getImageLoaderVolley();
		// User id sent as the requester in each toggle request; empty when no id is stored.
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call, so the click listener and tags belong to that row
		// only.
		View view = mInflater.inflate(R.layout.inflator_mutual_intraction, null);

		
		TextView tv_turn_off_msg = (TextView) view
				.findViewById(R.id.tv_turn_off_msg);
		
		TextView txt_title_ist = (TextView) view
				.findViewById(R.id.txt_title_ist);
		TextView txt_date_sub = (TextView) view
				.findViewById(R.id.txt_date_sub);
		ImageView img_mutu_attr = (ImageView) view
				.findViewById(R.id.img_mutu_attr);
		TextView txt_sub_title = (TextView) view
				.findViewById(R.id.txt_sub_title);
		final ImageView img_tog_list = (ImageView) view
				.findViewById(R.id.img_tog_list);
		ImageView img_online_list = (ImageView) view
				.findViewById(R.id.img_online_list);

		
		 
		final String status = list_mutuattr.get(position).getCstatus();
		String user_name = list_mutuattr.get(position).getvFirstName();

		String age = list_mutuattr.get(position).getAge();

		String logout_date = list_mutuattr.get(position).getdLogoutDate();
		String img_url = list_mutuattr.get(position).getProfileimageurl();
		String iwant = list_mutuattr.get(position).getiWant_TodayId();
		String city = list_mutuattr.get(position).getvCity();

		String toggle_mutu_onoff = list_mutuattr.get(position)
				.getMutual_activity();

		// Null or "0" means off; any other value, e.g. "1", means on. The view tag holds this
		// state for setToggleImage to read back.
		if (toggle_mutu_onoff != null
				&& !toggle_mutu_onoff.equalsIgnoreCase("0")) {
			img_tog_list.setTag("on");
			img_tog_list.setBackgroundResource(R.drawable.toggle_on);
			img_tog_list.setRotation(0);
		} else {
			img_tog_list.setTag("off");
			img_tog_list.setBackgroundResource(R.drawable.toggle_off);
			img_tog_list.setRotation(180);

		}

		// The status string rides on the tag for setOnLineImage, which compares it to "offline".
		img_online_list.setTag(status);
		
		 setOnLineImage(img_online_list);

		// Keeps the text before the first space, the date part of a date-time value; with no space
		// the whole string is kept.
		String date = logout_date.split(" ")[0];

		if (age != null && !age.equalsIgnoreCase("")) {

			int ag = Integer.parseInt(age);
			// Ages above 19 are shown as 19+, e.g. 25 gives "<name>,19+" while 18 gives
			// "<name>,18"; a non-numeric age makes parseInt throw.
			if (ag > 19) {
				txt_title_ist.setText(user_name + "," + "19+");
			} else {
				txt_title_ist.setText(user_name + ","
						+ String.valueOf(ag));
			}

		} else {

			txt_title_ist.setText(user_name);
		}
		
	 

		// The all-zero date string is skipped, leaving the date view as the layout set it.
		if (date != null && !date.equalsIgnoreCase("0000-00-00")) {
			txt_date_sub.setText(AppUtil.strindToDate(date));
		}
		if (img_url != null && !img_url.equalsIgnoreCase("")) {
			getImageFromInternet(img_url, img_mutu_attr);
		}

		// getSelf is called without a null check here, so it must return non-null.
		if (fragment.getSelf().equalsIgnoreCase("no")) {
			img_tog_list.setVisibility(View.GONE);
			
			
			
			
		}

		if (position == 0) {

			if (fragment.getSelf().equalsIgnoreCase("no")) {
				tv_turn_off_msg.setVisibility(View.GONE);
			} else {

				tv_turn_off_msg.setVisibility(View.VISIBLE);
			}

		} else {
			tv_turn_off_msg.setVisibility(View.GONE);
		}

		// position is captured per row, so the click acts on the entry this row was built for.
		img_tog_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setToggleImage(img_tog_list, position);
			}
		});

		// code for set meet and city

		if (iwant.equalsIgnoreCase("0")) {
			iwant = "meet all";
		} else if (iwant.equalsIgnoreCase("86")) {
			iwant = "date";
		} else if (iwant.equalsIgnoreCase("85")) {
			iwant = "make new friends with";
		} else if (iwant.equalsIgnoreCase("88")) {
			iwant = "chat to";
		}

		// Age and gender are passed as empty strings, so only the want phrase and the full city
		// reach the sub-title.
		UserProfileFragment.setMeetAttraction(iwant, "", "", "",
				txt_sub_title, city);

		return view;
	}

	/**
	 * set toogle image
	 * 
	 * @param iv
	 */
	public void setToggleImage(ImageView iv, int pos) {

		// The switch changes before the server answers; the model keeps the old value until a
		// success response arrives.
		if (((String) iv.getTag()).equalsIgnoreCase("on")) {
			iv.setBackgroundResource(R.drawable.toggle_off);
			iv.setTag("off");
			iv.setRotation(180);
			callMutuActivity(pos, "0");
		} else {
			iv.setBackgroundResource(R.drawable.toggle_on);
			iv.setTag("on");
			iv.setRotation(0);
			callMutuActivity(pos, "1");
		}
	}

	/**
	 * set online image
	 * 
	 * @param iv
	 */
	public void setOnLineImage(ImageView iv) {
		// Any status other than "offline" (case-insensitive), including empty, shows the online
		// icon.
		if (((String) iv.getTag()).equalsIgnoreCase("offline")) {
			iv.setBackgroundResource(R.drawable.icon_offlin);
		} else {
			iv.setBackgroundResource(R.drawable.icon_onlin);
		}
	}

	/**
	 * Get Image from internet
	 * 
	 * @param url
	 * @param iv
	 */
	public void getImageFromInternet(String url, final ImageView iv) {
		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				Log.e("Mutual attraction", "Image Load Error: " + error.getMessage());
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
	 * Calling Service for Mutu Attraction
	 * 
	 * 
	 * @param pos
	 * @param mutu_val
	 */
	public void callMutuActivity(int pos, String mutu_val) {
		// The friend id is taken from the entry at the tapped position.
		String friendid = list_mutuattr.get(pos).getiUserId();
		showProgressDialog();
		// Set before queuing so the success listener acts on this response.
		isSetMutualActivity = true;
		StringRequest setMutualActivity_req = new StringRequest(
				Request.Method.POST,
				"https://www.app-server.example/api/content/setmutual_activity",
				rp.reqSetMutualActivity(userId, mutu_val, friendid,
						"YOUR_API_SECRET", "123456"),
				createSuccessListner(pos, mutu_val), createErrorListener());
		// The tag lets the Volley queue cancel requests of this kind with cancelAll.
		setMutualActivity_req.setTag("setmutual_activity");
		ApplicationController.getInstance().addToRequestQueue(setMutualActivity_req);

	}

	/**
	 * Listner
	 * 
	 * @param pos
	 * @return
	 */
	private Response.Listener<String> createSuccessListner(final int pos, final String mutu_val) {

		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				dismissProgressDialog();
				gson = new Gson();

				Log.v("Mutual Activity", response);

				// Only the first success response after the flag is set is processed; later ones
				// just close the dialog.
				if (isSetMutualActivity) {

					isSetMutualActivity = false;

					try {

					JSetMutualActivity jmutuact = gson.fromJson(response,
							JSetMutualActivity.class);

					JSetMutualActivity.Return_setMutualActivity return_mutuattr = jmutuact
							.getReturn();
					String status = return_mutuattr.getStatus();
					
					// On success the stored value becomes the sent mutu_val. A parse error, a null
					// field or another status leaves the model as it was.
					if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
						
						list_mutuattr.get(pos).setMutual_activity(mutu_val);
					}
					
					} catch (Exception e) {
						
					}
					// Runs whether parsing succeeded or not, so the row's switch is redrawn from
					// the model, undoing the early flip when the server did not confirm.
					fragment.notifyAdapter();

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
			// An error closes the dialog. The model is untouched, so the rows redraw from it and
			// the toggle shows the stored value again.
			public void onErrorResponse(VolleyError error) {

				dismissProgressDialog();
				fragment.notifyAdapter();
			}
		};

	}

	public void showProgressDialog() {

		// Closes any earlier dialog first so pd refers only to the latest.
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
		// Repeat calls do nothing once pd is cleared.
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

}
