package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the basic info save, under "return". msg carries the outcome.
 */
public class JEditProfile {
	@SerializedName("return")
	private Return return1;

	public Return getReturn() {
		return return1;
	}

	public class Return {
		private String msg;

		public String getMsg() {
			return msg;
		}
	}
}
