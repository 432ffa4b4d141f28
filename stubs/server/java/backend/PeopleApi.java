// The backend replacement's part for people: the near-by list and map (getusers), search by name,
// likes and mutual attractions, profile visits, the chat users, and the feeds and badge counts
// that these make.
package backend;

import static backend.Backend.obj;
import static backend.Backend.p;
import static backend.Backend.ret;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class PeopleApi {

	/** Cards per page of getusers. */
	static final int PAGE_SIZE = 3;
	static final int LIST_PAGE_SIZE = 20;

	private final State s;

	PeopleApi(State s) {
		this.s = s;
	}

	/**
	 * People other than the asker who keep discovery on: of the wanted gender, in the age range and
	 * in range: withinrage 0 means the same city, 100 the same country, else that many km from the
	 * position. The asker's saved discovery settings (if any) give the range, gender and place;
	 * else the request does. Nearest first; type "list" pages, type "map" gives them all.
	 */
	Object getUsers(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		if (me == null) {
			return ret("status", "fail", "totalrecords", "0", "page_val", p(p, "pagenumber"), "users", new ArrayList<>());
		}
		State.Discovery d = me.discovery;
		String gender = d != null ? d.show : p(p, "wanttowho");
		int range = number(d != null ? d.withinrage : p(p, "withinrage"), 20);
		int ageStart = number(p(p, "wantagestart"), number(me.wantAgeStart, 0));
		int ageEnd = number(p(p, "wantageend"), number(me.wantAgeEnd, 200));
		String cityId = d != null && !empty(d.cityid) ? d.cityid : !p(p, "cityid").isEmpty() ? p(p, "cityid") : me.cityId;
		State.Country country = d != null && !empty(d.countyid) ? s.country(d.countyid) : s.countryOfCity(cityId);
		double[] pos = UserApi.position(p(p, "userlat"), p(p, "userlog"));
		if (pos == null && d != null) {
			pos = UserApi.position(d.lat, d.log);
		}
		final double[] at = pos != null ? pos : new double[] {me.lat, me.lon};

		List<State.User> found = new ArrayList<>();
		for (State.User u : s.users) {
			if (u.id.equals(me.id) || (u.discovery != null && "false".equalsIgnoreCase(u.discovery.discovery))) {
				continue;
			}
			if ("men".equalsIgnoreCase(gender) && !"Male".equalsIgnoreCase(u.gender)
					|| "women".equalsIgnoreCase(gender) && !"Female".equalsIgnoreCase(u.gender)) {
				continue;
			}
			int age = number(State.age(u), -1);
			if (age >= 0 && (age < ageStart || age > ageEnd)) {
				continue;
			}
			boolean near = range <= 0 ? u.cityId.equals(cityId)
					: range >= 100 ? country != null && country == s.countryOfCity(u.cityId)
					: State.distanceKm(at[0], at[1], u.lat, u.lon) <= range;
			if (near) {
				found.add(u);
			}
		}
		found.sort(Comparator.comparingDouble((State.User u) -> State.distanceKm(at[0], at[1], u.lat, u.lon)));

		int page = Math.max(1, number(p(p, "pagenumber"), 1));
		List<State.User> shown = "map".equalsIgnoreCase(p(p, "type")) ? found : page(found, page, PAGE_SIZE);
		List<Object> items = new ArrayList<>();
		for (State.User u : shown) {
			items.add(userItem(s, u, State.distanceKm(at[0], at[1], u.lat, u.lon)));
		}
		return ret("status", "success", "totalrecords", String.valueOf(found.size()), "page_val", String.valueOf(page),
				"users", items);
	}

	/** Others whose first, last or full name holds the text. */
	Object searchUser(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		String text = p(p, "vWantSearch").toLowerCase();
		List<Object> items = new ArrayList<>();
		for (State.User u : s.users) {
			String name = (u.firstName + " " + u.lastName).toLowerCase();
			if (!text.isEmpty() && (me == null || !u.id.equals(me.id)) && name.contains(text)) {
				items.add(userItem(s, u, me == null ? 0 : State.distanceKm(me.lat, me.lon, u.lat, u.lon)));
			}
		}
		return ret("status", "success", "totalrecords", String.valueOf(items.size()), "search_res", items);
	}

	Object profileLiked(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		State.User friend = s.user(p(p, "friendid"));
		if (me == null || friend == null || me == friend) {
			return ret("already_liked", "No", "msg", "User not found", "mutual_attraction", "No");
		}
		if (s.likes(me.id, friend.id)) {
			return ret("already_liked", "Yes", "msg", "You already liked " + friend.firstName, "mutual_attraction", "No");
		}
		boolean mutual = s.addLike(me.id, friend.id, State.now());
		return ret("already_liked", "No", "msg", "You liked " + friend.firstName, "mutual_attraction", mutual ? "Yes" : "No");
	}

	Object getMutualAttraction(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		List<Object> items = new ArrayList<>();
		if (me != null) {
			for (State.User u : page(s.mutuals(me.id), Math.max(1, number(p(p, "pageno"), 1)), LIST_PAGE_SIZE)) {
				items.add(mutualItem(s, me, u));
			}
		}
		return ret("status", me == null ? "fail" : "success", "mutual_attraction", items);
	}

	/** Keeps the user's mutual activity switch for each friend named in friendids. */
	Object setMutualActivity(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		if (me == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		for (String friend : p(p, "friendids").split(",")) {
			if (s.mutual(me.id, friend.trim())) {
				s.mutualActivity.put(me.id + "|" + friend.trim(), p(p, "mutual_activity"));
			}
		}
		return ret("status", "success", "msg", "Mutual activity saved");
	}

	/** userid visited trackinguserid's profile. */
	Object addVisitor(Map<String, String> p) {
		State.User visitor = s.user(p(p, "userid"));
		State.User visited = s.user(p(p, "trackinguserid"));
		if (visitor == null || visited == null) {
			return ret("status", "fail", "msg", "User not found");
		}
		if (visitor != visited) {
			s.addEvent(visited.id, visitor.id, "Profile View", "");
		}
		return ret("status", "success", "msg", "Visit recorded");
	}

	/** The user's mutual attractions, whom the user can chat with, with their online status. */
	Object chatUsers(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		List<Object> items = new ArrayList<>();
		if (me != null) {
			for (State.User u : s.mutuals(me.id)) {
				items.add(obj("cstatus", u.online ? "online" : "offline", "iUserId", u.id, "vFirstName", u.firstName,
						"vLastName", u.lastName, "vCountry", s.countryName(u), "vEmail", u.email,
						"vProfileURL", s.profileImage(u), "vProfileImage", s.profileFile(u), "largeimageurl", s.profileImage(u),
						"scringo_id", chatId(u), "qbusername", "chatuser" + u.id, "qbpassword", "chatpass" + u.id));
			}
		}
		return obj("return", obj("status", me == null ? "fail" : "success"), "user", items);
	}

	/** What happened to the user, latest first; type "all" or one feed type; vwantsearch by name. Marks them seen. */
	Object feeds(Map<String, String> p) {
		State.User me = s.user(p(p, "userid"));
		String type = p(p, "type");
		String search = p(p, "vwantsearch").toLowerCase();
		List<State.Event> found = new ArrayList<>();
		for (int i = s.events.size() - 1; i >= 0; i--) {
			State.Event e = s.events.get(i);
			State.User from = s.user(e.from);
			if (me != null && e.to.equals(me.id) && from != null
					&& (type.isEmpty() || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(e.type))
					&& (from.firstName + " " + from.lastName).toLowerCase().contains(search)) {
				found.add(e);
			}
		}
		List<Object> items = new ArrayList<>();
		for (State.Event e : page(found, Math.max(1, number(p(p, "pagenumber"), 1)), LIST_PAGE_SIZE)) {
			items.add(feedItem(e));
			e.seen = true;
		}
		return ret("status", me == null ? "fail" : "success", "feeds", items);
	}

	/** Counts of what the user has not seen in the feeds yet (JBadgeCount, no "return"). */
	Object badgeCounts(Map<String, String> p) {
		String me = p(p, "userid");
		int total = 0, visits = 0, mutuals = 0, likes = 0, blocks = 0;
		for (State.Event e : s.events) {
			if (e.to.equals(me) && !e.seen) {
				total++;
				visits += e.type.equals("Profile View") ? 1 : 0;
				mutuals += e.type.equals("mutual attractions") ? 1 : 0;
				likes += e.type.equals("liked you") ? 1 : 0;
				blocks += e.type.equals("Block User") ? 1 : 0;
			}
		}
		return obj("status", "success", "total_new", String.valueOf(total), "blocked_new", String.valueOf(blocks),
				"tot_profile_visitorsnew", String.valueOf(visits), "mutual_attractions_new", String.valueOf(mutuals),
				"tot_liked_younew", String.valueOf(likes));
	}

	private Object feedItem(State.Event e) {
		State.User from = s.user(e.from);
		String itemId = "", image = "", imageUrl = "", title = "";
		State.Video v = e.type.contains("video") ? s.video(e.itemId) : null;
		if (v != null) {
			itemId = v.id;
			image = MediaApi.thumbFile(v);
			imageUrl = s.imageUrl(image);
			title = v.title;
		} else if (e.type.equals("photo upload")) {
			for (State.Photo ph : from.photos) {
				if (ph.id.equals(e.itemId)) {
					itemId = ph.id;
					image = State.photoFile(ph);
					imageUrl = s.imageUrl(image);
					title = ph.title;
				}
			}
		}
		return obj("feedid", e.id, "feedtype", e.type, "iUserId", from.id, "profileimgeurl", s.profileImage(from),
				"vCity", s.cityName(from), "vFirstName", from.firstName, "vLastName", from.lastName,
				"vProfileImage", s.profileFile(from), "vProfileURL", s.profileImage(from),
				"videoid", itemId, "videoimage", image, "videoimageurl", imageUrl, "videotitle", title);
	}

	/** One person as the Users model reads it. */
	static Object userItem(State s, State.User u, double distance) {
		return obj("iUserId", u.id, "vFirstName", u.firstName, "vLastName", u.lastName, "Name", u.firstName + " " + u.lastName,
				"vNickName", u.nickName, "eGender", u.gender, "dtDOB", u.dob, "age", State.age(u),
				"iCityId", u.cityId, "vCity", s.cityName(u), "iCountryId", s.countryId(u),
				"vProfileImage", s.profileFile(u), "vProfileURL", s.profileImage(u),
				"largeimageurl", s.profileImage(u), "thumbnailurl", s.profileImage(u),
				"iWant_TodayId", u.wantTodayId, "todo", State.wantText(u.wantTodayId), "iWant_WithType", u.wantWithType,
				"iWant_AgeStart", u.wantAgeStart, "iWant_AgeEnd", u.wantAgeEnd,
				"vLat", String.valueOf(u.lat), "vLong", String.valueOf(u.lon), "distance", State.oneDecimal(distance),
				"dis_setting", u.discovery != null ? u.discovery.withinrage : "20",
				"eShowOnlineStatus", u.online ? "Yes" : "No", "cstatus", u.online ? "online" : "offline",
				"dLogoutDate", u.logoutDate, "fAvgRating", s.averageRating(u.id),
				"total_photo_count", String.valueOf(u.photos.size()), "total_video_count", String.valueOf(s.videosOf(u.id).size()),
				"user_like", String.valueOf(s.likesReceived(u.id)), "tot_mutual_attr", String.valueOf(s.mutuals(u.id).size()),
				"eBlockVideoCall", "No", "eBrowser", "No", "eSuperPower", "No", "i_am_blocked", "No", "blocked_by_me", "No");
	}

	/** One of owner's mutual attractions, as JMutualAttraction and JProfile_get read it. */
	static Object mutualItem(State s, State.User owner, State.User u) {
		String activity = s.mutualActivity.get(owner.id + "|" + u.id);
		return obj("iUserId", u.id, "vFirstName", u.firstName, "vLastName", u.lastName, "age", State.age(u),
				"eGender", u.gender, "vCity", s.cityName(u), "iWant_TodayId", u.wantTodayId, "iUserWantId", u.wantTodayId,
				"profileimageurl", s.profileImage(u), "largeimageurl", s.profileImage(u), "thumbnailurl", s.profileImage(u),
				"vProfileImage", s.profileFile(u), "vProfileURL", s.profileImage(u),
				"added_date", s.mutualDate(owner.id, u.id), "mutual_activity", activity == null ? "1" : activity,
				"cstatus", u.online ? "online" : "offline", "dLogoutDate", u.logoutDate,
				"user_status_val", "1", "friend_status_val", "1", "user_seen_status", "1",
				"fAvgRating", s.averageRating(u.id), "iCurrentProfileThemeId", "1",
				"blocked_by_me", "No", "i_am_blocked", "No", "eBlockChat", "No", "eBlockVideoCall", "No",
				"eBrowser", "No", "eSuperPower", "No");
	}

	/** The user's numeric chat (QuickBlox) id. */
	static String chatId(State.User u) {
		return String.valueOf(5000 + Integer.parseInt(u.id));
	}

	static <T> List<T> page(List<T> list, int page, int size) {
		int from = Math.min(list.size(), (page - 1) * size);
		return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
	}

	static int number(String text, int otherwise) {
		try {
			return (int) Math.round(Double.parseDouble(text.trim()));
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static boolean empty(String text) {
		return text == null || text.trim().isEmpty();
	}
}
