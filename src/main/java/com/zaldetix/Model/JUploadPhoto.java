package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of uploading a photo or setting the profile picture, under "return".
 */
public class JUploadPhoto {
	@SerializedName("return")
	private Return_UploadPhoto return1;

	public Return_UploadPhoto getReturn() {
		return return1;
	}

	public class Return_UploadPhoto {
		private String status;

		private String msg;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}
	}
}
