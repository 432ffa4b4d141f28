package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of saving the notification settings, under "return".
 */
public class JSetNotification {
	@SerializedName("return")
	private Return return1;

	public Return getReturn() {
		return return1;
	}

	public class Return {
		private String status;

		public String getStatus() {
			return status;
		}
	}
}
