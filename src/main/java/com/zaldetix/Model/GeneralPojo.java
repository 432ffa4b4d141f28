package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain status reply of a save request, under "return".
 */
public class GeneralPojo {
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
