package com.zaldetix.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiverChat extends WakefulBroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Explicitly specify that GCMIntentService_chat will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GCMIntentService_chat.class.getName());
		
		// Start the service, keeping the device awake while it is launching.
		startWakefulService(context, (intent.setComponent(comp)));
		setResultCode(Activity.RESULT_OK);
		
	
	}
}
