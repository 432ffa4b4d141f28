/*
 * Backs a grid of the user's photos in which each cell loads its thumbnail through the shared
 * Volley ImageLoader. Tapping a cell opens a popup viewer, and tapping its remove icon opens a
 * confirmation that passes the photo id and position to the MyPhoto fragment's deletePhoto. The
 * popup shows one large image with like, view and date labels above a horizontal strip holding
 * every photo in the list. Tapping a strip image copies its bitmap into the large view and
 * refreshes the labels. The next and previous arrows scroll the strip by 70 dp and are enabled
 * through string tags "on" or "off", which a global layout listener and onScrollChanged keep in
 * line with the scroll position.
 */
package com.zaldetix.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.zaldetix.Model.JMyPhotos.Img_arr_cls;
import com.zaldetix.main.MyPhoto;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.RoundedImageView;
import com.utils.Common.AppConstant;
import com.utils.view.HorizontalScrollViewCustom;
import com.utils.view.HorizontalScrollViewListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements HorizontalScrollViewListener so the popup strip reports its scrolls to
 * onScrollChanged. The dialog, strip and arrow fields hold the most recently opened popup, so
 * scrollLeft, scrollRight and onScrollChanged act on that one.
 */
public class MyPhotoGrid_adapter extends BaseAdapter implements OnClickListener, HorizontalScrollViewListener {

    Context context;
    /**
     * Reassigned by each opendialog call, and the like icon's handler dismisses whichever popup
     * this field holds when it is tapped.
     */
    Dialog dialog;
    HorizontalScrollViewCustom hsv_photo_popup;
    MyPhoto fragment;
    ArrayList<Img_arr_cls> list_photos;

    private ImageView img_next;
    private ImageView img_previous;
    /**
     * The layout listener sets this to true when the strip content fits inside the view, and while
     * it is true onScrollChanged leaves the arrow tags and icons untouched. A tap on any strip
     * image resets it to false.
     */
    private boolean disable_both_next_previous = false;

    ImageLoader imageLoader;

    /**
     * Keeps the caller's list by reference rather than a copy, so getCount and getItem always read
     * its current contents.
     */
    public MyPhotoGrid_adapter(Context context, ArrayList<Img_arr_cls> my_photo_list, ImageLoader imageLoader, MyPhoto fragment) {
        this.context = context;
        this.list_photos = my_photo_list;
        this.imageLoader = imageLoader;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return list_photos.size();
    }

    @Override
    public Object getItem(int position) {
        return list_photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when an earlier photo is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a new cell on every call, with no parent passed to inflate, so convertView is
        // never reused.
        View vi = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inflator_my_photo_grid, null);

        final ImageView img_user_image_grid = (ImageView) vi.findViewById(R.id.img_user_image_grid);
        ImageView img_photo_delete = (ImageView) vi.findViewById(R.id.img_photo_delete);

        // The tag records the position for the adapter-wide onClick. The click listener set on the
        // next line is replaced further down by the one that opens the popup.
        img_user_image_grid.setTag(position);
        img_user_image_grid.setOnClickListener(this);

        if (list_photos.get(position).isEditable()) {
            img_photo_delete.setVisibility(View.VISIBLE);
        } else {
            img_photo_delete.setVisibility(View.VISIBLE);
        }

        // The global gender constant picks the remove-icon colour: green for "Male" in any letter
        // case, and red round for anything else. USER_GENDER must be non-null here, or
        // equalsIgnoreCase throws.
        if (AppConstant.USER_GENDER.equalsIgnoreCase("Male")) {
            img_photo_delete.setBackgroundResource(R.drawable.icon_remove_green);
        } else {
            img_photo_delete.setBackgroundResource(R.drawable.icon_remove_red_round);
        }

        // Only a non-null, non-empty thumbnail URL is requested, and otherwise the cell keeps the
        // layout's image. Volley may call onResponse immediately with a null bitmap on a cache
        // miss and again after the download, so the null case is skipped.
        if (list_photos.get(position).getThumbnailurl() != null && !list_photos.get(position).getThumbnailurl().equalsIgnoreCase("")) {
            imageLoader.get(list_photos.get(position).getThumbnailurl(), new ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("My photo grid", "Image Load Error: " + error.getMessage());
                }

                @Override
                public void onResponse(ImageContainer response, boolean isImmediate) {

                    if (response.getBitmap() != null) {
                        img_user_image_grid.setImageBitmap(response.getBitmap());
                    }
                }
            });
        }

        // The final position captured for each cell is the index the confirmation deletes, so it
        // refers to the item that held that position when the cell was built.
        img_photo_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openConfirmDialog(position);
            }
        });

        img_user_image_grid.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                opendialog(position);
            }
        });

        return vi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        default:
            break;
        }
    }

    /**
     * Builds and shows the popup for the photo at index. The large image and labels start on that
     * photo, and the strip below lists every photo in list order. Calling it overwrites dialog,
     * hsv_photo_popup, img_next and img_previous.
     */
    public void opendialog(int index) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_popup, null);

        hsv_photo_popup = (HorizontalScrollViewCustom) v1.findViewById(R.id.hsv_photo_popup);

        ImageView img_like = (ImageView) v1.findViewById(R.id.img_like);
        final ImageView img_user = (ImageView) v1.findViewById(R.id.img_user);

        final TextView tv_watch = (TextView) v1.findViewById(R.id.tv_watch);
        final TextView tv_like_center = (TextView) v1.findViewById(R.id.tv_like_center);
        final TextView tv_publish_date = (TextView) v1.findViewById(R.id.tv_publish_date);

        TextView tv_popup_title = (TextView) v1.findViewById(R.id.tv_popup_title);

        // The large image uses the same thumbnail URL as the grid cell.
        getImageFromInternet(index, img_user);

        tv_like_center.setText(list_photos.get(index).getTotlike());
        tv_watch.setText(list_photos.get(index).getIview());
        // This calls AppUtil's strindToDate, not the static method of the same name at the end of
        // this class.
        tv_publish_date.setText(AppConstant.PUBLISH_ON + " " + AppUtil.strindToDate(list_photos.get(index).getDtAddedDate()));

        tv_popup_title.setText(AppConstant.SLIDING_PROFILE_NAME + " Photos");

        LinearLayout ll_horizontal_image_list = (LinearLayout) v1.findViewById(R.id.ll_horizontal_image_list);
        // Adds one 60x60 dp rounded image per photo. Every image after the first gets a 10 dp left
        // margin, so images start 70 dp apart, matching the 70 dp step in scrollLeft and
        // scrollRight.
        for (int i = 0; i < list_photos.size(); i++) {
            final RoundedImageView img_bottom = new RoundedImageView(context);
            // The tag carries the photo object itself, so the click handler reads its counts and
            // date without an index.
            img_bottom.setTag(list_photos.get(i));
            // This placeholder stays until getRoundedImageFromInternet delivers the bitmap.
            img_bottom.setImageResource(R.drawable.no_image_small);
            img_bottom.setScaleType(ImageView.ScaleType.FIT_XY);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtil.convertDpToPixel(60, context), AppUtil.convertDpToPixel(60, context));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            if (i != 0) {
                layoutParams.setMargins(AppUtil.convertDpToPixel(10, context), 0, 0, 0);
            }

            img_bottom.setLayoutParams(layoutParams);

            ll_horizontal_image_list.addView(img_bottom);

            img_bottom.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Re-enables the arrow updates in onScrollChanged after a strip tap.
                    disable_both_next_previous = false;

                    Img_arr_cls photo = (Img_arr_cls) img_bottom.getTag();

                    // Reuses the bitmap already shown in the strip image instead of fetching it
                    // again. If the strip still shows the placeholder, the placeholder is what
                    // gets copied into the large view.
                    Bitmap big_image = drawableToBitmap(img_bottom.getDrawable());
                    if (big_image != null) {
                        img_user.setImageBitmap(big_image);
                    }

                    tv_like_center.setText(photo.getTotlike());
                    tv_watch.setText(photo.getIview());
                    tv_publish_date.setText(AppConstant.PUBLISH_ON + " " + AppUtil.strindToDate(photo.getDtAddedDate()));
                }
            });

            // Requested after the click listener is attached, and a cached bitmap may be set
            // before this call returns.
            getRoundedImageFromInternet(i, img_bottom);
        }


        Button btn_set_profile_pic = (Button) v1.findViewById(R.id.btn_set_profile_pic);
        img_next = (ImageView) v1.findViewById(R.id.img_next);
        img_previous = (ImageView) v1.findViewById(R.id.img_previous);

        btn_set_profile_pic.setVisibility(View.GONE);
        img_like.setVisibility(View.GONE);


        // Registers this adapter, so every strip scroll runs onScrollChanged and updates both
        // arrows.
        hsv_photo_popup.setScrollViewListener(MyPhotoGrid_adapter.this);
        // The next arrow calls scrollLeft and the previous arrow calls scrollRight. The names
        // describe the way the content moves: scrollLeft raises scrollX.
        img_next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                scrollLeft();

            }
        });

        img_previous.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollRight();

            }
        });


        img_like.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        /*
         * the first image is shown by default, so only "next" starts enabled
         */
        img_next.setTag("on");
        img_previous.setTag("off");
        // The hover drawables act as the disabled look throughout: icon_back_hover and
        // icon_next_hover go with tag "off", and icon_back and icon_next go with "on".
        img_previous.setBackgroundResource(R.drawable.icon_back_hover);

        /*
         * the layout sizes are only known once laid out, so a ViewTreeObserver is used
         */

        ViewTreeObserver observer = hsv_photo_popup.getViewTreeObserver();
        // This listener is never removed, so it runs on every layout pass of the popup. A pass
        // while the strip is scrolled leaves the arrows as onScrollChanged set them.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Example at density 2: five photos take 5×120 px plus 4×20 px of margins, which
                // is 680 px. With viewWidth at 300 px the difference is negative, so the arrows
                // keep next on. Two photos take 260 px, which fits, so both arrows turn off.
                int viewWidth = hsv_photo_popup.getMeasuredWidth();
                // The width of the strip's first child stands for the full content width.
                int contentWidth = hsv_photo_popup.getChildAt(0).getWidth();

                if (viewWidth - contentWidth < 0) {
                    // content overflows: next on, previous off, unless the strip is scrolled
                    if (hsv_photo_popup.getScrollX() == 0) {
                        img_next.setTag("on");
                        img_previous.setTag("off");
                        img_previous.setBackgroundResource(R.drawable.icon_back_hover);
                    }
                } else {// everything fits: disable both
                    img_next.setTag("off");
                    img_previous.setTag("off");
                    img_previous.setBackgroundResource(R.drawable.icon_back_hover);
                    img_next.setBackgroundResource(R.drawable.icon_next_hover);
                    // Stops onScrollChanged from switching the arrows back on while all the images
                    // fit.
                    disable_both_next_previous = true;

                }

            }
        });
        // Content and a transparent window background are set before show. The layout listener
        // fires once the shown popup is laid out.
        dialog.setContentView(v1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Posts to the strip's queue and reads the tag when the runnable runs, so a tap is ignored
     * while next is "off". An accepted tap moves scrollX up by 70 dp, for example from 0 to 140 px
     * at density 2.
     */
    public void scrollLeft() {
        hsv_photo_popup.post(new Runnable() {

            @Override
            public void run() {
                if (((String) img_next.getTag()).equalsIgnoreCase("on")) {
                    hsv_photo_popup.scrollTo(hsv_photo_popup.getScrollX() + AppUtil.convertDpToPixel(70, context), hsv_photo_popup.getScrollY());
                }
            }
        });
    }

    /**
     * Works like scrollLeft but is gated on the previous arrow's tag and moves scrollX back by 70
     * dp.
     */
    public void scrollRight() {
        hsv_photo_popup.post(new Runnable() {

            @Override
            public void run() {
                if (((String) img_previous.getTag()).equalsIgnoreCase("on")) {
                    hsv_photo_popup.scrollTo( hsv_photo_popup.getScrollX() - AppUtil.convertDpToPixel(70, context), hsv_photo_popup.getScrollY());
                }
            }
        });
    }

    /**
     * diff_Right is how far the last child's right edge lies past the visible right edge. When it
     * is 0 the strip is at its end and next turns off, and when scrollX is 0 previous turns off.
     * Example: a child right edge of 680, a width of 300 and scrollX 380 give 0.
     */
    @Override
    public void onScrollChanged(HorizontalScrollViewCustom scrollView, int x, int y,int oldx, int oldy) {


        View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff_Right = (view.getRight() - (scrollView.getWidth() + scrollView.getScrollX()));

        if (!disable_both_next_previous) {

            if (diff_Right == 0) {
                img_next.setBackgroundResource(R.drawable.icon_next_hover);
                img_next.setTag("off");
            } else {
                img_next.setBackgroundResource(R.drawable.icon_next);
                img_next.setTag("on");
            }

            if (scrollView.getScrollX() == 0) {
                img_previous.setBackgroundResource(R.drawable.icon_back_hover);
                img_previous.setTag("off");
            } else {
                img_previous.setBackgroundResource(R.drawable.icon_back);
                img_previous.setTag("on");
            }
        }
    }

    /**
     * Asks for confirmation before deleting the photo at pos. Yes passes that photo's album photo
     * id and the position to fragment.deletePhoto and then closes the dialog, and No only closes
     * it.
     */
    public void openConfirmDialog(final int pos) {
        final Dialog confirm_dialog = new Dialog(context);

        confirm_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_confirm_popup, null);

        final TextView tv_yes = (TextView) v1.findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) v1.findViewById(R.id.tv_no);

        TextView tv_confirm_msg = (TextView) v1.findViewById(R.id.tv_confirm_msg);
        tv_confirm_msg.setText("Are you sure you want to delete this photo");

        tv_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list is read when Yes is tapped, so pos must still lie within list_photos at
                // that moment.
                fragment.deletePhoto(list_photos.get(pos).getiAlbumPhotoId(), pos);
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

    /**
     * Returns a BitmapDrawable's own bitmap without copying it, and draws any other drawable into
     * a new ARGB_8888 bitmap of its intrinsic size. A null drawable gives null, and a drawable
     * with no intrinsic size reports -1, which makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = null;

        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {

                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }

        return bitmap;
    }

    /**
     * Loads the thumbnail of the photo at pos into a strip image. A null or empty URL sends no
     * request, and a null immediate bitmap is skipped.
     */
    public void getRoundedImageFromInternet(int pos, final RoundedImageView iv) {
        if (list_photos.get(pos).getThumbnailurl() != null && !list_photos.get(pos).getThumbnailurl().equalsIgnoreCase("")) {
            imageLoader.get(list_photos.get(pos).getThumbnailurl(), new ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("My photo grid", "Image Load Error: " + error.getMessage());
                }

                @Override
                public void onResponse(ImageContainer response, boolean isImmediate) {

                    if (response.getBitmap() != null) {
                        iv.setImageBitmap(response.getBitmap());
                    }
                }
            });
        }
    }

    /**
     * Same as getRoundedImageFromInternet, but fills the popup's large ImageView.
     */
    public void getImageFromInternet(int pos, final ImageView iv) {
        if (list_photos.get(pos).getThumbnailurl() != null && !list_photos.get(pos).getThumbnailurl().equalsIgnoreCase("")) {
            imageLoader.get(list_photos.get(pos).getThumbnailurl(), new ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("My photo grid", "Image Load Error: " + error.getMessage());
                }

                @Override
                public void onResponse(ImageContainer response, boolean isImmediate) {

                    if (response.getBitmap() != null) {
                        iv.setImageBitmap(response.getBitmap());
                    }
                }
            });
        }
    }

    /**
     * Parses a year-month-day string and reformats it as a two-digit day, a comma, the abbreviated
     * month name in the default locale, a space and the year. Trailing text after a valid date
     * prefix is ignored by parse, unparsable text is logged and returns null, and a null argument
     * throws because it is not caught.
     */
    public static String strindToDate(String dat) {
        String result = null;
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date mDate = sdf.parse(dat);
            long timeInMilliseconds = mDate.getTime();

            SimpleDateFormat df = new SimpleDateFormat("dd,MMM yyyy");
            result = df.format(timeInMilliseconds);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return result;

    }
}
