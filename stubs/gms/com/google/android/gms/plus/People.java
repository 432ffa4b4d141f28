// Stand-in for Google Play services' com.google.android.gms.plus.People.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

/**
 * Unlike the library's People, it declares no load calls.
 */
public interface People {

	Person getCurrentPerson(GoogleApiClient client);

	interface LoadPeopleResult extends Result {
		PersonBuffer getPersonBuffer();
	}
}
