/*
 * The closed spinner and its drop-down both build rows through one helper. It reuses a recycled
 * view when one is given, else inflates the layout, then writes the name of the choice at that
 * position into the configured text view.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldetix.Model.WantoMeetModel;

import java.util.List;

/**
 * Spinner adapter for the want-to-meet choices. The closed view and the drop-down rows use the
 * given layout and show the choice's name in the given text view.
 */
public class Edit_Profile_WantoIDAdapter extends ArrayAdapter<WantoMeetModel> {

	/**
	 * This is the same list handed to the superclass, so positions here match the ArrayAdapter's
	 * count.
	 */
	List<WantoMeetModel> data = null;

	private Context context;

	private int resource;

	private int textViewResourceId;

	public Edit_Profile_WantoIDAdapter(Context context, int resource,
			int textViewResourceId, List<WantoMeetModel> objects) {
		super(context, resource, textViewResourceId, objects);
		data = objects;
		this.context = context;
		this.resource = resource;
		this.textViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRow(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getRow(position, convertView, parent);
	}

	private View getRow(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With attachToRoot set to false, the parent supplies layout params and the adapter
			// view adds the row itself.
			row = inflater.inflate(resource, parent, false);
		}
		TextView tv_name = (TextView) row.findViewById(textViewResourceId);
		tv_name.setText(data.get(position).getName());
		return row;
	}
}
