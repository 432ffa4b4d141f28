/*
 * Adapter over gift category objects that shows each one's category name in
 * inflator_video_category rows. getView and getDropDownView work the same way, so the closed
 * spinner and its drop-down list look alike. Both reuse convertView when one is given and inflate
 * a row only otherwise.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldetix.Model.Gift_cat_arr;
import com.zaldetix.main.R;

import java.util.List;

public class VideoCategoryAdapter extends ArrayAdapter<Gift_cat_arr> {

	/**
	 * The same list reference is given to the ArrayAdapter superclass, so indexing it matches the
	 * adapter's own items.
	 */
	List<Gift_cat_arr> data = null;
	private Context context;

	public VideoCategoryAdapter(Context context, int layoutResourceId,
			int textViewResourceId, List<Gift_cat_arr> objects) {
		super(context, layoutResourceId, textViewResourceId, objects);
		this.data = objects;
		this.context = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against parent with attachToRoot false applies the parent's layout params
			// without adding the row to it.
			row = inflater.inflate(R.layout.inflator_video_category, parent,
					false);
		}
		Gift_cat_arr item = data.get(position);

		if (item != null) {

			TextView tv_video_cat_name = (TextView) row
					.findViewById(R.id.tv_video_cat_name);

			tv_video_cat_name
					.setText(data.get(position).getVCategoryName());

		}
		return row;
	}

	

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A reused row keeps its inflated layout, and only the name text is rewritten for the new
		// position.
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.inflator_video_category, parent,
					false);
		}

		Gift_cat_arr item = data.get(position);

		if (item != null) {

			TextView tv_video_cat_name = (TextView) row
					.findViewById(R.id.tv_video_cat_name);
			tv_video_cat_name
					.setText(data.get(position).getVCategoryName());

		}

		return row;
	}

}
