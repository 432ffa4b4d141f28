/*
 * Lists interest values as checkboxes and writes each tick straight back into the
 * JInterestCategory.Interests objects. The list is held by reference in the public items field, so
 * whoever built the adapter can read each item's isSelected state after the user has ticked boxes.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldetix.Model.JInterestCategory;
import com.zaldetix.main.R;

import java.util.List;

public class InterestCategoryValueAdapter extends BaseAdapter {

	private Context context;
	public List<JInterestCategory.Interests> items;
	LayoutInflater inflater;

	public InterestCategoryValueAdapter(Context context, List<JInterestCategory.Interests> items) {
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
		return position;
	}

	private class ViewHolder {
		public TextView txt_category_name;
		public CheckBox chb_category_interest;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Each call inflates a fresh row with its own holder, so a recycled view passed in is
		// replaced rather than reused.
		final ViewHolder holder = new ViewHolder();
		view = inflater.inflate(R.layout.inflator_interest_categoryvalue_listview, null);
		holder.txt_category_name = (TextView) view.findViewById(R.id.tv_category_interest);
		holder.chb_category_interest = (CheckBox) view.findViewById(R.id.chb_category_interest);
		view.setTag(holder);

		// The label view is hidden, and the value's name is shown as the checkbox text instead.
		holder.txt_category_name.setVisibility(View.GONE);
		holder.chb_category_interest.setText(items.get(position).getVName());
		if (items.get(position).isSelected()) {
			holder.chb_category_interest.setChecked(true);
		}
		
		// The listener is attached after the initial setChecked, so restoring the tick does not
		// call setSelected; after that, every user toggle updates the item at this position.
		holder.chb_category_interest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				items.get(position).setSelected(isChecked);
				
			}
		});
		
		return view;

	}

}
