// Stand-in for Google Play services' com.google.android.gms.plus.Plus: the People and Account APIs
// answer for the one account named by the setting "gms.account" (a system property, default
// "tester@gmail.example"). No network.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

	public static final Api<PlusOptions> API = new Api<PlusOptions>("Plus.API");

	public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

	/** The signed-in person while the client is connected, else null. */
	public static final People PeopleApi = new People() {
		@Override
		public Person getCurrentPerson(GoogleApiClient client) {
			if (!client.isConnected()) {
				return null;
			}
			String account = accountName();
			int at = account.indexOf('@');
			return new Person(account, at > 0 ? account.substring(0, at) : account);
		}
	};

	public static final Account AccountApi = new Account() {
		@Override
		public String getAccountName(GoogleApiClient client) {
			return accountName();
		}

		/** The stand-in keeps no default account: the next connect signs in the same account. */
		@Override
		public void clearDefaultAccount(GoogleApiClient client) {
		}

		@Override
		public PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
			client.disconnect();
			return new PendingResult<Status>(new Status(CommonStatusCodes.SUCCESS));
		}
	};

	private Plus() {
	}

	private static String accountName() {
		return System.getProperty("gms.account", "tester@gmail.example");
	}

	public static final class PlusOptions {

		private PlusOptions() {
		}

		public static final class Builder {

			public PlusOptions build() {
				return new PlusOptions();
			}
		}
	}
}
