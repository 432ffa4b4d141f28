// The backend replacement's part for its data: what it holds in memory, seeded from
// /backend-data.json on the class path, and the small helpers the API parts share (ids, dates,
// ages, distances, picture addresses and the plain pictures it draws).
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class State {

	static class User {
		String id, email, password, firstName, lastName, nickName, gender, dob, cityId, about;
		double lat, lon;
		String wantTodayId = "0", wantWithType = "both", wantAgeStart = "18", wantAgeEnd = "40";
		String mutualOther = "1";
		boolean online;
		String logoutDate = "";
		List<String> interests = new ArrayList<>();
		List<String> customInterests = new ArrayList<>();
		List<Photo> photos = new ArrayList<>();
		transient Discovery discovery;
		transient Map<String, String> notifications;
	}

	static class Photo {
		String id, title, added;
		int views;
		transient byte[] data;
	}

	static class Video {
		String id, userId, title, desc, category, added;
		int views, likes, raters;
		double rating;
		transient Map<String, Double> ratings = new HashMap<>();
		transient Set<String> likedBy = new HashSet<>();
		transient byte[] data;
	}

	static class Country {
		String id, name;
		List<City> cities = new ArrayList<>();
	}

	static class City {
		String id, name;
		double lat, lon;
	}

	static class InterestCategory {
		String id, name;
		List<Interest> interests = new ArrayList<>();
	}

	static class Interest {
		String id, name;
	}

	static class Page {
		String id, code, title, content;
	}

	static class GiftCategory {
		String id, name;
		List<Gift> gifts = new ArrayList<>();
	}

	static class Gift {
		String id, name;
	}

	static class Contact {
		String name, email;
	}

	/** Saved discovery settings, kept as the app sends them. */
	static class Discovery {
		String withinrage, cityid, cityname, countyid, countyname, lat, log, show, discovery;
	}

	/** Something that happened to user "to", done by user "from"; feeds and badges read these. */
	static class Event {
		String id, to, from, type, itemId, date;
		boolean seen;
	}

	static class SentGift {
		String id, giftId, from, to, description, date;
		boolean read;
	}

	static class Invitation {
		String email, type, date;
	}

	// Seeded from the data file
	List<Country> countries = new ArrayList<>();
	List<InterestCategory> interestCategories = new ArrayList<>();
	List<User> users = new ArrayList<>();
	List<String[]> likes = new ArrayList<>();
	List<Video> videos = new ArrayList<>();
	List<Page> pages = new ArrayList<>();
	List<GiftCategory> giftCategories = new ArrayList<>();
	Map<String, List<Contact>> googleContacts = new HashMap<>();

	// What happens while running
	transient String base;
	transient int nextId = 1000;
	transient Map<String, Set<String>> liked = new HashMap<>();
	transient Map<String, String> mutualDates = new HashMap<>();
	transient Map<String, String> mutualActivity = new HashMap<>();
	transient List<Event> events = new ArrayList<>();
	transient List<SentGift> sentGifts = new ArrayList<>();
	transient Map<String, LinkedHashMap<String, Invitation>> invitations = new HashMap<>();

	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** A fresh state from the data file; base is this server's address, e.g. http://127.0.0.1:18080. */
	static State load(String base) throws IOException {
		try (InputStream in = State.class.getResourceAsStream("/backend-data.json")) {
			if (in == null) {
				throw new IOException("backend-data.json is not on the class path");
			}
			State s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
			s.base = base;
			int photoId = 1;
			for (User u : s.users) {
				for (Photo p : u.photos) {
					p.id = String.valueOf(photoId++);
					p.added = u.logoutDate;
				}
			}
			for (String[] like : s.likes) {
				s.addLike(like[0], like[1], s.user(like[1]).logoutDate);
			}
			for (Event e : s.events) {
				e.seen = true;
			}
			return s;
		}
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	static String now() {
		return LocalDateTime.now().format(DATE_TIME);
	}

	User user(String id) {
		for (User u : users) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	User userByEmail(String email) {
		for (User u : users) {
			if (email != null && u.email.equalsIgnoreCase(email.trim())) {
				return u;
			}
		}
		return null;
	}

	City city(String id) {
		for (Country c : countries) {
			for (City city : c.cities) {
				if (city.id.equals(id)) {
					return city;
				}
			}
		}
		return null;
	}

	Country countryOfCity(String cityId) {
		for (Country c : countries) {
			for (City city : c.cities) {
				if (city.id.equals(cityId)) {
					return c;
				}
			}
		}
		return null;
	}

	Country country(String id) {
		for (Country c : countries) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	String cityName(User u) {
		City c = city(u.cityId);
		return c == null ? "" : c.name;
	}

	String countryId(User u) {
		Country c = countryOfCity(u.cityId);
		return c == null ? "" : c.id;
	}

	String countryName(User u) {
		Country c = countryOfCity(u.cityId);
		return c == null ? "" : c.name;
	}

	Interest interest(String id) {
		for (InterestCategory c : interestCategories) {
			for (Interest i : c.interests) {
				if (i.id.equals(id)) {
					return i;
				}
			}
		}
		return null;
	}

	InterestCategory categoryOf(String interestId) {
		for (InterestCategory c : interestCategories) {
			for (Interest i : c.interests) {
				if (i.id.equals(interestId)) {
					return c;
				}
			}
		}
		return null;
	}

	Video video(String id) {
		for (Video v : videos) {
			if (v.id.equals(id)) {
				return v;
			}
		}
		return null;
	}

	List<Video> videosOf(String userId) {
		List<Video> list = new ArrayList<>();
		for (Video v : videos) {
			if (v.userId.equals(userId)) {
				list.add(v);
			}
		}
		return list;
	}

	Gift gift(String id) {
		for (GiftCategory c : giftCategories) {
			for (Gift g : c.gifts) {
				if (g.id.equals(id)) {
					return g;
				}
			}
		}
		return null;
	}

	GiftCategory giftCategoryOf(String giftId) {
		for (GiftCategory c : giftCategories) {
			for (Gift g : c.gifts) {
				if (g.id.equals(giftId)) {
					return c;
				}
			}
		}
		return null;
	}

	// ---- likes and mutual attractions ----

	boolean likes(String from, String to) {
		Set<String> set = liked.get(from);
		return set != null && set.contains(to);
	}

	boolean mutual(String a, String b) {
		return likes(a, b) && likes(b, a);
	}

	private static String pair(String a, String b) {
		return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
	}

	/** Records a like; a like back makes a mutual attraction. Returns true when it made one. */
	boolean addLike(String from, String to, String date) {
		liked.computeIfAbsent(from, k -> new HashSet<>()).add(to);
		addEvent(to, from, "liked you", "");
		if (likes(to, from)) {
			mutualDates.put(pair(from, to), date);
			addEvent(to, from, "mutual attractions", "");
			addEvent(from, to, "mutual attractions", "");
			return true;
		}
		return false;
	}

	String mutualDate(String a, String b) {
		String d = mutualDates.get(pair(a, b));
		return d == null ? "" : d;
	}

	/** The user's mutual attractions, latest first. */
	List<User> mutuals(String userId) {
		List<User> list = new ArrayList<>();
		for (User u : users) {
			if (!u.id.equals(userId) && mutual(userId, u.id)) {
				list.add(u);
			}
		}
		list.sort((a, b) -> mutualDate(userId, b.id).compareTo(mutualDate(userId, a.id)));
		return list;
	}

	int likesReceived(String userId) {
		int n = 0;
		for (Set<String> set : liked.values()) {
			if (set.contains(userId)) {
				n++;
			}
		}
		return n;
	}

	/** The users who liked this one: they hear of its uploads. */
	List<String> likersOf(String userId) {
		List<String> list = new ArrayList<>();
		for (Map.Entry<String, Set<String>> e : liked.entrySet()) {
			if (e.getValue().contains(userId)) {
				list.add(e.getKey());
			}
		}
		return list;
	}

	void addEvent(String to, String from, String type, String itemId) {
		Event e = new Event();
		e.id = newId();
		e.to = to;
		e.from = from;
		e.type = type;
		e.itemId = itemId;
		e.date = now();
		events.add(e);
	}

	// ---- ages, places, ratings ----

	static String age(User u) {
		if (u.dob == null || u.dob.isEmpty()) {
			return "";
		}
		try {
			return String.valueOf(Period.between(LocalDate.parse(u.dob), LocalDate.now()).getYears());
		} catch (Exception e) {
			return "";
		}
	}

	static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	static String oneDecimal(double d) {
		return String.format(java.util.Locale.ROOT, "%.1f", d);
	}

	static double average(Video v) {
		double sum = v.rating * v.raters;
		for (double r : v.ratings.values()) {
			sum += r;
		}
		int n = v.raters + v.ratings.size();
		return n == 0 ? 0 : sum / n;
	}

	static int likeCount(Video v) {
		return v.likes + v.likedBy.size();
	}

	String averageRating(String userId) {
		List<Video> list = videosOf(userId);
		double sum = 0;
		for (Video v : list) {
			sum += average(v);
		}
		return list.isEmpty() ? "0" : oneDecimal(sum / list.size());
	}

	static String wantText(String id) {
		switch (id == null ? "" : id) {
			case "86":
				return "Date";
			case "85":
				return "Make new friends";
			case "88":
				return "Chat";
			default:
				return "Meet all";
		}
	}

	// ---- pictures ----

	String imageUrl(String file) {
		return base + "/images/" + file;
	}

	static String photoFile(Photo p) {
		return "photo_" + p.id + (p.data == null ? ".png" : ".jpg");
	}

	/** The profile picture is the user's first photo; "" when there is none. */
	String profileImage(User u) {
		return u.photos.isEmpty() ? "" : imageUrl(photoFile(u.photos.get(0)));
	}

	String profileFile(User u) {
		return u.photos.isEmpty() ? "" : photoFile(u.photos.get(0));
	}

	Photo photoByFile(String file) {
		for (User u : users) {
			for (Photo p : u.photos) {
				if (photoFile(p).equals(file)) {
					return p;
				}
			}
		}
		return null;
	}

	/** A small PNG of one solid colour; the colour follows the name, so each picture differs. */
	static byte[] png(String name) {
		int w = 48, h = 48;
		double hue = ((name.hashCode() & 0x7fffffff) * 0.618033988749895) % 1.0;
		int[] rgb = hsv(hue, 0.55, 0.85);
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, i = 0; y < h; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) rgb[0];
				raw[i++] = (byte) rgb[1];
				raw[i++] = (byte) rgb[2];
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		writeInt(out, data.length);
		out.writeBytes(t);
		out.writeBytes(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	private static int[] hsv(double h, double s, double v) {
		double c = v * s, x = c * (1 - Math.abs((h * 6) % 2 - 1)), m = v - c;
		double[][] parts = {{c, x, 0}, {x, c, 0}, {0, c, x}, {0, x, c}, {x, 0, c}, {c, 0, x}};
		double[] p = parts[(int) (h * 6) % 6];
		return new int[] {(int) ((p[0] + m) * 255), (int) ((p[1] + m) * 255), (int) ((p[2] + m) * 255)};
	}
}
