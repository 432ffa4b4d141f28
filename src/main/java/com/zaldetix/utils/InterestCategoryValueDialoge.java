/*
 * Shows a dialog listing the interests of the category last picked in InterestCategoryDialoge,
 * read from that class's static listJcategoryValueItem when the view is built. The save button
 * collects the interests in adapter.items whose isSelected is true into User_interests objects,
 * hands them to mListener and dismisses. The cancel button only dismisses, while a back press or
 * outside tap calls mListener.onCancelListener. mListener must be set by the host before either
 * path runs.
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
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zaldetix.Adapter.InterestCategoryValueAdapter;
import com.zaldetix.Model.JInterestCategory;
import com.zaldetix.Model.User_interests;
import com.zaldetix.main.R;
import com.utils.Common.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InterestCategoryValueDialoge extends DialogFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	ListView lst_view;
	String userId;
	InterestCategoryValueAdapter adapter;
	ArrayList<String> listGrid;
	Map<String, Integer> mapLetterList;
	RequestParams rp;
	Gson gson;
	public static List<JInterestCategory.Interests> listJcategoryValueItem;
	List<JInterestCategory.Interests1> listJcategoryItem;
	Button btn_category_save, btn_category_cancel;

	public interface onSubmitListener {
		void setOnSubmitListener(ArrayList<User_interests> selectedInterests);

		void onCancelListener();
	}

	public onSubmitListener mListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same contract as the category dialog: arguments must come from newInstance or this
		// throws.
		userId = getArguments().getString("userId");
		rp = new RequestParams();
	}

	static InterestCategoryValueDialoge newInstance(String userID) {
		InterestCategoryValueDialoge f = new InterestCategoryValueDialoge();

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
				R.layout.inflator_interest_category_value_dialoge, null, false);
		// requestFeature must run before the dialog's content is set.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		lst_view = (ListView) view.findViewById(R.id.lv_catgory_interest);

		btn_category_cancel = (Button) view
				.findViewById(R.id.btn_category_cancel);
		btn_category_save = (Button) view.findViewById(R.id.btn_category_save);

		btn_category_save.setOnClickListener(this);
		btn_category_cancel.setOnClickListener(this);
		lst_view.setOnItemClickListener(this);

		// The static list keeps the previous pick across dialog instances until another category
		// is tapped; before any tap it is null.
		adapter = new InterestCategoryValueAdapter(getActivity(),
				InterestCategoryDialoge.listJcategoryValueItem);
		lst_view.setAdapter(adapter);

		return view;
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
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
				adapter = new InterestCategoryValueAdapter(getActivity(),
						InterestCategoryDialoge.listJcategoryValueItem);
				lst_view.setAdapter(adapter);

			}
		};
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The listener runs before the dialog is dismissed.
		mListener.onCancelListener();
		getDialog().dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InterestCategoryDialoge.listJcategoryValueItem.get(position).getIInterestId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_category_save:

			// Each selected interest becomes one User_interests carrying its id and name.
			ArrayList<User_interests> selectedInterests = new ArrayList<User_interests>();
			ArrayList<User_interests> listInterestName = new ArrayList<User_interests>();

			// Selection is read from the Interests objects held by the adapter, in list order.
			List<JInterestCategory.Interests> data = adapter.items;
			for (JInterestCategory.Interests interests : data) {
				if (interests.isSelected()) {
					User_interests user_int = new User_interests();
					user_int.setIInterestId(interests.getIInterestId());
					user_int.setVName(interests.getVName());
					selectedInterests.add(user_int);
					listInterestName.add(user_int);
				}
			}
			// If nothing is selected, the listener receives an empty list, not null.
			mListener.setOnSubmitListener(selectedInterests);
			dismiss();
			break;
		case R.id.btn_category_cancel:
			// dismiss() does not trigger onCancel, so the listener hears nothing on this path.
			dismiss();
			break;
		default:
			break;
		}
	}

}
