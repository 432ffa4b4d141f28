/*
 * Builds the discovery settings screen. onCreateView inflates the layout, lets the host activity's
 * sliding menu slide, and labels the two section headers. It then adds a settings block to the
 * scroll container, wires a distance SeekBar to a km label, and adds an age RangeSeekBar spanning
 * 10 to 100 whose changes rewrite the age label. The fields keep the views found during
 * onCreateView so the listeners can update them later.
 */
package com.zaldetix.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldetix.utils.ScreenUtils;
import com.utils.view.RangeSeekBar;
import com.utils.view.ViewFinder;

public class DiscoverySettingFragment extends Fragment {

	ViewFinder finder;
	View						include_section_mysetting;
	View include_section_other;
	LinearLayout ll_root_discover_scroll;
	RelativeLayout	rl_age_seekbar_dual;
	RelativeLayout rl_two_seekbar_container;
	TextView tv_km_;
	TextView tv_age_value;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Passing false for attachToRoot leaves attaching the returned view to the fragment
		// manager.
		View view=inflater.inflate(R.layout.discovery_setting, container, false);
		((Mainmenu)getActivity()).getSlidingMenu().setSlidingEnabled(true);

		finder = new ViewFinder(view);
		ll_root_discover_scroll=finder.find(R.id.ll_root_discover_scroll);
		
		include_section_mysetting=finder.find(R.id.include_section_mysetting);
		include_section_other=finder.find(R.id.include_section_other);
		
		// Both includes contain a view with the same txt_section id, so each lookup is made inside
		// its own include rather than from the root.
		TextView txt_sectionMySet=(TextView)include_section_mysetting.findViewById(R.id.txt_section);
		TextView txt_sectionOtheSet=(TextView)include_section_other.findViewById(R.id.txt_section);
		
		txt_sectionMySet.setText(getResources().getString(R.string.my_setting));
		txt_sectionOtheSet.setText(getResources().getString(R.string.other_setting));
		
		
		
		LayoutInflater vi_mysetting = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root layout params in the inflated file are dropped, and addView
		// then applies the container's defaults.
		View vMySetting = vi_mysetting.inflate(R.layout.inflator_discory_othesetting, null);
		ll_root_discover_scroll.addView(vMySetting);
		
		 SeekBar sb_distance=(SeekBar)vMySetting.findViewById(R.id.sb_distance);
		 tv_km_=(TextView)vMySetting.findViewById(R.id.tv_km_);
		 rl_age_seekbar_dual=(RelativeLayout)vMySetting.findViewById(R.id.rl_age_seekbar_dual);
		 rl_two_seekbar_container=(RelativeLayout)vMySetting.findViewById(R.id.rl_two_seekbar_container);
		 tv_age_value=(TextView)vMySetting.findViewById(R.id.tv_age_value);

		 // Seeds the label with the bar's bounds of 10 and 100, because the listener only fires
		 // after the user moves a thumb.
		 tv_age_value.setText("10"+"-"+100);
		 // Setup the new range seek bar
         RangeSeekBar<Integer> rangeSeekBar = new RangeSeekBar<Integer>(10, 100,getActivity());
         
         rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
             @Override
             public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                 // Handle changed range values
                 Log.i("", "User selected new range values: MIN=" + minValue + ", MAX=" + maxValue);
                
                 tv_age_value.setText(minValue+"-"+maxValue);
                 
                 
             }
         });
         // Add to layout
         RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT);
         // The BELOW rule only works if rl_two_seekbar_container has an id.
         lp.addRule(RelativeLayout.BELOW, rl_two_seekbar_container.getId());
         
         rangeSeekBar.setLayoutParams(lp);
         // The bar already holds this same params object, so the 10dp bottom margin, converted to
         // pixels, still takes effect.
         lp.setMargins(0, 0, 0, ScreenUtils.convertDIPToPixels(getActivity(), 10));
         rl_age_seekbar_dual.addView(rangeSeekBar);	 
		 
		 
		 sb_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The progress value fills the placeholder in the within string, so progress 25
				// becomes "25" in the text. Html.fromHtml renders any markup in that resource.
				// Until the bar first moves, the label keeps its layout text.
				String within=String.format(getResources().getString(R.string.within), Integer.valueOf(progress));
				Spanned converted=Html.fromHtml(within);
				tv_km_.setText(converted);
				
			}
		});
		
		 
		 
		return view;

	}
}
