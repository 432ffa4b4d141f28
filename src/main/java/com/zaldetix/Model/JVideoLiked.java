/*
 * Gson reads the like reply's "return" object, whose status and msg callers get through
 * getReturn().
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of liking a video, under "return".
 */
public class JVideoLiked {
	/**
	 * "return" cannot be a Java field name, so SerializedName binds it to return1.
	 */
	@SerializedName("return")
	private Return_video_like return1;

	public Return_video_like getReturn() {
		return return1;
	}

	public class Return_video_like {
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
