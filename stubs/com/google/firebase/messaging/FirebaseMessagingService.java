package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not
 * served here). No message arrives from a server; a run or a test starts the service with an
 * Intent (or calls handleIntent) whose extras are the message, and the app's subclass receives it
 * in onMessageReceived as a RemoteMessage built from those extras. An Intent with the action
 * "com.google.firebase.messaging.NEW_TOKEN" hands its "token" extra to onNewToken.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                handleIntent(intent);
            }
        } finally {
            finishTask(intent);
            stopSelfResult(startId);
        }
        return START_NOT_STICKY;
    }

    /** Delivers the intent: a new token, or a message built from its extras. */
    public void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
    }

    /** Called when the handling of an intent is done. */
    public void finishTask(Intent intent) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
