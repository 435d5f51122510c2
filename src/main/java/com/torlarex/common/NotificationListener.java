package com.torlarex.common;

import android.content.Intent;

/**
 * Receives the notification broadcasts that a screen has registered for.
 */
public interface NotificationListener {
    void onUpdateReceived(Intent intent);
}
