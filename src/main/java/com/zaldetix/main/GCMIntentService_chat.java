package com.zaldetix.main;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GCMIntentService_chat extends IntentService {

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; 
	public static int NOTIFICATION_ID = 1;
	private NotificationManager notificationManager; 
	private static final String TAG = GCMIntentService.class.getSimpleName();

	public GCMIntentService_chat() { 
		super(SENDER_ID);
	}

	@Override
	protected void onHandleIntent(Intent intent) { 

		Log.i(TAG, "new push");
		Bundle extras = intent.getExtras(); 
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type. Since it is likely that GCM
			 * will be extended in the future with new message types, just ignore
			 * any message types you're not interested in, or that you don't
			 * recognize.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				processNotification("Send error: ", extras);

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				processNotification("Deleted messages on server: ", extras);
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				processNotification("Received: ", extras);
				
				Log.i(TAG,"Received: " + extras.toString());
			}
		} 

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		com.zaldetix.receiver.GcmBroadcastReceiverChat.completeWakefulIntent(intent);
	}


	private void processNotification(String type, Bundle extras) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String msg = extras.getString("message");
		String finalmsg="",toremove="";

		if(msg!=null){
			try{
				if(msg!=null&&msg.contains("_")){
					String user_id=msg.substring(msg.lastIndexOf("_")+1);
					try{
					Double.valueOf(Double.parseDouble(user_id));
					toremove=msg.substring(msg.lastIndexOf("_"));
					
					
					finalmsg=msg.replace(toremove, "");
					
					
					
					setNotificationIntent(finalmsg, true, user_id);

					}catch(Exception e){
						finalmsg=msg;
						
						setNotificationIntent(finalmsg, false, null);
					}

				}else{
					finalmsg=msg;
					setNotificationIntent(finalmsg, false, null);
				}

			}catch(Exception e){
				finalmsg=msg;
				setNotificationIntent(finalmsg, false, null);
			}

			
		}


	} 

	public void setNotificationIntent(String finalmsg,boolean isUpdateDB, String user_id){
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent  = new Intent(this, Mainmenu.class);
		intent.putExtra("message", finalmsg);
		int id = (int) System.currentTimeMillis();
		PendingIntent contentIntent = PendingIntent.getActivity(this, id,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
		.setSmallIcon(R.drawable.app_logo)
		.setContentTitle("Zaldetix")
		.setStyle(new NotificationCompat.BigTextStyle()
		.bigText(finalmsg))
		.setContentText(finalmsg)
		.setAutoCancel(true)
		.setVibrate(new long[] { 0L, 100L, 200L, 300L });

		// Notification ID -- number must increment, otherwise only
		// the latest notification received will show

		mBuilder.setContentIntent(contentIntent);
		NOTIFICATION_ID = (int) Math.random() * 10;
		Notification noti = mBuilder.build();
		noti.defaults |= Notification.DEFAULT_SOUND;
		notificationManager.notify(id, noti);
		
		if(isUpdateDB){
			try{
				DatabaseHandler db = new DatabaseHandler(getApplicationContext(),null,null,1);
				db.getWritableDatabase();
				db.updateUnreadMsgCount(user_id, 1);
			 
					db.close();
			
			}catch(Exception eee){}
		}
	 
	}

}
