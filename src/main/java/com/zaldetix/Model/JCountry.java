package com.zaldetix.Model;

import java.util.List;

/**
 * Country list reply. It has no "return" wrapper: "countries" is read from the top level.
 */
public class JCountry {
	private List<countries> countries;

	public List<countries> getCountries() {
		return countries;
	}

	/**
	 * One country: its id and its name.
	 */
	public class countries {
		private String iCountryId;

		private String vCountry;

		public String getICountryId() {
			return iCountryId;
		}

		public String getCountry() {
			return vCountry;
		}
	}
}
