/*
 * Tests the own-photos screen against a backend, with Robolectric shadows standing in for the
 * camera, preview surface, dialogs and toasts. The screen is reached from the menu's profile row,
 * after which the tests check camera upload, the enlarged view, deleting and the choice of camera.
 * cameras() must run before the activity starts, because it registers the camera infos that the
 * capture screen opens. surface() must be called each time the preview appears or goes away,
 * because the shadow preview never reports this itself. grid() always looks in the current content
 * fragment, so it follows screen changes.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zaldetix.Model.JMyPhotos;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class PhotosTest extends BackendTestCase {

	private static GridView grid(Mainmenu main) {
		return (GridView) content(main).getView().findViewById(R.id.gv_myphoto);
	}

	/** The menu's profile row, then the profile header's photos button. */
	private static MyPhoto openMyPhotos(Mainmenu main, int photos) {
		tap(main.findViewById(R.id.ll_profile_edit));
		tap(content(main).getView().findViewById(R.id.ib_user_mutual_att));
		assertTrue(content(main) instanceof MyPhoto);
		// Callers pass the number of photos the backend should hold: 2 at the start, 1 after a
		// delete.
		waitFor(() -> grid(main).getAdapter() != null && grid(main).getAdapter().getCount() == photos);
		return (MyPhoto) content(main);
	}

	private static View cell(Mainmenu main, int pos) {
		GridView grid = grid(main);
		// A null convertView gives a newly built cell for the position.
		return grid.getAdapter().getView(pos, null, grid);
	}

	private static String photoId(Mainmenu main, int pos) {
		// The item's album photo id identifies a photo regardless of its position.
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

		// After capture the screen returns to the photos grid, and the count goes from 2 to 3 once
		// the upload is done.
		waitFor(() -> content(main) instanceof MyPhoto && grid(main).getAdapter() != null
				&& grid(main).getAdapter().getCount() == 3);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
		// The captured picture is also saved to a file, and it is the only one in that folder.
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "ZaldeTix/Photos").list().length);
	}

	@Test
	public void tappingAPhotoShowsItLargeWithAStripOfAll() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openMyPhotos(main, 2);

		// Tapping the second cell opens the enlarged-view popup.
		cell(main, 1).findViewById(R.id.img_user_image_grid).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		// The strip in the popup holds one view per photo, 2 here.
		assertEquals(2, ((ViewGroup) popup.findViewById(R.id.ll_horizontal_image_list)).getChildCount());
		assertEquals("Published on 02 May 2025", ((TextView) popup.findViewById(R.id.tv_publish_date)).getText().toString());
	}

	@Test
	public void deleteAsksThenRemovesThePhotoForGood() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openMyPhotos(main, 2);

		// The second photo's id is taken before the first is deleted, so the survivor can be
		// checked afterwards.
		String kept = photoId(main, 1);
		cell(main, 0).findViewById(R.id.img_photo_delete).performClick();
		// The delete icon opens a confirmation dialog, and Yes sends the delete request.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		// no other photo can be picked for deleting before the reply
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());
		waitFor(() -> grid(main).getAdapter().getCount() == 1);
		// The progress dialog closes once the reply has removed the photo from the grid.
		assertFalse(wait.isShowing());
		assertEquals("Photo delete successfully", ShadowToast.getTextOfLatestToast());

		// Reopening reloads the grid from the backend, which shows that the delete was stored and
		// not only applied on screen.
		openMyPhotos(main, 1);
		assertEquals(kept, photoId(main, 0));
	}

	/** The device's cameras: a back one and, when asked, a front one, both focusing. */
	private static void cameras(boolean front) {
		// Id 0 faces back and id 1 faces front.
		camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		if (front)
			camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	private static void camera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
		// Each camera is opened here only to set its focus modes, then released so the capture
		// screen can open it.
		Camera camera = Camera.open(id);
		camera.getParameters().set("focus-mode-values", Camera.Parameters.FOCUS_MODE_AUTO);
		camera.release();
	}

	/**
	 * Robolectric's preview has no surface of its own: tells the screen that its surface came or
	 * went, as a device does when the preview is shown or hidden.
	 */
	private static void surface(CapturePhotoFragment camera, boolean there) {
		SurfaceView preview = (SurfaceView) camera.getView().findViewById(R.id.preview_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		if (there)
			holder.emitSurfaceChanged(PixelFormat.OPAQUE, 480, 640);
		else
			for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
				callback.surfaceDestroyed(holder);
	}

	/** The photos screen's camera button; the preview's surface comes. */
	private static CapturePhotoFragment openCamera(Mainmenu main) {
		tap(openMyPhotos(main, 2).getView().findViewById(R.id.btn_cam_photo));
		CapturePhotoFragment camera = (CapturePhotoFragment) content(main);
		surface(camera, true);
		return camera;
	}

	private static void waitForUpload(Mainmenu main) {
		waitFor(() -> content(main) instanceof MyPhoto && grid(main).getAdapter() != null
				&& grid(main).getAdapter().getCount() == 3);
	}

	@Test
	public void afterAFailedUploadThePhotoIsTakenAgain() {
		cameras(true);
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		CapturePhotoFragment camera = openCamera(main);
		View capture = camera.getView().findViewById(R.id.img_cap_photo);

		// While uploadphoto is listed as failing, the backend refuses the upload. The surface is
		// then taken away, as a device does when the preview is hidden.
		backend.failing.add("/api/user/uploadphoto");
		tap(capture);
		surface(camera, false);
		waitFor(() -> "Error in network".equals(ShadowToast.getTextOfLatestToast()));
		backend.failing.clear();

		// back to the preview, then the picture again
		tap(capture);
		surface(camera, true);
		tap(capture);
		waitForUpload(main);
	}

	@Test
	public void withoutAFrontCameraTheBackOneTakesThePhoto() {
		cameras(false);
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		CapturePhotoFragment camera = openCamera(main);

		// With only the back camera registered, capturing still ends in an upload.
		tap(camera.getView().findViewById(R.id.img_cap_photo));
		waitForUpload(main);
	}

	@Test
	public void theCameraSwitchedToIsTheOneOpenWhenTheScreenComesBack() {
		cameras(true);
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		CapturePhotoFragment camera = openCamera(main);
		// The screen opens the front camera first, and the refresh button switches to the back
		// one.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		tap(camera.getView().findViewById(R.id.img_cap_photo_refresh));
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		// the user leaves the screen and comes back
		new Instrumentation().callActivityOnPause(main);
		surface(camera, false);
		new Instrumentation().callActivityOnResume(main);
		afterAnimation();
		surface(camera, true);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		tap(camera.getView().findViewById(R.id.img_cap_photo_back));
	}
}
