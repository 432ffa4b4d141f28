// Stand-in for Google Play services' com.google.android.gms.plus.Account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface Account {

	String getAccountName(GoogleApiClient client);

	void clearDefaultAccount(GoogleApiClient client);

	PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client);
}
