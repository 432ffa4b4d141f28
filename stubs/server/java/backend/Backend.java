// The backend replacement's part for the server itself: a replacement for the app's HTTP API (and
// for Google's contacts feed) on the JDK's HTTP server at 127.0.0.1. It routes by path only, reads
// the form parameters of each request and answers JSON; pictures and videos are served under
// /images/ and /videos/. Each start holds a fresh state seeded from backend-data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

	/** One endpoint: form parameters in, a reply out (a String is sent as plain text, else JSON). */
	interface Api {
		/**
		 * Gets the query and body parameters merged into one map, with the body's value winning on
		 * a repeated key.
		 */
		Object handle(Map<String, String> p);
	}

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer server;
	private final State state;
	private final Map<String, Api> routes = new HashMap<>();
	private final MediaApi media;
	private final InviteApi invite;

	/** Paths that answer 500 while they are in here, as a server failing a request does. */
	public final Set<String> failing = ConcurrentHashMap.newKeySet();

	private Backend(int port) throws IOException {
		// A backlog of 0 leaves the queue length to the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		state = State.load("http://127.0.0.1:" + server.getAddress().getPort());
		UserApi user = new UserApi(state);
		PeopleApi people = new PeopleApi(state);
		ContentApi content = new ContentApi(state);
		media = new MediaApi(state);
		invite = new InviteApi(state);

		// Paths match exactly after serve drops one trailing slash, so /api/user/login/ also
		// reaches login.
		route("/api/user/login", user::login);
		route("/api/user/gpluslogin", user::gplusLogin);
		route("/api/user/logout", user::logout);
		route("/api/user/getprofile", user::getProfile);
		route("/api/user/setbasicinfo", user::setBasicInfo);
		route("/api/user/setaboutmedetails", user::setAboutMe);
		route("/api/user/addcustominterest", user::addCustomInterest);
		route("/api/user/deletecustominterest", user::deleteCustomInterest);
		route("/api/user/deleteinterestbyid", user::deleteInterestById);
		route("/api/user/updateinterestids", user::updateInterestIds);

		route("/api/user/getusers", people::getUsers);
		route("/api/user/searchuser", people::searchUser);
		route("/api/user/profileliked", people::profileLiked);
		route("/api/user/getmutual_attraction", people::getMutualAttraction);
		route("/api/content/setmutual_activity", people::setMutualActivity);
		route("/api/user/addvisitor", people::addVisitor);
		route("/api/user/scringouserlist", people::chatUsers);
		route("/api/user/feeds", people::feeds);
		route("/api/user/notifictaion_counts", people::badgeCounts);

		route("/api/user/uploadphoto", media::uploadPhoto);
		route("/api/user/myphotos", media::myPhotos);
		route("/api/user/deletephoto", media::deletePhoto);
		route("/api/user/setasprofileimg", media::setProfileImage);
		route("/api/fame/uploadvideo", media::uploadVideo);
		route("/api/user/myvideos", media::myVideos);
		route("/api/user/deletevideo", media::deleteVideo);
		route("/api/fame/getvideodetail", media::videoDetail);
		route("/api/fame/updateviews", media::updateViews);
		route("/api/fame/league_list", media::leagueList);
		route("/api/fame/ratevideo", media::rateVideo);
		route("/api/fame/likedvideo", media::likeVideo);

		route("/api/content/getpage", content::getPage);
		route("/api/content/getcountrylist", content::countryList);
		route("/api/content/getcitycountry", content::cityCountry);
		route("/api/user/getinterests", content::interests);
		route("/api/content/getdiscoverysettings", content::getDiscovery);
		route("/api/content/setdiscoverysettings", content::setDiscovery);
		route("/api/content/getnotificationsettings", content::getNotifications);
		route("/api/content/setnotificationsettings", content::setNotifications);
		// Both gift paths answer with the same list.
		route("/api/user/getgiftlist", content::giftList);
		route("/api/user/getgiftcategory", content::giftList);
		route("/api/user/sendgift", content::sendGift);

		route("/api/import/getgmailuserfriends", invite::gmailUserFriends);
		route("/api/import/sendmailtofriend", invite::sendMailToFriend);
		route("/api/import/getinviteduser", invite::invitedUsers);

		// One context at / takes every path, so unknown paths get this class's JSON 404 instead of
		// the server's default page.
		server.createContext("/", this::serve);
	}

	/** Starts a server with a fresh state on 127.0.0.1:port (0 picks a free port). */
	public static Backend start(int port) throws IOException {
		Backend backend = new Backend(port);
		// With no executor set, the JDK server runs handlers on the thread that start() creates.
		backend.server.start();
		return backend;
	}

	public void stop() {
		// A delay of 0 stops at once, without waiting for exchanges in progress.
		server.stop(0);
	}

	/** This server's address, e.g. http://127.0.0.1:18080. */
	public String url() {
		return state.base;
	}

	public static void main(String[] args) throws IOException {
		// Port 18080 when no argument is given; a non-numeric argument throws
		// NumberFormatException.
		Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("Backend replacement listening on " + backend.url());
	}

	private void route(String path, Api api) {
		// A second route on the same path replaces the first.
		routes.put(path, api);
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			// Only one slash is dropped and "/" itself is kept: "/a/" becomes "/a", but "/a//"
			// becomes "/a/".
			if (path.length() > 1 && path.endsWith("/")) {
				path = path.substring(0, path.length() - 1);
			}
			// Every handler and media read runs under this lock, so the Api classes need no
			// locking of their own.
			synchronized (state) {
				if (path.startsWith("/images/")) {
					// The name after the prefix goes to MediaApi, e.g. /images/a.jpg asks for
					// "a.jpg"; a null result is a 404 with an empty body.
					byte[] picture = media.image(path.substring("/images/".length()));
					send(ex, picture == null ? 404 : 200, media.imageType(path), picture);
				} else if (path.startsWith("/videos/")) {
					byte[] video = media.videoBytes(path.substring("/videos/".length()));
					send(ex, video == null ? 404 : 200, "video/mp4", video);
				} else if (path.startsWith("/m8/feeds/contacts/")) {
					String email = path.substring("/m8/feeds/contacts/".length()).split("/")[0];
					ex.getResponseHeaders().set("GData-Version", "3.0");
					send(ex, 200, "application/atom+xml; charset=UTF-8; type=feed",
							invite.contactsFeed(email).getBytes(StandardCharsets.UTF_8));
				} else if (failing.contains(path)) {
					// Checked before the routes, so a listed path answers 500 without running its
					// handler or touching the state.
					send(ex, 500, "text/plain; charset=utf-8", "fail".getBytes(StandardCharsets.UTF_8));
				} else if (routes.containsKey(path)) {
					Map<String, String> params = new HashMap<>();
					parseForm(ex.getRequestURI().getRawQuery(), params);
					// Query first, then the body, so on a repeated key the body's value wins; the
					// body is read in full whatever the method.
					parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
					Object reply = routes.get(path).handle(params);
					// A String reply goes out as plain text as it is, not quoted as a JSON string.
					if (reply instanceof String) {
						send(ex, 200, "text/plain; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
					} else {
						send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
					}
				} else {
					// The body is, e.g. for /x, {"return":{"status":"fail","msg":"No such path:
					// /x"}}.
					send(ex, 404, "application/json; charset=utf-8",
							GSON.toJson(ret("status", "fail", "msg", "No such path: " + path)).getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			// Only a RuntimeException becomes this 500 reply, whose msg is the exception's
			// toString; an IOException leaves serve.
			e.printStackTrace();
			send(ex, 500, "application/json; charset=utf-8",
					GSON.toJson(ret("status", "fail", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void parseForm(String form, Map<String, String> params) {
		// A null query or an empty body adds nothing.
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			// The first = splits the pair: "a=b=c" gives a → "b=c", and a bare "b" gives b → "";
			// URLDecoder also turns + into a space.
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			// A repeated key keeps its last value.
			params.put(key, value);
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		// A null body, as a missing picture gives, is sent as an empty one.
		byte[] bytes = body == null ? new byte[0] : body;
		ex.getResponseHeaders().set("Content-Type", type);
		// No kept-alive connections: a test's next server must not meet a client holding a dead one.
		ex.getResponseHeaders().set("Connection", "close");
		// To the JDK server, -1 means no body and 0 means a chunked body of unknown length, so an
		// empty reply must send -1.
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		// Closing the response stream ends the exchange.
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** A JSON object from key, value pairs in order; a null value is sent as "". */
	static Map<String, Object> obj(Object... kv) {
		// Insertion order is kept, so the JSON fields come out in the order they are given.
		Map<String, Object> m = new LinkedHashMap<>();
		// Pairs are read two at a time; an odd count throws ArrayIndexOutOfBoundsException, and a
		// non-String key throws ClassCastException.
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		}
		return m;
	}

	/** The usual reply: the pairs under "return". */
	static Map<String, Object> ret(Object... kv) {
		// E.g. ret("status", "ok") gives {"return":{"status":"ok"}}.
		return obj("return", obj(kv));
	}

	/** A parameter, "" when missing. */
	static String p(Map<String, String> params, String key) {
		String v = params.get(key);
		// Trimmed, so " 5 " reads as "5" and an all-blank value reads as "".
		return v == null ? "" : v.trim();
	}
}
