package com.torlarex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast it receives to its listener. It is registered in code for the actions the
 * registering screen wants, so it has no manifest entry.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private final NotificationListener listener;

    public NotificationBroadcastReceiver(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onUpdateReceived(intent);
    }
}
