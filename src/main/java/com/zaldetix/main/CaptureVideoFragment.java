/*
 * onCreate reads the signed-in user id from preferences, and onCreateView wires the title,
 * description and category fields and sets Mainmenu's action bar for this screen. The record
 * button starts the camera app. onActivityResult passes the returned video Uri to uploadVideo,
 * which reads the whole file into memory, Base64-encodes it and posts it with the form fields
 * through the shared Volley queue. A progress dialog covers the request and both listeners close
 * it.
 */
package com.zaldetix.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JUploadVideo;
import com.zaldetix.utils.AppCommonUtils;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.ViewFinder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records a video with the device's camera app (MediaStore.ACTION_VIDEO_CAPTURE) and uploads the
 * returned file with its title, category and description, then goes back. Every caller opened it
 * on the back stack, so back is the caller, which loads again: My videos (from_my_video "yes")
 * then lists the new video, the cards (clearBackStack "no") show again.
 */
public class CaptureVideoFragment extends Fragment implements OnClickListener {

	/**
	 * onActivityResult compares against this request code to pick out the capture result.
	 */
	private static final int REQUEST_VIDEO_CAPTURE = 1;

	Context context;
	RequestParams rp;
	Gson gson;
	String userId;
	EditText et_video_name, et_video_desc;
	Spinner sp_video_category;
	Button btn_record_video;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// With no stored id this is empty, and the upload sends it as it is.
		userId = PrefUtils.getString(getActivity(), "userid", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.capture_video, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);

		ViewFinder finder = new ViewFinder(view);
		et_video_name = (EditText) finder.find(R.id.et_video_name);
		et_video_desc = (EditText) finder.find(R.id.et_video_desc);
		sp_video_category = (Spinner) finder.find(R.id.sp_video_category);
		btn_record_video = (Button) finder.find(R.id.btn_record_video);
		// The category sent to the server is the selected label string itself.
		sp_video_category.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, new String[] { "flirty",
						"funny", "wacky", "interesting" }));
		btn_record_video.setOnClickListener(this);

		// The action bar buttons are handed back to Mainmenu, which opens them by tag.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			ra.ib_user_video_action_bar.setOnClickListener(ra);
			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userphoto_action_bar.setOnClickListener(ra);
			ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_record_video:
			startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE),
					REQUEST_VIDEO_CAPTURE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture, or a result with no data, uploads nothing.
		if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK
				&& data != null) {
			uploadVideo(data.getData());
		}
	}

	public void uploadVideo(Uri video) {
		String bas64video;
		try {
			// The whole video is copied into memory in 8192-byte chunks until read returns -1.
			InputStream in = getActivity().getContentResolver().openInputStream(video);
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bao.write(buffer, 0, n);
			}
			in.close();
			// Base64 turns every 3 bytes into 4 characters, so a 3 MB video is posted as about 4
			// MB of text. DEFAULT also breaks the output into lines.
			bas64video = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
		} catch (IOException e) {
			// When the file cannot be read, no request is sent and no progress dialog appears.
			Toaster.showShort(getActivity(), "Unable to read the video");
			return;
		}
		AppCommonUtils.showProgressDialog(context, "Please wait");
		StringRequest request = new StringRequest(Request.Method.POST,
				"http://www.fameapp.example/api/fame/uploadvideo",
				rp.reqUploadVideo(userId, et_video_name.getText().toString(),
						(String) sp_video_category.getSelectedItem(), bas64video,
						et_video_desc.getText().toString(), "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(), createErrorListener());
		// Because the request has its own tag, addToRequestQueue keeps it. The retry policy below
		// waits 20 s, then retries once, with backoff multiplier 1 doubling the timeout to 40 s.
		request.setTag("uploadvideo");
		// A video takes longer to send than the default timeout allows.
		request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1));
		ApplicationController.getInstance().addToRequestQueue(request);
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JUploadVideo jupload = gson.fromJson(response, JUploadVideo.class);
				// The toast shows the raw status text from the server, whatever it is.
				String status = jupload.getReturn1().getStatus();
				Toaster.showShort(getActivity(), status);
				// The check ignores case, so "Success" also counts. Popping the back stack returns
				// to the screen that opened this one.
				if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
					getActivity().getSupportFragmentManager().popBackStack();
				}
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v("Error", "error");
				// The dialog is hidden and the screen stays open, so the user can record again.
				AppCommonUtils.hideProgressDialog(context);
				Toaster.showShort(getActivity(), "Error in network");
			}
		};
	}
}
