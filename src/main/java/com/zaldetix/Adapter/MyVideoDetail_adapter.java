/*
 * Backs a list of the videos in one category. Each row shows a 1-based serial number, the title,
 * the formatted added date, and the view, like and rating counts. The large image URL is loaded
 * into the thumbnail through the shared Volley ImageLoader. Each row's remove icon opens a delete
 * confirmation dialog built by openConfirmDialog.
 */
package com.zaldetix.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.zaldetix.Model.JVideoCategoryWise.Return_video_category.Flirt_videolist;
import com.zaldetix.main.MyVideoDetailFragment;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;

import java.util.ArrayList;

public class MyVideoDetail_adapter extends BaseAdapter {

    Context context;
    ArrayList<Flirt_videolist> list_videos;
    MyVideoDetailFragment fragment;
    ImageLoader imageLoader;

    /**
     * Keeps the caller's list by reference, and the fragment is asked for getSelf each time a row
     * is built.
     */
    public MyVideoDetail_adapter(Context context, ArrayList<Flirt_videolist> list_videos, MyVideoDetailFragment fragment,ImageLoader imageLoader) {
        this.context = context;
        this.list_videos = list_videos;
        this.fragment = fragment;

        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return list_videos.size();
    }

    @Override
    public Object getItem(int position) {
        return list_videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call, with no parent passed to inflate, so convertView is
        // never reused.
        View vi = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inflator_my_video, null);

        ImageView img_remove_video = (ImageView) vi.findViewById(R.id.img_remove_video);
        TextView tv_title = (TextView) vi.findViewById(R.id.tv_title);
        TextView tv_date = (TextView) vi.findViewById(R.id.tv_date);
        TextView tv_watch = (TextView) vi.findViewById(R.id.tv_watch);
        TextView tv_like = (TextView) vi.findViewById(R.id.tv_like);
        TextView txt_serial_no = (TextView) vi.findViewById(R.id.txt_serial_no);

        // Serial numbers start at 1: position 0 shows "1".
        txt_serial_no.setText(String.valueOf(position + 1));
        txt_serial_no.setVisibility(View.VISIBLE);

        final ImageView iv_thumb_video = (ImageView) vi.findViewById(R.id.img_video_thumb);

        TextView tv_rating = (TextView) vi.findViewById(R.id.tv_rating);

        // The added date is split at spaces and only the first piece is formatted, so any clock
        // time after a space is dropped. A null date throws here.
        String[] date_arr = list_videos.get(position).getdAddedDate().split(" ");

        tv_title.setText(list_videos.get(position).getvTitle());
        tv_date.setText(AppUtil.strindToDate(date_arr[0]));
        tv_watch.setText(list_videos.get(position).getiViews());
        tv_like.setText(list_videos.get(position).getiLikes());
        tv_rating.setText(list_videos.get(position).getiRate());

        // getSelf must return non-null here, or equalsIgnoreCase throws.
        if (fragment.getSelf().equalsIgnoreCase("no")) {

            img_remove_video.setVisibility(View.INVISIBLE);
        } else {
            img_remove_video.setVisibility(View.INVISIBLE);

        }

        img_remove_video.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openConfirmDialog();
            }
        });

        // Only a non-null, non-empty large image URL is requested. Volley may first answer with a
        // null bitmap on a cache miss, which is skipped, and then with the downloaded one.
        if (list_videos.get(position).getLargeimageurl() != null && !list_videos.get(position).getLargeimageurl().equalsIgnoreCase("")) {
			imageLoader.get(list_videos.get(position).getLargeimageurl(), new ImageListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: " + error.getMessage());
				}

				@Override
				public void onResponse(ImageContainer response, boolean isImmediate) {

					if (response.getBitmap() != null) {
						iv_thumb_video.setImageBitmap(response.getBitmap());
					}
				}
			});
		}

        return vi;
    }

    /**
     * Shows a confirmation with no title and a transparent window background, and each of its two
     * buttons dismisses it when tapped.
     */
    public void openConfirmDialog() {
        final Dialog confirm_dialog = new Dialog(context);

        confirm_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_confirm_popup, null);

        final TextView tv_yes = (TextView) v1.findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) v1.findViewById(R.id.tv_no);
        TextView tv_confirm_msg = (TextView) v1.findViewById(R.id.tv_confirm_msg);

        tv_confirm_msg.setText("Are you sure you want to delete this video");

        tv_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm_dialog.dismiss();
            }
        });

        tv_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm_dialog.dismiss();
            }
        });

        confirm_dialog.setContentView(v1);
        confirm_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirm_dialog.show();
    }

}
