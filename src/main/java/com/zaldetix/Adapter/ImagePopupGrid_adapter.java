/*
 * Supplies grid cells that each show one photo thumbnail from a list of JMyPhotos.Img_arr_cls
 * entries. Every getView call inflates a new cell, asks the shared Volley ImageLoader for the
 * entry's thumbnail URL, and paints the bitmap into the cell's image view when it arrives. The
 * list passed to the constructor is kept by reference rather than copied, so the count and items
 * always follow that list.
 */
package com.zaldetix.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Model.JMyPhotos;
import com.zaldetix.main.MyPhoto;
import com.zaldetix.main.R;
import com.utils.view.HorizontalScrollViewCustom;

import java.util.ArrayList;

public class ImagePopupGrid_adapter extends BaseAdapter {
	ArrayList<JMyPhotos.Img_arr_cls> list_photos;
	Context context;
	ImageLoader imageLoader;
	HorizontalScrollViewCustom hsv_photo_popup;
	Dialog dialog;
	MyPhoto fragment;
	private ImageView img_next, img_previous;
	private boolean disable_both_next_previous = false;

	public ImagePopupGrid_adapter(Context context, ArrayList<JMyPhotos.Img_arr_cls> img_arr_cls, ImageLoader loader, MyPhoto fragment_) {
		this.context = context;
		this.list_photos = img_arr_cls;
		this.imageLoader = loader;
		this.fragment = fragment_;
	}

	public int getCount() {
		return list_photos.size();
	}

	public Object getItem(int position) {
		return list_photos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new cell is inflated on every call and convertView is ignored, so no image or state from
	 * an earlier row can carry over into this one.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.inflator_my_photo_grid, null);
		final ImageView img_user_image_grid = (ImageView) gridView.findViewById(R.id.img_user_image_grid);
		ImageView img_photo_delete = (ImageView) gridView.findViewById(R.id.img_photo_delete);

		// Entries whose thumbnail URL is null or empty are skipped, and their image view stays as
		// the layout defines it.
		if (list_photos.get(position).getThumbnailurl() != null && !list_photos.get(position).getThumbnailurl().equalsIgnoreCase("")) {
			imageLoader.get(list_photos.get(position).getThumbnailurl(), new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: " + error.getMessage());
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
					// Volley can first call onResponse with a null bitmap while the download is
					// still running, so only a real bitmap is drawn.
					if (response.getBitmap() != null) {
						img_user_image_grid.setImageBitmap(response.getBitmap());
					}
				}
			});
		}

		return gridView;
	}
}
