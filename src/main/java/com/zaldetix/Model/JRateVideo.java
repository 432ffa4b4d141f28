package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of rating a video, under "return"; the logout reply is read with it too.
 */
public class JRateVideo {
	@SerializedName("return")
	private Return_rate return1;

	public Return_rate getReturn() {
		return return1;
	}

	/**
	 * average_rate is the video's new average as text.
	 */
	public class Return_rate {
		private String status;

		private String msg;

		private String average_rate;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public String getAverage_rate() {
			return average_rate;
		}
	}
}
