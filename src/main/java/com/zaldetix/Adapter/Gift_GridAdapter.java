/*
 * Grid of gift cards. Each cell shows its gift image, loaded through the supplied Volley
 * ImageLoader, and the cell at the selected position gets a white background. Cells are reused
 * through a ViewHolder that also holds the cell's pending image request, so the next bind can
 * cancel it. setSelectedItemPosition only stores the index, so the highlight moves only when cells
 * are bound again.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Model.JGiftList;
import com.zaldetix.main.R;
import com.zaldetix.main.UserProfileFragment;
import com.zaldetix.utils.ViewUtils;

import java.util.List;

public class Gift_GridAdapter extends BaseAdapter {

	Context context;

	LayoutInflater li;

	ImageLoader imageLoader;

	/**
	 * -1 matches no position, so no cell is highlighted until a selection is set.
	 */
	private int mSelectedPosition = -1;

	List<JGiftList.Gift_arr> gift_arrList;

	public Gift_GridAdapter(Context ctx, List<JGiftList.Gift_arr> gift_arrlist,
			ImageLoader loader,
			UserProfileFragment userProfileFragment) {

		context = ctx;
		gift_arrList = gift_arrlist;
		imageLoader = loader;

	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the gift at that position.
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();

			convertView = li.inflate(R.layout.inflator_gift_card, parent, false);
			holder.rl_card_background = (RelativeLayout) convertView
					.findViewById(R.id.rl_card_background);
			holder.iv_gift = (ImageView) convertView.findViewById(R.id.iv_gift);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With the selection at 2, cell 2 turns white and every other cell loses its background.
		// Clearing the background is needed because a reused cell may still be white from before.
		if (mSelectedPosition == position) {

			holder.rl_card_background.setBackgroundColor(Color
					.parseColor("#ffffff"));

		} else {

			ViewUtils
					.setBackgroundDrawable(holder.rl_card_background, null);
		}

		// A recycled cell drops the image request of the gift it showed before, so that image
		// can't land on this gift. A null or empty URL skips loading, so a recycled cell may still
		// show the previous gift's image.
		if (holder.imageContainer != null) {
			holder.imageContainer.cancelRequest();
		}
		if (gift_arrList.get(position).getImageurl() != null
				&& !gift_arrList.get(position).getImageurl()
						.equalsIgnoreCase("")) {

			final ViewHolder finalviewHolder = holder;
			// The container is kept so the next bind of this cell can cancel this request.
			holder.imageContainer = imageLoader.get(gift_arrList.get(position).getImageurl(),
					new ImageLoader.ImageListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

							Log.e("My photo grid",
									"Image Load Error: " + error.getMessage());

						}

						@Override
						public void onResponse(ImageLoader.ImageContainer response,
								boolean arg1) {
							// Skips Volley's immediate null-bitmap call for an uncached image, and
							// the cell keeps its current image until the load finishes.
							if (response.getBitmap() != null) {
								finalviewHolder.iv_gift.setImageBitmap(response
										.getBitmap());
							}

						}
					});

		}

		return convertView;
	}

	@Override
	public int getCount() {
		return gift_arrList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Does not redraw the grid by itself.
	 */
	public void setSelectedItemPosition(int position) {
		mSelectedPosition = position;
	}

	/**
	 * Cached views plus the cell's current image request.
	 */
	static class ViewHolder {
		RelativeLayout rl_card_background;
		ImageView iv_gift;
		ImageLoader.ImageContainer imageContainer;

	}
}
