/*
 * Backs a list with the given interest categories, one row per entry: getView inflates the row
 * layout and puts the category name in its text view.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetix.Model.JInterestCategory;
import com.zaldetix.main.R;

import java.util.List;

/**
 * Interest category list: one row per category, showing its name.
 */
public class InterestCategoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Count and rows follow whatever this list holds when the ListView asks.
	 */
	public List<JInterestCategory.Interests1> items;
	LayoutInflater inflater;

	public InterestCategoryAdapter(Context context, List<JInterestCategory.Interests1> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		view = inflater.inflate(R.layout.inflator_interest_category_listview, null);
		TextView txt_category_name = (TextView) view.findViewById(R.id.tv_category_interest);
		txt_category_name.setText(items.get(position).getVCategoryName());
		return view;
	}

}
