// The backend replacement's part for photos and videos: uploads (base64) stored and served back,
// the photo and video lists, deleting, the profile picture, video detail, views, the league,
// ratings and video likes; and the bytes under /images/ and /videos/.
package backend;

import static backend.Backend.obj;
import static backend.Backend.p;
import static backend.Backend.ret;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MediaApi {

	private final State s;

	MediaApi(State s) {
		this.s = s;
	}

	Object uploadPhoto(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		byte[] data = decode(p(p, "photofile"));
		if (u == null || data == null) {
			return ret("status", "fail", "msg", u == null ? "Unknown user" : "No picture received");
		}
		State.Photo photo = new State.Photo();
		photo.id = s.newId();
		photo.title = p(p, "phototitle");
		photo.added = State.now();
		photo.data = data;
		u.photos.add(photo);
		for (String liker : s.likersOf(u.id)) {
			s.addEvent(liker, u.id, "photo upload", photo.id);
		}
		return ret("status", "success", "msg", "Photo uploaded", "photoid", photo.id,
				"imageurl", s.imageUrl(State.photoFile(photo)));
	}

	Object myPhotos(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		List<Object> items = new ArrayList<>();
		if (u != null) {
			for (int i = 0; i < u.photos.size(); i++) {
				items.add(photoItem(s, u, u.photos.get(i), i));
			}
		}
		return ret("status", u == null ? "fail" : "success", "img_arr", items);
	}

	/** MyPhoto reads the body as plain "true" on success. */
	Object deletePhoto(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		return u != null && u.photos.removeIf(ph -> ph.id.equals(p(p, "photoid"))) ? "true" : "false";
	}

	/** Moves the photo to slot profileimage (1 = the profile picture). */
	Object setProfileImage(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		State.Photo photo = null;
		for (State.Photo ph : u == null ? new ArrayList<State.Photo>() : u.photos) {
			if (ph.id.equals(p(p, "photoid"))) {
				photo = ph;
			}
		}
		if (photo == null) {
			return ret("status", "fail", "msg", "Photo not found");
		}
		u.photos.remove(photo);
		int slot = Math.max(1, PeopleApi.number(p(p, "profileimage"), 1));
		u.photos.add(Math.min(slot - 1, u.photos.size()), photo);
		return ret("status", "success", "msg", "Profile picture changed");
	}

	Object uploadVideo(Map<String, String> p) {
		State.User u = s.user(p(p, "userid"));
		byte[] data = decode(p(p, "videofile"));
		if (u == null || data == null) {
			return ret("status", "fail", "msg", u == null ? "Unknown user" : "No video received");
		}
		State.Video v = new State.Video();
		v.id = s.newId();
		v.userId = u.id;
		v.title = p(p, "videoname");
		v.desc = p(p, "videodesc");
		v.category = p(p, "type").toLowerCase();
		v.added = State.now();
		v.data = data;
		s.videos.add(v);
		for (String liker : s.likersOf(u.id)) {
			s.addEvent(liker, u.id, "video upload", v.id);
		}
		return ret("status", "success", "msg", "Video uploaded", "videoid", v.id);
	}

	Object myVideos(Map<String, String> p) {
		List<Object> items = new ArrayList<>();
		for (State.Video v : s.videosOf(p(p, "userid"))) {
			items.add(videoItem(s, v));
		}
		return ret("status", "success", "videos", items);
	}

	/** MyVideoFragment counts a body holding "true" as deleted. */
	Object deleteVideo(Map<String, String> p) {
		State.Video v = s.video(p(p, "videoid"));
		if (v == null || !v.userId.equals(p(p, "userid"))) {
			return ret("status", "fail", "msg", "Video not found");
		}
		s.videos.remove(v);
		return ret("status", "success", "msg", "true");
	}

	Object videoDetail(Map<String, String> p) {
		State.Video v = s.video(p(p, "videoid"));
		if (v == null) {
			return ret("status", "fail", "msg", "Video not found");
		}
		return ret("status", "success", "videodetail", videoItem(s, v));
	}

	Object updateViews(Map<String, String> p) {
		State.Video v = s.video(p(p, "videoid"));
		if (v == null) {
			return ret("status", "fail", "msg", "Video not found");
		}
		v.views++;
		return ret("status", "success", "msg", "View counted", "iViews", String.valueOf(v.views));
	}

	/** The category's videos, best rated first (then most viewed), with their rank. */
	Object leagueList(Map<String, String> p) {
		List<State.Video> list = new ArrayList<>();
		for (State.Video v : s.videos) {
			if (v.category.equalsIgnoreCase(p(p, "category"))) {
				list.add(v);
			}
		}
		list.sort(Comparator.comparingDouble((State.Video v) -> -State.average(v)).thenComparingInt(v -> -v.views));
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			Map<String, Object> item = videoItem(s, list.get(i));
			item.put("iRank", String.valueOf(i + 1));
			items.add(item);
		}
		return ret("status", "success", "flirt_videolist", items);
	}

	/** Keeps each user's rating, 0 to 10 as the app's ten-star bar gives (a new one replaces the old), and answers the new average. */
	Object rateVideo(Map<String, String> p) {
		State.Video v = s.video(p(p, "videoid"));
		double rate;
		try {
			rate = Double.parseDouble(p(p, "rateval"));
		} catch (NumberFormatException e) {
			rate = -1;
		}
		if (v == null || s.user(p(p, "userid")) == null || rate < 0 || rate > 10) {
			return ret("status", "fail", "msg", v == null ? "Video not found" : "Rating not accepted");
		}
		v.ratings.put(p(p, "userid"), rate);
		return ret("status", "success", "msg", "Rated", "average_rate", State.oneDecimal(State.average(v)));
	}

	/** liked "1" likes, "0" takes the like back. Success answers status "success" and msg "true". */
	Object likeVideo(Map<String, String> p) {
		State.Video v = s.video(p(p, "videoid"));
		State.User u = s.user(p(p, "userid"));
		if (v == null || u == null) {
			return ret("status", "fail", "msg", "Video not found");
		}
		if (p(p, "liked").equals("0")) {
			v.likedBy.remove(u.id);
			return ret("status", "success", "msg", "true", "iLikes", String.valueOf(State.likeCount(v)));
		}
		if (!v.likedBy.add(u.id)) {
			return ret("status", "fail", "msg", "You already liked this video");
		}
		if (!v.userId.equals(u.id)) {
			s.addEvent(v.userId, u.id, "liked your video", v.id);
		}
		return ret("status", "success", "msg", "true", "iLikes", String.valueOf(State.likeCount(v)));
	}

	/** The picture under /images/name: an upload as stored, else a drawn one for any known name. */
	byte[] image(String name) {
		State.Photo photo = s.photoByFile(name);
		if (photo != null) {
			return photo.data != null ? photo.data : State.png(name);
		}
		if (name.matches("(gift|category|videothumb)_\\d+\\.png")) {
			return State.png(name);
		}
		return null;
	}

	String imageType(String path) {
		return path.endsWith(".jpg") ? "image/jpeg" : "image/png";
	}

	byte[] videoBytes(String name) {
		for (State.Video v : s.videos) {
			if (videoFile(v).equals(name)) {
				return v.data;
			}
		}
		return null;
	}

	static String videoFile(State.Video v) {
		return "video_" + v.id + ".mp4";
	}

	static String thumbFile(State.Video v) {
		return "videothumb_" + v.id + ".png";
	}

	/** One photo as JMyPhotos and JProfile_get read it; pos 0 is the profile picture. */
	static Object photoItem(State s, State.User u, State.Photo ph, int pos) {
		String url = s.imageUrl(State.photoFile(ph));
		return obj("iAlbumPhotoId", ph.id, "iAlbumId", u.id, "iUserId", u.id, "vTitle", ph.title, "tDescription", "",
				"vAlbumFile", url, "vAlbumThumb", url, "largeimageurl", url, "thumbnailurl", url,
				"dtAddedDate", ph.added, "dtModifiedDate", ph.added, "dtUploadedDate", ph.added,
				"iOrderNo", String.valueOf(pos + 1), "myprofile_img", pos == 0 ? "Yes" : "No",
				"iview", String.valueOf(ph.views), "totlike", "0", "eType", "Photo", "ePhotoType", "myphotos",
				"eImageView", "Public", "eSnapShot", "No", "eStatus", "Active", "eModerate", "Approved",
				"eVideoType", "", "vVideoEmbeddedCode", "", "iReportAbuse", "0");
	}

	/** One video as JMyVideos, JVideoDetail, JVideoCategoryWise and JProfile_get read it. */
	static Map<String, Object> videoItem(State s, State.Video v) {
		String thumb = s.imageUrl(thumbFile(v));
		String views = String.valueOf(v.views), likes = String.valueOf(State.likeCount(v));
		String rate = State.oneDecimal(State.average(v));
		return obj("iUserFameId", v.id, "iFameId", v.id, "iUserId", v.userId, "user_id", v.userId,
				"vTitle", v.title, "tDesc", v.desc, "icategory", v.category, "vTag", v.category,
				"vVideoFile", videoFile(v), "vorginalfilename", videoFile(v), "videourl", s.base + "/videos/" + videoFile(v),
				"vVideoThumb", thumbFile(v), "thumbnailurl", thumb, "largeimageurl", thumb,
				"dAddedDate", v.added, "dModDate", v.added,
				"iViews", views, "iview", views, "iLikes", likes, "ilike", likes, "iRate", rate, "irate", rate,
				"iReportAbuse", "0", "ireport", "0", "iRank", "0", "iOrderNo", "0", "iReviewid", "0",
				"eVideoType", "Upload", "eStatus", "Active", "eModerate", "Approved",
				"blockedyou", "No", "blockedbyme", "No", "blocked_by_me", "No");
	}

	private static byte[] decode(String base64) {
		try {
			byte[] data = Base64.getMimeDecoder().decode(base64);
			return data.length == 0 ? null : data;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
