package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Status reply under "return", read after sending a gift and after adding a custom interest.
 */
public class JSendGift {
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
