/*
 * Shows a list of location suggestion strings, one text row each, and reuses recycled rows through
 * a ViewHolder. The count and the row text come only from suggestion; dataid is kept alongside it
 * in a public field.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetix.main.R;

import java.util.List;

public class LocationListAdapter extends BaseAdapter {

	private Context context;
	public List<String> suggestion;
	public List<String> dataid;
	LayoutInflater inflater;

	public LocationListAdapter(Context context, List<String> suggestion, List<String> dataid) {
		this.context = context;
		this.suggestion = suggestion;
		this.dataid = dataid;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return suggestion.size();
	}

	@Override
	public Object getItem(int position) {
		return suggestion.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public TextView txt_category_name;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A new row is inflated and tagged with its holder only when no recycled view is offered;
		// otherwise the holder is read back from the tag and only the text is replaced.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.inflator_interest_category_listview, null);
			holder.txt_category_name = (TextView) view.findViewById(R.id.tv_category_interest);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.txt_category_name.setText(suggestion.get(position));
		return view;
	}

}
