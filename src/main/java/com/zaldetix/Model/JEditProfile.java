package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the basic info save, under "return": its status and a message.
 */
public class JEditProfile {
	@SerializedName("return")
	private Return return1;

	public Return getReturn() {
		return return1;
	}

	public class Return {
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
