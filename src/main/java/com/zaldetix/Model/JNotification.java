/*
 * Gson target for a notification-settings reply: "return" holds a status string and a nested
 * Notificationsettings object of eight string fields, read through
 * getReturn().getNotificationsettings(). No field in either nested class has an annotation, so
 * every JSON key must match the Java field name exactly under Gson's default naming.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JNotification {

	@SerializedName("return")
	private Return returnValue;

	public Return getReturn() {
		return returnValue;
	}

	public void setReturn(Return returnValue) {
		this.returnValue = returnValue;
	}

	public class Return {
		private String status;

		/**
		 * Bound to the key "notificationsettings". If the reply omits it, this stays null and
		 * every setting is unreachable.
		 */
		private Notificationsettings notificationsettings;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public Notificationsettings getNotificationsettings() {
			return notificationsettings;
		}

		public void setNotificationsettings(Notificationsettings notificationsettings) {
			this.notificationsettings = notificationsettings;
		}

	}

	/**
	 * Inner class, so an instance built by hand needs an outer JNotification. Each setting is kept
	 * as the raw text from the JSON and nothing here maps it to a boolean, so callers compare the
	 * string themselves.
	 */
	public class Notificationsettings {
		private String inappvibrations;

		private String messages;

		private String mutualattactivity;

		private String mutualattractions;

		private String photolike;

		private String profilelikes;

		private String profilevisitors;

		private String videolikes;

		public String getProfilelikes() {
			return profilelikes;
		}

		public void setProfilelikes(String profilelikes) {
			this.profilelikes = profilelikes;
		}

		public String getMutualattactivity() {
			return mutualattactivity;
		}

		public void setMutualattactivity(String mutualattactivity) {
			this.mutualattactivity = mutualattactivity;
		}

		public String getPhotolike() {
			return photolike;
		}

		public void setPhotolike(String photolike) {
			this.photolike = photolike;
		}

		public String getInappvibrations() {
			return inappvibrations;
		}

		public void setInappvibrations(String inappvibrations) {
			this.inappvibrations = inappvibrations;
		}

		public String getProfilevisitors() {
			return profilevisitors;
		}

		public void setProfilevisitors(String profilevisitors) {
			this.profilevisitors = profilevisitors;
		}

		public String getMutualattractions() {
			return mutualattractions;
		}

		public void setMutualattractions(String mutualattractions) {
			this.mutualattractions = mutualattractions;
		}

		public String getVideolikes() {
			return videolikes;
		}

		public void setVideolikes(String videolikes) {
			this.videolikes = videolikes;
		}

		public String getMessages() {
			return messages;
		}

		public void setMessages(String messages) {
			this.messages = messages;
		}

	}

}
