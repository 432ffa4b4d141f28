/*
 * Runs a camera screen in a fragment: it shows a live preview, takes a JPEG, rotates or scales it
 * for display, writes it to external storage and posts it Base64-encoded through Volley. The
 * static mCamera is shared state: onResume opens it, surfaceChanged and openCamera attach it to
 * the preview, and onPause, surfaceDestroyed and a successful upload release it. The flow of a
 * shot is the capture listener, then captureImage, onPictureTaken and setupImageDisplay, which
 * calls saveFileDirectory and uploadPhoto, and finally the success or error listener. The tag on
 * img_cap_photo_refresh ("front" or "back") records which camera is in use. mIsCapturing keeps
 * takePicture from running again before its picture arrives.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JUploadPhoto;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.ScreenUtils;
import com.zaldetix.utils.Toaster;
import com.utils.BitmapMemoryManagement;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CapturePhotoFragment extends Fragment implements OnClickListener,PictureCallback,SurfaceHolder.Callback {

	/**
	 * Used both as the log tag and as the tag passed to the fragment transaction in
	 * replaceFragment.
	 */
	private final String TAG = CapturePhotoFragment.class.getName();

	public static final String EXTRA_CAMERA_DATA = "camera_data";

	private static final String KEY_IS_CAPTURING = "is_capturing";

	Context context;

	/**
	 * Raw JPEG bytes from the last onPictureTaken; setupImageDisplay decodes them.
	 */
	private byte[] mCameraData;

	/**
	 * True while a preview is running and a picture may be taken; captureImage clears it so
	 * repeated taps cannot stack takePicture calls.
	 */
	private boolean mIsCapturing;

	private ImageView mCameraImage;

	private SurfaceView mCameraPreview;

	private Button mCaptureImageButton;

	/**
	 * Static, so one camera handle is shared by every instance of this class; null means no camera
	 * is open, and several paths reopen it on that condition.
	 */
	private static Camera mCamera;

	FrameLayout fl_photos_main;

	ImageView img_cap_photo_back, img_cap_photo, img_cap_photo_refresh, img_cap_photo_download;

	public static int REQUEST_CAMERA = 0, SELECT_FILE = 1;

	RequestParams rp;

	Gson gson;

	private ProgressDialog pd;

	/**
	 * Bitmap built by setupImageDisplay for display, saving and upload; uploadPhoto reads it
	 * synchronously before it is cleared again.
	 */
	Bitmap bmPictur;

	String userId;

	private String img_name, available;

	/**
	 * Screen size in DIP taken in onCreate; it is the target size for the landscape scaling in
	 * setupImageDisplay.
	 */
	int widthDevice, heightDevice;

	Point pDevice;

	/**
	 * Set when an upload request is queued; the success listener only parses a response while it
	 * is set, then clears it.
	 */
	private boolean isUploadPhoto = false;

	/**
	 * The shutter runs after ANIMATION_DELAY, so the icon animation plays before takePicture.
	 */
	private OnClickListener mCaptureImageButtonClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Activate animation
			AppUtil.startAnimationIcon(v, getActivity());
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					captureImage();
				}
			}, AppConstant.ANIMATION_DELAY);
		}
	};

	/**
	 * Installed on the capture button once a picture is shown, so the next tap goes back to live
	 * preview instead of shooting.
	 */
	private OnClickListener mRecaptureImageButtonClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Activate animation
			AppUtil.startAnimationIcon(v, getActivity());
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					// Remove previous image if it exist and make surface view
					// active again
					mCameraImage.setImageBitmap(null);
					mCameraImage.setVisibility(View.INVISIBLE);
					bmPictur = null;
					// The camera went with the hidden preview's surface, so it is opened again.
					if (mCamera == null)
						openCamera((String) img_cap_photo_refresh.getTag());
					mCamera.startPreview();
					// Shows the preview again and puts the capture listener back on the button, so
					// the next tap takes a new picture.
					setupImageCapture();
				}
			}, AppConstant.ANIMATION_DELAY);
		}
	};

	private OnClickListener mDoneButtonClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// An empty string is used when no id is stored; the value goes into every upload request.
		userId = PrefUtils.getString(getActivity(), "userid",
				"");
		// set height and width for device
		pDevice = ScreenUtils.getScreenDimensionsInDIP(getActivity());
		widthDevice = pDevice.x;
		heightDevice = pDevice.y;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.capture_photos, container, false);

		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);

		fl_photos_main = (FrameLayout) view.findViewById(R.id.fl_photos_main);
		img_cap_photo_back = (ImageView) view
				.findViewById(R.id.img_cap_photo_back);
		img_cap_photo = (ImageView) view.findViewById(R.id.img_cap_photo);
		img_cap_photo_download = (ImageView) view
				.findViewById(R.id.img_cap_photo_download);
		img_cap_photo_refresh = (ImageView) view
				.findViewById(R.id.img_cap_photo_refresh);
		img_cap_photo_download.setEnabled(false);

		if (getActivity() instanceof Mainmenu) {
			Mainmenu mainMenu = (Mainmenu) getActivity();
			mainMenu.ib_user_video_action_bar
					.setBackgroundResource(R.drawable.icon_news);
			mainMenu.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			mainMenu.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			mainMenu.ib_userphoto_action_bar
					.setBackgroundResource(R.drawable.icon_notiphication);
			mainMenu.ib_userphoto_action_bar
					.setTag(AppConstant.NOTIFICATION_CONST);
			mainMenu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			mainMenu.ib_userinfo_action_bar.setVisibility(View.GONE);
			mainMenu.img_logo_action_bar.setVisibility(View.VISIBLE);

			mainMenu.ib_user_video_action_bar
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fragment = new ChatUsersList();
							replaceFragment(fragment);
							AppUtil.hideKeyboard(getActivity());
						}
					});

			mainMenu.ib_userphoto_action_bar
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fragment = new NotificationFragment();
							replaceFragment(fragment);
						}
					});
			mainMenu.ib_userinfo_action_bar
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

						}
					});
		}

		fl_photos_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		mCameraImage = (ImageView) view.findViewById(R.id.camera_image_view);
		mCameraImage.setVisibility(View.INVISIBLE);

		mCameraPreview = (SurfaceView) view.findViewById(R.id.preview_view);
		final SurfaceHolder surfaceHolder = mCameraPreview.getHolder();
		// surfaceChanged attaches the camera once the surface has a size, and surfaceDestroyed
		// releases it.
		surfaceHolder.addCallback(this);
		// Push buffers were required for camera preview surfaces on older Android versions; later
		// versions ignore this call.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		img_cap_photo_back.setOnClickListener(this);
		img_cap_photo.setOnClickListener(mCaptureImageButtonClickListener);
		img_cap_photo_download.setOnClickListener(this);
		img_cap_photo_refresh.setOnClickListener(this);
		mIsCapturing = true;
		// Starting at "front" makes the first surfaceChanged switch from the default camera to a
		// front camera.
		img_cap_photo_refresh.setTag("front");

		return view;
	}

	 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.img_cap_photo_back:
			AppUtil.startAnimationIcon(v, getActivity());
			getActivity().getSupportFragmentManager().popBackStack();
			break;

		// This only shows a message: the file was already written in setupImageDisplay. The button
		// stays disabled until an upload ends in success or error.
		case R.id.img_cap_photo_download:
			AppUtil.startAnimationIcon(v, getActivity());
			AppUtil.openSimpleMessageDialog(
					context,
					"Your photo is saved to ZaldeTix/Photos directory",
					"Save");
			
			break;

		case R.id.img_cap_photo_refresh:
			AppUtil.startAnimationIcon(v, getActivity());
			// The tag flips first and names the camera being opened; openCamera can set it back to
			// "back" when no front camera exists.
			if (((String) img_cap_photo_refresh.getTag())
					.equalsIgnoreCase("back")) {
				img_cap_photo_refresh.setTag("front");
				openCamera("front");

			} else {

				img_cap_photo_refresh.setTag("back");
				openCamera("back");

			}

			break;

		}
		
		
	}

	/**
	 * Dismisses the progress dialog, then handles the response only while an upload is pending.
	 * The JSON is parsed into JUploadPhoto. On a status equal to SUCCESS_CONST, ignoring case, it
	 * clears the image, releases the camera, shows the saved message and pops the back stack. The
	 * status text is shown in a toast in every case.
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson = new Gson();
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
				if (isUploadPhoto) {
					img_cap_photo_download.setEnabled(true);
					isUploadPhoto = false;
					JUploadPhoto juploadphotos = gson.fromJson(response,
							JUploadPhoto.class);
					JUploadPhoto.Return_UploadPhoto return_uploadphoto = juploadphotos
							.getReturn();
					String status = return_uploadphoto.getStatus();
					if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
						mCameraImage.setImageBitmap(null);
						mCameraImage.setVisibility(View.INVISIBLE);
						bmPictur = null;
						releaseCameraAndPreview();
						AppUtil.openSimpleMessageDialog(
								context,
								"Your photo is saved to ZaldeTix/Photos directory",
								"Save");
						getActivity().getSupportFragmentManager().popBackStack();
					}
					Toaster.showShort(getActivity(), status);
				}
			}

		};
	}

	/**
	 * Re-enables the download button and dismisses the dialog so the screen is usable again after
	 * a failed request.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v("Error", "error");
				img_cap_photo_download.setEnabled(true);
				Toaster.showShort(getActivity(), "Error in network");
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
			}

		};
	}

	@Override
	public void onResume() {
		super.onResume();

		// Camera.open() with no argument opens the first back-facing camera. Any failure,
		// including a missing camera, ends in a toast and leaves mCamera null.
		if (mCamera == null)

		{
			try {
				mCamera = Camera.open();
				mCamera.setDisplayOrientation(90);
				setCamFocusMode();
				mCamera.setPreviewDisplay(mCameraPreview.getHolder());
				mCamera.startPreview();
				mIsCapturing = true;
			} catch (Exception e) {
				Toast.makeText(context, "Unable to open camera.",
						Toast.LENGTH_LONG).show();
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Releasing here frees the camera while the fragment is paused, and the null check in
		// onResume then reopens it.
		releaseCameraAndPreview();

	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {

		// takePicture was given this object as its JPEG callback, so data holds compressed JPEG
		// bytes.
		mCameraData = data;
		setupImageDisplay();
	}

	/*
	 * START SURFACE HOLDER CALLBACK METHODS
	 */

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Does nothing until a camera is open, as onResume normally ensures. The preview is
		// rotated 90 degrees for portrait use.
		if (mCamera != null) {
			try {
				mCamera.setDisplayOrientation(90);
				setCamFocusMode();
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
				mIsCapturing = true;
				// Runs after preview has started on the current camera. It swaps to the camera the
				// tag names, "front" as set in onCreateView until the user switches.
				openCamera((String) img_cap_photo_refresh.getTag());
			} catch (IOException e) {
				Toast.makeText(context, "Unable to start camera preview.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCameraAndPreview();
	}

	/**
	 * When a picture is already pending, mIsCapturing is false and the tap is ignored.
	 */
	private void captureImage() {
		// Take picture of preview from common Camera object
		if (mIsCapturing) {
			mCamera.takePicture(null, null, this);
			mIsCapturing = false;
		}
	}

	private void setupImageCapture() {
		mCameraImage.setVisibility(View.INVISIBLE);
		mCameraPreview.setVisibility(View.VISIBLE);
		mCamera.setDisplayOrientation(90);
		mCamera.startPreview();
		img_cap_photo.setOnClickListener(mCaptureImageButtonClickListener);
	}

	private void setupImageDisplay() {
		bmPictur = null;

		// Remove the preview Views
		mCamera.stopPreview();
		mCameraImage.setVisibility(View.VISIBLE);
		// Next tap on the capture button retakes the photo
		img_cap_photo.setOnClickListener(mRecaptureImageButtonClickListener);

		if (mCameraData != null) {

			// convert byte array into bitmap
			Bitmap bmpCamera = BitmapMemoryManagement.decodeByteArray(
					mCameraData, getActivity(),
					ScreenUtils.getScreenDimensionsInDIP(getActivity()));

			// In portrait the sensor image lies sideways, so it is rotated 90 degrees for the back
			// camera and 270 for the front. A w-by-h bitmap comes out h-by-w.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				int w = bmpCamera.getWidth();
				int h = bmpCamera.getHeight();

				Matrix mtx = new Matrix();
				if (((String) img_cap_photo_refresh.getTag())
						.equalsIgnoreCase("back")) {
					mtx.postRotate(90);
				} else {
					mtx.postRotate(270);
				}
				// Rotating Bitmap
				bmpCamera = Bitmap.createBitmap(bmpCamera, 0, 0, w, h, mtx,
						true);
				bmPictur = bmpCamera;
			} else {// LANDSCAPE MODE
				// no need to reverse width and height
				bmpCamera = Bitmap.createScaledBitmap(bmpCamera, widthDevice,
						heightDevice, true);
				bmPictur = bmpCamera;
			}

			mCamera.stopPreview();
			mCameraPreview.setVisibility(View.GONE);
			mCameraImage.setImageBitmap(bmPictur);
			// Saving and uploading both read bmPictur, so they must run before it is cleared
			// below.
			saveFileDirectory(bmPictur);
			uploadPhoto(mCameraImage);
			// The button now holds the recapture listener, so this flag only matters once
			// recapture puts the capture listener back.
			mIsCapturing = true;
			bmPictur=null;
		}
	}

	/**
	 * The image parameter is not read; the bytes come from bmPictur, and nothing is sent when it
	 * is null. The file name is the current millisecond count plus ".jpg". The JPEG is written at
	 * quality 100, and Base64.DEFAULT inserts line breaks into the text. The request waits 20
	 * seconds, retries once with a backoff multiplier of 1, and is tagged "uploadphoto" so it can
	 * be cancelled by that tag.
	 */
	public void uploadPhoto(ImageView mCameraImage) {
		String img_nm = String.valueOf(System.currentTimeMillis()) + ".jpg";
		if (bmPictur != null) {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bmPictur.compress(Bitmap.CompressFormat.JPEG, 100, bao);
			String bas64img = Base64.encodeToString(bao.toByteArray(),
					Base64.DEFAULT);
			pd = ProgressDialog.show(context, null, "Please wait");
			isUploadPhoto = true;
			StringRequest request = new StringRequest(Request.Method.POST,
					"https://api.photoshare.example/api/user/uploadphoto",
					rp.reqUploadPhoto(userId,img_nm ,
							"myphotos", bas64img, "9", "SECRET_PLACEHOLDER", "TOKEN_PLACEHOLDER"),
					createSuccessListner(), createErrorListener());
			request.setTag("uploadphoto");
			request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1));
			ApplicationController.getInstance().addToRequestQueue(request);
		}
	}

	/**
	 * Scans every camera id for one facing front. It releases mCamera before opening, because a
	 * camera already held by this process cannot be opened again. It returns null when no front
	 * camera exists or opening throws.
	 */
	private Camera openFrontCamera() {
		int cameraCount = 0;
		Camera cam = null;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		cameraCount = Camera.getNumberOfCameras();
		for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
			Camera.getCameraInfo(camIdx, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				try {
					releaseCameraAndPreview();
					cam = Camera.open(camIdx);
					Log.e(TAG, "front Camera found");
				} catch (RuntimeException e) {
					Log.e(TAG,
							"Camera failed to open: " + e.getLocalizedMessage());
				}
			}
		}

		return cam;
	}

	/**
	 * Any value other than "front", ignoring case, opens camera id 0. Both paths then set focus
	 * and orientation, attach the preview surface, start the preview and allow capture. Every
	 * exception ends in a toast.
	 */
	public void openCamera(String cam_type) {
		try {
			if (cam_type.equalsIgnoreCase("front")) { // check if its front
														// camera call the front
														// openCamera Method
														// defined above and
														// set to mCamera var
				Camera front = openFrontCamera();
				// Without a front camera the open one stays, and the tag says it faces back.
				if (front != null)
					mCamera = front;
				else
					img_cap_photo_refresh.setTag("back");
			} else {
				releaseCameraAndPreview();
				mCamera = Camera.open(0); // mCamera var new object is
											// initialized here.
			}

			setCamFocusMode();
			mCamera.setDisplayOrientation(90);
			setCamFocusMode();
			mCamera.setPreviewDisplay(mCameraPreview.getHolder());
			mCamera.startPreview();
			mIsCapturing = true;
		} catch (Exception e) {
			Toast.makeText(context, "Unable to open camera.", Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * First keeps sizes whose aspect ratio is within 0.1 of w/h and picks the one whose height is
	 * closest to h. For example, with w=1280 and h=720 the target ratio is 1.778, so 640x480
	 * (1.333) is skipped and 1280x720 beats 1920x1080. If no size fits the ratio, the second loop
	 * ignores ratio and picks by height alone. A null list returns null.
	 */
	private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w,
			int h) {
		final double ASPECT_TOLERANCE = 0.1;
		Camera.Size size = null;

		if (sizes == null)
			return size;

		double aspectRatio = (double) w / h;
		double minDiff = Double.MAX_VALUE;

		final int targetHeight = h;

		for (Camera.Size size2 : sizes) {
			double ratio = (double) size2.width / size2.height;
			if (Math.abs(ratio - aspectRatio) > ASPECT_TOLERANCE)
				continue;
			if (Math.abs(size2.height - targetHeight) < minDiff) {
				size = size2;
				minDiff = Math.abs(size2.height - targetHeight);
			}
		}

		if (size == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size2 : sizes) {
				if (Math.abs(size2.height - targetHeight) < minDiff) {
					size = size2;
					minDiff = Math.abs(size2.height - targetHeight);
				}
			}
		}

		return size;
	}

	/**
	 * mkdir creates only one level, so the parent folder is made before Photos. The name is a
	 * timestamp to the second, so two saves in the same second write to one file. Errors are
	 * printed and not passed to the caller.
	 */
	public void saveFileDirectory(Bitmap bitmap) {
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/ZaldeTix");
		if (!mFolder.exists()) {
			mFolder.mkdir();
		}
		String strF = mFolder.getAbsolutePath();
		File mSubFolder = new File(strF + "/Photos");
		if (!mSubFolder.exists()) {
			mSubFolder.mkdir();
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		Date now = new Date();
		String fileName = formatter.format(now) + "_zaldetix.jpg";
		File f = new File(mSubFolder.getAbsolutePath(), fileName);

		try {
			FileOutputStream fos = new FileOutputStream(f);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			fos.flush();
			fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Doubles the sample size while half of each dimension, divided by it, stays above the
	 * request. For example, 4000x3000 with a request of 1000x750 gives halves of 2000x1500. The
	 * loop reaches 2, then stops because 1000 is not above 1000, so decoding yields 2000x1500. An
	 * image that is already small enough returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options opts,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = opts.outHeight;
		final int width = opts.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}

		}

		return inSampleSize;
	}

	/**
	 * The transaction is delayed by ANIMATION_DELAY so the tapped icon's animation can finish
	 * first.
	 */
	public void replaceFragment(final Fragment fragment) {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {

			@Override
			public void run() {

				FragmentTransecation.fragmenTransction(fragment, CapturePhotoFragment.this,
						TAG);

			}
		}, AppConstant.ANIMATION_DELAY);

	}

	/**
	 * Stops the preview before release. Nulling mCamera is what makes onResume, recapture and
	 * surfaceChanged treat the camera as closed. A second call finds mCamera null and only touches
	 * the preview view.
	 */
	private void releaseCameraAndPreview() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;

		}
		if (mCameraPreview != null)
		{
			mCameraPreview.destroyDrawingCache();
			 
		}
		
	}

	/**
	 * Maps the display rotation to degrees: 0 gives 0, 90 gives 90, and both 180 and 270 give 180.
	 * Only the ROTATION_0 case also changes the camera, and it needs mCamera to be open.
	 */
	public int setDisplayOrientation() {
		int result = 0;
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		switch (display.getRotation()) {
		case Surface.ROTATION_0: {
			result = 0;
			mCamera.setDisplayOrientation(90);
			break;
		}
		case Surface.ROTATION_90: {
			result = 90;
			break;
		}
		case Surface.ROTATION_180: {
			result = 180;
			break;
		}
		case Surface.ROTATION_270: {
			result = 180;
			break;
		}

		default:
			break;
		}

		return result;
	}

	/**
	 * Prefers continuous-picture focus, falls back to auto, and otherwise leaves the mode as it
	 * was. The parameters are written back in all three cases.
	 */
	private void setCamFocusMode() {
		if (mCamera != null) {
			Camera.Parameters param;
			param = mCamera.getParameters();
			// modify parameter

			List<String> FocusModes = param.getSupportedFocusModes();
			if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {

				// set the focus mode
				param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else {
				if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {

					// set the focus mode
					param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

				}

			}

			// set param to the camera

			mCamera.setParameters(param);

		}

	}

}
