package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zaldetix.Model.JMyPhotos;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PhotosTest extends BackendTestCase {

	private static GridView grid(Mainmenu main) {
		return (GridView) content(main).getView().findViewById(R.id.gv_myphoto);
	}

	/** The menu's profile row, then the profile header's photos button. */
	private static MyPhoto openMyPhotos(Mainmenu main, int photos) {
		tap(main.findViewById(R.id.ll_profile_edit));
		tap(content(main).getView().findViewById(R.id.ib_user_mutual_att));
		assertTrue(content(main) instanceof MyPhoto);
		waitFor(() -> grid(main).getAdapter() != null && grid(main).getAdapter().getCount() == photos);
		return (MyPhoto) content(main);
	}

	private static View cell(Mainmenu main, int pos) {
		GridView grid = grid(main);
		return grid.getAdapter().getView(pos, null, grid);
	}

	private static String photoId(Mainmenu main, int pos) {
		return ((JMyPhotos.Img_arr_cls) grid(main).getAdapter().getItem(pos)).getiAlbumPhotoId();
	}

	@Test
	public void takenPictureIsUploadedAndShownInTheGrid() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		MyPhoto photos = openMyPhotos(main, 2);

		tap(photos.getView().findViewById(R.id.btn_cam_photo));
		CapturePhotoFragment camera = (CapturePhotoFragment) content(main);
		// Robolectric's camera stands in for the device and hands its picture to the screen
		tap(camera.getView().findViewById(R.id.img_cap_photo));

		waitFor(() -> content(main) instanceof MyPhoto && grid(main).getAdapter() != null
				&& grid(main).getAdapter().getCount() == 3);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "ZaldeTix/Photos").list().length);
	}

	@Test
	public void tappingAPhotoShowsItLargeWithAStripOfAll() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openMyPhotos(main, 2);

		cell(main, 1).findViewById(R.id.img_user_image_grid).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertEquals(2, ((ViewGroup) popup.findViewById(R.id.ll_horizontal_image_list)).getChildCount());
		assertEquals("Published on 02 May 2025", ((TextView) popup.findViewById(R.id.tv_publish_date)).getText().toString());
	}

	@Test
	public void deleteAsksThenRemovesThePhotoForGood() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openMyPhotos(main, 2);

		String kept = photoId(main, 1);
		cell(main, 0).findViewById(R.id.img_photo_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		waitFor(() -> grid(main).getAdapter().getCount() == 1);
		assertEquals("Photo delete successfully", ShadowToast.getTextOfLatestToast());

		openMyPhotos(main, 1);
		assertEquals(kept, photoId(main, 0));
	}
}
