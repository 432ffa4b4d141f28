package com.zaldetix.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.CountryAdapter;
import com.zaldetix.Adapter.LocationListAdapter;
import com.zaldetix.Model.JCountry;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.EditProfileFragment;
import com.zaldetix.main.R;
import com.utils.Common.RequestParams;
import com.zaldetix.utils.EditTextUtils.BooleanRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city in two steps: first a country from EditProfileFragment.list_country, then one of
 * that country's cities, which the server suggests (all of them at first, then those matching
 * the text searched). The picked suggestion goes to mListener as "city,country" with the ids as
 * "cityId||countryId".
 */
public class CountryListDialogeTemp extends DialogFragment implements AdapterView.OnItemClickListener {
	ListView lst_view;
	TextView tv_title;
	EditText et_city;
	String userId;
	RequestParams rp;
	Gson gson;
	/** The country tapped in the first step; null while countries are listed. */
	JCountry.countries selectedCountry;
	CitySuggestions citySuggestions;

	public interface onSubmitListener {
		void setOnCountryListSubmitListener(String suggId, String counCityID);

		void onCancelListener();
	}

	/**
	 * Must be set before the dialog is shown.
	 */
	public onSubmitListener mListener;

	/**
	 * The reply of content/getcitycountry: suggestions holds "city,country" texts and data the
	 * matching "cityId||countryId" ids, in the same order.
	 */
	static class CitySuggestions {
		String query;
		List<String> suggestions;
		List<String> data;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getArguments().getString("userId");
		rp = new RequestParams();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.country_list_dialoge, null, false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		tv_title = (TextView) view.findViewById(R.id.tv_country_list_title);
		et_city = (EditText) view.findViewById(R.id.et_country_list_city);
		lst_view = (ListView) view.findViewById(R.id.lv_country_list);
		lst_view.setAdapter(new CountryAdapter(getActivity(), R.layout.inflator_video_category,
				R.id.tv_video_cat_name, EditProfileFragment.list_country));
		lst_view.setOnItemClickListener(this);

		EditTextUtils.onDone(et_city, new BooleanRunnable() {
			public boolean run() {
				searchCity(et_city.getText().toString().trim());
				return false;
			}
		});
		return view;
	}

	private void searchCity(String query) {
		StringRequest sr = new StringRequest(Request.Method.POST,
				"http://www.datingapp.example/api/content/getcitycountry",
				rp.reqGetCityCountryTemp(userId, selectedCountry.getICountryId(), query,
						"SECRET_KEY_PLACEHOLDER", "ACCESS_TOKEN_PLACEHOLDER"),
				createSuccessListner(), createErrorListener());
		sr.setTag("getcitycountry");
		ApplicationController.getInstance().addToRequestQueue(sr);
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.error("CountryListDialogeTemp", "city search failed", error);
			}
		};
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				gson = new Gson();
				citySuggestions = gson.fromJson(response, CitySuggestions.class);
				if (citySuggestions.suggestions == null) {
					citySuggestions.suggestions = new ArrayList<String>();
				}
				// The reply can come after the dialog is gone.
				if (getActivity() != null) {
					lst_view.setAdapter(new LocationListAdapter(getActivity(), citySuggestions.suggestions,
							citySuggestions.data));
				}
			}
		};
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		mListener.onCancelListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (selectedCountry == null) {
			// First step: the country is kept and its cities are asked for.
			selectedCountry = EditProfileFragment.list_country.get(position);
			tv_title.setText(selectedCountry.getCountry());
			et_city.setVisibility(View.VISIBLE);
			lst_view.setAdapter(null);
			searchCity("");
		}
		else {
			mListener.setOnCountryListSubmitListener(citySuggestions.suggestions.get(position),
					citySuggestions.data.get(position));
			dismiss();
		}
	}
}
