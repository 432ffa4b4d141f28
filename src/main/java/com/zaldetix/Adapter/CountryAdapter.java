/*
 * Shows each JCountry.countries entry's country name, both in the closed view and in the drop-down
 * list, using one layout for both. A view passed in for reuse is filled again instead of inflating
 * a new one. The class keeps its own reference to the same list it gives ArrayAdapter, so both
 * read the same entries.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldetix.Model.JCountry;
import com.zaldetix.main.R;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<JCountry.countries> {

	List<JCountry.countries> data = null;

	private Context context;

	public CountryAdapter(Context context, int resource,
			int textViewResourceId, List<JCountry.countries> objects) {
		super(context, resource, textViewResourceId, objects);
		data = objects;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing the parent with attachToRoot false applies the parent's layout params
			// without adding the row to the parent.
			row = inflater.inflate(R.layout.inflator_video_category, parent,
					false);
		}
		JCountry.countries item = data.get(position);

		// A null entry skips the text update, so a reused row keeps the previous country's name.
		if (item != null) {

			TextView tv_video_cat_name = (TextView) row
					.findViewById(R.id.tv_video_cat_name);

			tv_video_cat_name.setText(data.get(position).getCountry());

		}
		return row;
	}

	/**
	 * Builds each row of the open drop-down the same way getView builds the closed view.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		if (row == null) {
			// Get Layout Inflater Object.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.inflator_video_category, parent,
					false);
		}

		JCountry.countries item = data.get(position);

		if (item != null) {

			TextView tv_video_cat_name = (TextView) row
					.findViewById(R.id.tv_video_cat_name);

			tv_video_cat_name.setText(data.get(position).getCountry());

		}
		return row;

	}
}
