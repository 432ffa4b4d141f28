// The backend replacement's part for accounts and profiles: sign-in (password or Google), logout,
// getprofile as JProfile_get reads it, and the own profile's edits (basic info, about me,
// interests).
package backend;

import static backend.Backend.obj;
import static backend.Backend.p;
import static backend.Backend.ret;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UserApi {

	private final State s;

	UserApi(State s) {
		this.s = s;
	}

	Object login(Map<String, String> p) {
		State.User u = s.userByEmail(p(p, "email"));
		if (u == null || u.password == null || !u.password.equals(p.get("password"))) {
			return ret("status", "fail", "msg", "Invalid email or password");
		}
		u.online = true;
		return ret("status", "success", "msg", "Login successful", "userid", u.id);
	}

	/** Signs in by the Google account's email, or registers a new user with what the account gives. */
	Object gplusLogin(Map<String, String> p) {
		String email = p(p, "email");
		if (email.isEmpty()) {
			return ret("status", "fail", "msg", "No email given");
		}
		State.User u = s.userByEmail(email);
		String msg = "Login successful";
		if (u == null) {
			u = new State.User();
			u.id = s.newId();
			u.email = email;
			String name = p(p, "name");
			int space = name.indexOf(' ');
			u.firstName = space < 0 ? name : name.substring(0, space);
			u.lastName = space < 0 ? "" : name.substring(space + 1).trim();
			u.nickName = u.firstName;
			String gender = p(p, "gender");
			u.gender = gender.equalsIgnoreCase("male") ? "Male" : gender.equalsIgnoreCase("female") ? "Female" : "";
			u.dob = date(p(p, "birthday"));
			u.cityId = cityIdByName(p(p, "city"), "");
			State.City city = s.city(u.cityId);
			if (city != null) {
				u.lat = city.lat;
				u.lon = city.lon;
			}
			u.about = "";
			State.Photo photo = new State.Photo();
			photo.id = s.newId();
			photo.title = "Google picture";
			photo.added = State.now();
			u.photos.add(photo);
			s.users.add(u);
			msg = "Registration successful";
		}
		u.online = true;
		return ret("status", "success", "msg", msg, "userid", u.id);
	}

	Object logout(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		u.online = false;
		u.logoutDate = State.now();
		return ret("status", "success", "msg", "Logged out successfully");
	}

	/** The profile of userid as seen by loginid. */
	Object getProfile(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return obj("status", "fail", "msg", "User not found");
		}
		String viewer = p(p, "loginid");
		List<Object> photos = new ArrayList<>();
		for (int i = 0; i < u.photos.size(); i++) {
			photos.add(MediaApi.photoItem(s, u, u.photos.get(i), i));
		}
		List<Object> videos = new ArrayList<>();
		for (State.Video v : s.videosOf(u.id)) {
			videos.add(MediaApi.videoItem(s, v));
		}
		List<Object> gifts = new ArrayList<>();
		for (int i = s.sentGifts.size() - 1; i >= 0; i--) {
			State.SentGift g = s.sentGifts.get(i);
			if (g.to.equals(u.id)) {
				gifts.add(ContentApi.giftItem(s, g));
				if (viewer.equals(u.id)) {
					g.read = true;
				}
			}
		}
		List<Object> mutuals = new ArrayList<>();
		for (State.User m : s.mutuals(u.id)) {
			mutuals.add(PeopleApi.mutualItem(s, u, m));
		}
		return obj("user", profileUser(u, viewer),
				"user_arr", obj("i_want_today", State.wantText(u.wantTodayId)),
				"img_arr", photos,
				"video_arr", videos,
				"gifts", gifts,
				"mutual_attraction", mutuals,
				"user_interests", interestItems(u),
				"totmutual_attraction", String.valueOf(mutuals.size()));
	}

	private Object profileUser(State.User u, String viewer) {
		List<String> ids = new ArrayList<>(u.interests);
		List<String> names = new ArrayList<>();
		for (String id : u.interests) {
			State.Interest i = s.interest(id);
			names.add(i == null ? id : i.name);
		}
		names.addAll(u.customInterests);
		return obj("iUserId", u.id, "vNickName", u.nickName, "vFirstName", u.firstName, "vLastName", u.lastName,
				"profileimageurl", s.profileImage(u), "vProfileImage", s.profileFile(u), "vProfileURL", s.profileImage(u),
				"eGender", u.gender, "age", State.age(u), "dtDOB", u.dob,
				"vInterests", String.join(",", ids), "vInterestName", String.join(", ", names),
				"iCountryId", s.countryId(u), "vCountry", s.countryName(u), "iCityId", u.cityId, "vCity", s.cityName(u),
				"tAbout", u.about, "iWant_AgeStart", u.wantAgeStart, "iWant_AgeEnd", u.wantAgeEnd,
				"iWant_TodayId", u.wantTodayId, "iWant_WithType", u.wantWithType, "i_want_today", State.wantText(u.wantTodayId),
				"vLat", String.valueOf(u.lat), "vLong", String.valueOf(u.lon), "mutual_other", u.mutualOther,
				"vEmail", u.email, "userlike", s.likes(viewer, u.id) ? "Yes" : "No",
				"cstatus", u.online ? "online" : "offline", "blockedyou", "No", "blockedbyme", "No",
				"scringo_id", PeopleApi.chatId(u));
	}

	private List<Object> interestItems(State.User u) {
		List<Object> list = new ArrayList<>();
		for (String id : u.interests) {
			State.Interest i = s.interest(id);
			State.InterestCategory c = s.categoryOf(id);
			if (i != null) {
				list.add(obj("eType", "Predefined", "iInterestId", i.id, "vCategoryImage", s.imageUrl("category_" + c.id + ".png"),
						"iCategoryId", c.id, "vName", i.name));
			}
		}
		for (String name : u.customInterests) {
			list.add(obj("eType", "Custom", "iInterestId", "0", "vCategoryImage", "", "iCategoryId", "0", "vName", name));
		}
		return list;
	}

	Object setBasicInfo(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		// The city picked by id, or when none was picked the one named in the country.
		String cityId = !p(p, "cityid").isEmpty() ? p(p, "cityid") : cityIdByName(p(p, "cityname"), p(p, "countryid"));
		if (s.city(cityId) == null) {
			return ret("status", "fail", "msg", "City not found");
		}
		String dob = date(p(p, "dob"));
		if (!p(p, "dob").isEmpty() && dob.isEmpty()) {
			return ret("status", "fail", "msg", "Birth date not understood");
		}
		if (!p(p, "name").isEmpty()) {
			u.firstName = p(p, "name");
		}
		if (!p(p, "gender").isEmpty()) {
			u.gender = p(p, "gender");
		}
		if (!dob.isEmpty()) {
			u.dob = dob;
		}
		if (!p(p, "want_tomeetid").isEmpty()) {
			u.wantTodayId = p(p, "want_tomeetid");
		}
		if (!p(p, "mutual_other").isEmpty()) {
			u.mutualOther = p(p, "mutual_other");
		}
		double[] pos = position(p(p, "userlat"), p(p, "userlon"));
		if (pos != null) {
			u.lat = pos[0];
			u.lon = pos[1];
		} else if (!cityId.equals(u.cityId)) {
			u.lat = s.city(cityId).lat;
			u.lon = s.city(cityId).lon;
		}
		u.cityId = cityId;
		return ret("status", "success", "msg", "Basic info saved");
	}

	Object setAboutMe(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		u.about = p(p, "about");
		return ret("status", "success", "msg", "About me saved");
	}

	Object addCustomInterest(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		for (String name : p(p, "interestname").split(",")) {
			if (!name.trim().isEmpty() && indexOfIgnoreCase(u.customInterests, name.trim()) < 0) {
				u.customInterests.add(name.trim());
			}
		}
		return ret("status", "success", "msg", "Interest added");
	}

	Object deleteCustomInterest(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		int i = u == null ? -1 : indexOfIgnoreCase(u.customInterests, p(p, "interestname"));
		if (i < 0) {
			return ret("status", "fail", "msg", "Interest not found");
		}
		u.customInterests.remove(i);
		return ret("status", "success", "msg", "Interest removed");
	}

	Object deleteInterestById(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null || !u.interests.remove(p(p, "interestid"))) {
			return ret("status", "fail", "msg", "Interest not found");
		}
		return ret("status", "success", "msg", "Interest removed");
	}

	/** Adds the chosen interests (comma-separated ids) to the user's. */
	Object updateInterestIds(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		for (String id : p(p, "interestid").split(",")) {
			if (s.interest(id.trim()) != null && !u.interests.contains(id.trim())) {
				u.interests.add(id.trim());
			}
		}
		return ret("status", "success", "msg", "Interests saved");
	}

	private static int indexOfIgnoreCase(List<String> list, String name) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	/** The id of the city of that name (in that country when one is given), or "". */
	private String cityIdByName(String name, String countryId) {
		for (State.Country c : s.countries) {
			for (State.City city : c.cities) {
				if (city.name.equalsIgnoreCase(name) && (countryId.isEmpty() || c.id.equals(countryId))) {
					return city.id;
				}
			}
		}
		return "";
	}

	/** A position from two texts, or null when they are missing or both 0 (no fix). */
	static double[] position(String lat, String lon) {
		try {
			double a = Double.parseDouble(lat), b = Double.parseDouble(lon);
			return a == 0 && b == 0 ? null : new double[] {a, b};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A date as yyyy-MM-dd from day/month/year, day-month-year or yyyy-MM-dd; "" if none fits. */
	private static String date(String text) {
		for (String pattern : new String[] {"d/M/yyyy", "d-M-yyyy", "yyyy-M-d"}) {
			try {
				return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern)).toString();
			} catch (Exception e) {
				// try the next form
			}
		}
		return "";
	}
}
