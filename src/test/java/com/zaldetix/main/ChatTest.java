/*
 * Tests chat against the local backend. Pushes are fed in as the receive broadcast and lead to
 * notifications, and the chat users list shows the served users with online and unread markers.
 * push drives the broadcast and then runs the started service by hand. notificationSaying and
 * messageOpenedBy read what the notification manager holds. chatAdapter and row read the list only
 * once its adapter is set.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetix.Adapter.ChatList_adapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ChatTest extends BackendTestCase {

	/** A push as GCM delivers it: the broadcast to the registered receiver, then the service it starts. */
	private static void push(String message) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		intent.putExtra("message", message);
		app.sendBroadcast(intent);
		// Idling the main looper lets the receiver run, and the service it starts is recorded only
		// then.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// Fails here if the broadcast started a service other than the chat service.
		assertEquals(GCMIntentService_chat.class.getName(), started.getComponent().getClassName());
		// onHandleIntent is called directly on this thread, so the notification already exists
		// when push returns.
		Robolectric.buildService(GCMIntentService_chat.class, started).create().get().onHandleIntent(started);
	}

	private static Notification notificationSaying(String text) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Searches every posted notification and returns the first whose text extra equals the
		// given text; otherwise the test fails, and the return after fail is never reached.
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
				return n;
		}
		fail("no notification saying " + text);
		return null;
	}

	/** The message that tapping the notification opens Mainmenu with. */
	private static String messageOpenedBy(Notification n) {
		// Reads the intent saved in the notification's PendingIntent without sending it.
		return shadowOf(n.contentIntent).getSavedIntent().getStringExtra("message");
	}

	private static ChatList_adapter chatAdapter(Mainmenu main) {
		ListAdapter adapter = ((ListView) main.findViewById(R.id.lv_chatlist)).getAdapter();
		// Null until the chat list has its adapter, so callers can poll it with waitFor.
		return adapter instanceof ChatList_adapter ? (ChatList_adapter) adapter : null;
	}

	/** The row of the chat list showing the user's first name. */
	private static View row(Mainmenu main, String firstName) {
		ChatList_adapter adapter = chatAdapter(main);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is inflated fresh with no recycled view, so it shows the adapter's current
			// data for that position.
			View row = adapter.getView(i, null, (ListView) main.findViewById(R.id.lv_chatlist));
			if (firstName.equals(((TextView) row.findViewById(R.id.txt_user_name)).getText().toString()))
				return row;
		}
		fail("no row for " + firstName);
		return null;
	}

	@Test
	public void pushMessageShowsANotificationAndRaisesTheSendersUnreadCount() throws Exception {
		openMainmenu("1", "anna@example.com", "anna123");

		// The trailing _6 part is not shown in the notification text or in the message passed to
		// Mainmenu, as the next assertions check.
		push("Are you free tonight?_6");
		Notification first = notificationSaying("Are you free tonight?");
		assertEquals(R.drawable.app_logo, first.getSmallIcon().getResId());
		assertEquals("Are you free tonight?", messageOpenedBy(first));
		push("See you at 8_6");
		Notification second = notificationSaying("See you at 8");
		assertEquals("See you at 8", messageOpenedBy(second));

		// Sending the notification's intent starts Mainmenu; the activity is then built from that
		// recorded intent, so it opens on the chat users list.
		second.contentIntent.send();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Mainmenu.class.getName(), opened.getComponent().getClassName());
		Mainmenu main = Robolectric.buildActivity(Mainmenu.class, opened).setup().get();
		assertTrue(content(main) instanceof ChatUsersList);
		waitFor(() -> chatAdapter(main) != null);
		// Two pushes with the same trailing part raise that row's unread count to 2.
		TextView unread = (TextView) row(main, "Louis").findViewById(R.id.tv_unread_msg);
		assertEquals(View.VISIBLE, unread.getVisibility());
		assertEquals("2", unread.getText().toString());
	}

	@Test
	public void messagesRowListsTheServedChatUsers() throws IOException {
		// Anna liked David back earlier: a new mutual attraction
		HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/user/profileliked").openConnection();
		// setDoOutput turns the request into a POST with the form body; the response code and the
		// closed stream make the request finish before the app is opened.
		c.setDoOutput(true);
		c.getOutputStream().write("userid=1&friendid=4".getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();

		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.rl_message).performClick();
		assertTrue(content(main) instanceof ChatUsersList);
		waitFor(() -> chatAdapter(main) != null);

		// After the like posted above, the list holds two users.
		assertEquals(2, chatAdapter(main).getCount());
		View david = row(main, "David");
		assertEquals("Miller", ((TextView) david.findViewById(R.id.txt_last_msg)).getText().toString());
		assertEquals(R.drawable.icon_offlin,
				shadowOf(david.findViewById(R.id.img_online_list).getBackground()).getCreatedFromResId());
		// INVISIBLE rather than GONE when the user has no unread messages.
		assertEquals(View.INVISIBLE, david.findViewById(R.id.tv_unread_msg).getVisibility());
		View louis = row(main, "Louis");
		// One row shows the online icon and the other the offline one, read from the resource each
		// background was created from.
		assertEquals(R.drawable.icon_onlin,
				shadowOf(louis.findViewById(R.id.img_online_list).getBackground()).getCreatedFromResId());

		// the bell opens the notifications, not what the near-by cards set it to
		main.ib_userphoto_action_bar.performClick();
		assertTrue(content(main) instanceof NotificationFragment);
	}
}
