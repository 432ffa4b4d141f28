// The backend replacement's part for content and settings: the content pages, countries and
// cities, interest categories, discovery and notification settings (saved per user and read
// back), and gifts (categories, lists, sending).
package backend;

import static backend.Backend.obj;
import static backend.Backend.p;
import static backend.Backend.ret;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContentApi {

	private static final String[] NOTIFICATION_KEYS = {"mutualattractions", "messages", "profilelikes", "videolikes",
			"profilevisitors", "inappvibrations", "photolike", "mutualattactivity"};

	private final State s;

	ContentApi(State s) {
		this.s = s;
	}

	Object getPage(Map<String, String> p) {
		List<Object> found = new ArrayList<>();
		for (State.Page page : s.pages) {
			if (page.code.equalsIgnoreCase(p(p, "pagename"))) {
				found.add(obj("iPageId", page.id, "vPageTitle", page.title, "vPageTitle_lang", page.title,
						"vPageCode", page.code, "vUrl", page.code, "eSEO", "No", "tPageContent", page.content, "eStatus", "Active"));
			}
		}
		return ret("status", found.isEmpty() ? "fail" : "success", "page_details", found);
	}

	/** All countries (JCountry, no "return"). */
	Object countryList(Map<String, String> p) {
		List<Object> list = new ArrayList<>();
		for (State.Country c : s.countries) {
			list.add(obj("iCountryId", c.id, "vCountry", c.name));
		}
		return obj("status", "success", "countries", list);
	}

	/**
	 * Cities whose name starts with the query (in countryid when given), as parallel lists:
	 * suggestions "city,country" and data "cityId||countryId".
	 */
	Object cityCountry(Map<String, String> p) {
		String query = p(p, "query").toLowerCase();
		List<String> suggestions = new ArrayList<>();
		List<String> data = new ArrayList<>();
		for (State.Country c : s.countries) {
			for (State.City city : c.cities) {
				if (city.name.toLowerCase().startsWith(query) && (p(p, "countryid").isEmpty() || c.id.equals(p(p, "countryid")))) {
					suggestions.add(city.name + "," + c.name);
					data.add(city.id + "||" + c.id);
				}
			}
		}
		return obj("status", "success", "query", p(p, "query"), "suggestions", suggestions, "data", data);
	}

	Object interests(Map<String, String> p) {
		List<Object> categories = new ArrayList<>();
		for (State.InterestCategory c : s.interestCategories) {
			String image = s.imageUrl("category_" + c.id + ".png");
			List<Object> items = new ArrayList<>();
			for (State.Interest i : c.interests) {
				items.add(obj("iInterestId", i.id, "eType", "Predefined", "vName", i.name, "iCategoryId", c.id,
						"vCategoryName", c.name, "vCategoryImage", image));
			}
			categories.add(obj("iCategoryId", c.id, "vCategoryName", c.name, "vCategoryImage", image, "interests", items));
		}
		return ret("status", "success", "interests", categories);
	}

	/** The saved discovery settings, or before any save the ones the profile gives. */
	Object getDiscovery(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail");
		}
		State.Discovery d = current(u);
		return ret("status", "success", "descoverysetting", obj("withinrage", d.withinrage, "cityid", d.cityid,
				"cityname", d.cityname, "countyid", d.countyid, "countyname", d.countyname, "lat", d.lat, "log", d.log,
				"show", d.show, "wantagestart", u.wantAgeStart, "wantageend", u.wantAgeEnd, "discovery", d.discovery));
	}

	/** Saves what is sent (a missing value keeps the old one); the age range and show go to the profile too. */
	Object setDiscovery(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		State.Discovery old = current(u);
		State.Discovery d = new State.Discovery();
		d.withinrage = pick(p, "withinrage", old.withinrage);
		d.cityid = pick(p, "cityid", old.cityid);
		d.cityname = pick(p, "cityname", old.cityname);
		d.countyid = pick(p, "countyid", old.countyid);
		d.countyname = pick(p, "countyname", old.countyname);
		d.lat = pick(p, "lat", old.lat);
		d.log = pick(p, "log", old.log);
		d.show = pick(p, "show", old.show);
		d.discovery = pick(p, "discovery", old.discovery);
		u.discovery = d;
		u.wantWithType = d.show;
		u.wantAgeStart = pick(p, "wantagestart", u.wantAgeStart);
		u.wantAgeEnd = pick(p, "wantageend", u.wantAgeEnd);
		return ret("status", "success", "msg", "Discovery settings saved");
	}

	private State.Discovery current(State.User u) {
		if (u.discovery != null) {
			return u.discovery;
		}
		State.Discovery d = new State.Discovery();
		d.withinrage = "20";
		d.cityid = u.cityId;
		d.cityname = s.cityName(u);
		d.countyid = s.countryId(u);
		d.countyname = s.countryName(u);
		d.lat = String.valueOf(u.lat);
		d.log = String.valueOf(u.lon);
		d.show = u.wantWithType;
		d.discovery = "true";
		return d;
	}

	private static String pick(Map<String, String> p, String key, String old) {
		String v = p(p, key);
		return v.isEmpty() || v.equals("null") ? old : v;
	}

	Object getNotifications(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail");
		}
		Map<String, Object> settings = new LinkedHashMap<>();
		for (String key : NOTIFICATION_KEYS) {
			String v = u.notifications == null ? null : u.notifications.get(key);
			settings.put(key, v == null ? "true" : v);
		}
		return ret("status", "success", "notificationsettings", settings);
	}

	Object setNotifications(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		if (u == null) {
			return ret("status", "fail", "msg", "Unknown user");
		}
		if (u.notifications == null) {
			u.notifications = new LinkedHashMap<>();
		}
		for (String key : NOTIFICATION_KEYS) {
			if (!p(p, key).isEmpty()) {
				u.notifications.put(key, p(p, key));
			}
		}
		return ret("status", "success", "msg", "Notification settings saved");
	}

	/**
	 * The gift categories and the gifts of giftcategoryid (all gifts when none is given), read as
	 * JGiftCategory and as JGiftList (no "return").
	 */
	Object giftList(Map<String, String> p) {
		List<Object> categories = new ArrayList<>();
		List<Object> gifts = new ArrayList<>();
		for (State.GiftCategory c : s.giftCategories) {
			categories.add(obj("iCategoryId", c.id, "vCategoryName", c.name));
			for (State.Gift g : c.gifts) {
				if (p(p, "giftcategoryid").isEmpty() || p(p, "giftcategoryid").equals(c.id)) {
					gifts.add(obj("iGiftId", g.id, "vName", g.name, "iCategoryId", c.id, "vCategoryName", c.name,
							"vImage", "gift_" + g.id + ".png", "imageurl", s.imageUrl("gift_" + g.id + ".png")));
				}
			}
		}
		return obj("status", "success", "iUserId", p(p, "userid"), "gift_cat_arr", categories, "gift_arr", gifts);
	}

	Object sendGift(Map<String, String> p) {
		State.Gift gift = s.gift(p(p, "giftid"));
		State.User from = s.user(p(p, "senderuserid"));
		State.User to = s.user(p(p, "receiveruserid"));
		if (gift == null || from == null || to == null) {
			return ret("status", "fail", "msg", gift == null ? "Gift not found" : "User not found");
		}
		State.SentGift g = new State.SentGift();
		g.id = s.newId();
		g.giftId = gift.id;
		g.from = from.id;
		g.to = to.id;
		g.description = p(p, "description");
		g.date = State.now();
		s.sentGifts.add(g);
		return ret("status", "success", "msg", gift.name + " sent to " + to.firstName);
	}

	/** One received gift as JProfile_get reads it. */
	static Object giftItem(State s, State.SentGift g) {
		State.Gift gift = s.gift(g.giftId);
		State.User from = s.user(g.from);
		return obj("iGiftUserId", g.id, "iGiftId", gift.id, "iReceiverId", g.to, "iSenderId", g.from,
				"vName", gift.name, "vImage", "gift_" + gift.id + ".png", "imageurl", s.imageUrl("gift_" + gift.id + ".png"),
				"vDescription", g.description, "dtAddedDate", g.date, "eRead", g.read ? "Yes" : "No",
				"isRecentGift", g.read ? "No" : "Yes", "sendername", from.firstName + " " + from.lastName,
				"vProfileImage", s.profileFile(from), "vProfileURL", s.profileImage(from));
	}
}
