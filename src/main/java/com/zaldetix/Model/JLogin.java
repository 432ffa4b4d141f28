package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login and Google sign-in replies: status, msg and the signed-in user's id.
 */
public class JLogin {
	@SerializedName("return")
	private Return return1;

	public Return getReturn() {
		return return1;
	}

	public class Return {
		private String status;
		private String msg;
		private String userid;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public String getUserid() {
			return userid;
		}
	}
}
