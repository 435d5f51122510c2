/*
 * Shows one notification's title, date and text. It takes them from a static NotificationView when
 * one is set, and otherwise from three string extras of the launching intent.
 */
package com.ralrazo.apps.androidapp;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrazo.apps.androidapp.core.BaseActivity;

public class NotificationViewActivity extends BaseActivity {
    TextView titleView;
    TextView contentView;
    TextView dateView;
    /**
     * Set by NotificationFragment just before it starts this activity. Because it is static, it
     * keeps its value across launches until it is reassigned.
     */
    public static NotificationView notificationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);
        titleView = findViewById(R.id.titleview);
        contentView = findViewById(R.id.contentview);
        dateView = findViewById(R.id.notificationdate);
        LinearLayout layout = findViewById(R.id.layout);

        // getColor(int) on a context needs API 23, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout.setBackgroundColor(getColor(R.color.colorBackground));
        }
        if (notificationView != null) {
            titleView.setText(notificationView.title);
            dateView.setText(notificationView.datePlaced);
            contentView.setText(notificationView.description);
        } else {
            String title = getIntent().getStringExtra("ralrazo.NotificationTitle");
            String date = getIntent().getStringExtra("ralrazo.NotificationDate");
            String content = getIntent().getStringExtra("ralrazo.NotificationContent");

            if (title != null) {
                titleView.setText(title);
            }

            if (date != null) {
                dateView.setText(date);
            }

            if (content != null) {
                contentView.setText(content);
            }

        }

    }
}
