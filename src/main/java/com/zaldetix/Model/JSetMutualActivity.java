package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of switching the mutual activity of a mutual attraction, under "return".
 */
public class JSetMutualActivity {
	@SerializedName("return")
	private Return_setMutualActivity return1;

	public Return_setMutualActivity getReturn() {
		return return1;
	}

	public class Return_setMutualActivity {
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
