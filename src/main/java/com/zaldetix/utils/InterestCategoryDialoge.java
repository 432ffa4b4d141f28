/*
 * Shows a dialog that asks the server for a user's interest categories and lists them. newInstance
 * stores the user id in the arguments, onCreate reads it, and onCreateView queues a POST whose
 * success listener parses the JSON with Gson and fills the list. Tapping a category publishes its
 * interests in the static listJcategoryValueItem, passes the category id to mListener and
 * dismisses. InterestCategoryValueDialoge reads that static list, so a category must be picked
 * here before that dialog builds its view.
 */
package com.zaldetix.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.InterestCategoryAdapter;
import com.zaldetix.Model.JInterestCategory;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.R;
import com.utils.Common.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InterestCategoryDialoge extends DialogFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	ListView lst_view;
	String userId;
	InterestCategoryAdapter adapter;
	ArrayList<String> listGrid;
	Map<String, Integer> mapLetterList;
	RequestParams rp;
	Gson gson;
	/**
	 * Static, so it outlives this dialog; it is written on each item tap and read by
	 * InterestCategoryValueDialoge.
	 */
	public static List<JInterestCategory.Interests> listJcategoryValueItem;
	List<JInterestCategory.Interests1> listJcategoryItem;

	public interface onSubmitListener {
		void setOnSubmitListener(String Id);

		void onCancelListener();
	}

	/**
	 * Must be assigned by the host before the user can cancel or tap an item; both paths call it
	 * without a null check.
	 */
	public onSubmitListener mListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments exist only when the dialog was built through newInstance or given
		// setArguments; otherwise this throws NullPointerException.
		userId = getArguments().getString("userId");
		rp = new RequestParams();
	}

	static InterestCategoryDialoge newInstance(String userID) {
		InterestCategoryDialoge f = new InterestCategoryDialoge();

		// Supply the user id as an argument.
		Bundle args = new Bundle();
		args.putString("userId", userID);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.inflator_interest_category_dialoge, null, false);
		// requestFeature has to run before the dialog's content is set, which is why it is called
		// here in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		lst_view = (ListView) view.findViewById(R.id.lv_catgory_interest);
		lst_view.setOnItemClickListener(this);

		// The POST body comes from rp, built from userId; the request runs on the application's
		// shared Volley queue.
		StringRequest sr = new StringRequest(Request.Method.POST,
				"http://www.sample-app.example/api/user/getinterests",
				rp.reqGetInterestCategory(userId, "API_SECRET_PLACEHOLDER", "API_KEY_PLACEHOLDER"),
				createSuccessListner(), createErrorListener());
		// The tag lets the queue cancel every request marked "getinterests" in one cancelAll call.
		sr.setTag("getinterests");
		ApplicationController.getInstance().addToRequestQueue(sr);

		return view;
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// As in the success listener, a dialog already detached shows nothing.
				if (getActivity() != null) {
					Toaster.showShort(getActivity(), "Error in network");
				}
			}
		};
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				gson = new Gson();
				JInterestCategory jCategory = gson.fromJson(response,
						JInterestCategory.class);
				// A response without a return object or interests array throws
				// NullPointerException here.
				JInterestCategory.Interests1[] item = jCategory.getReturn().getInterests();
				listJcategoryItem = Arrays.asList(item);
				// A response arriving after the fragment detached is still parsed and stored, but
				// no adapter is set.
				if (getActivity() != null) {
					adapter = new InterestCategoryAdapter(getActivity(),
							listJcategoryItem);
					lst_view.setAdapter(adapter);
				}
			}
		};
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lst_view.setOnItemClickListener(this);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Runs on a back press or outside tap; the dismiss() after an item tap does not trigger
		// it.
		mListener.onCancelListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions line up with listJcategoryItem because the adapter was built from that same
		// list.
		JInterestCategory.Interests[] item = listJcategoryItem.get(position).getInterests();
		String categoryId = listJcategoryItem.get(position).getICategoryId();
		// Published before the callback so a listener that opens the value dialog finds the new
		// list.
		listJcategoryValueItem = Arrays.asList(item);
		mListener.setOnSubmitListener(categoryId);
		dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
