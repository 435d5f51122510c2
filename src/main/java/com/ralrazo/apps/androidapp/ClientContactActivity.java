package com.ralrazo.apps.androidapp;

import android.os.Bundle;

import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.guided_calls.deliveries.ClientContactFragment;
import com.ralrazo.apps.androidapp.util.Utility;

/**
 * Shows a client's contacts with a call button on each. The work is done by ClientContactFragment,
 * which this screen hosts (its own layout, fragment_client_contact) with the client's name and id
 * from the intent.
 */
public class ClientContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clientName = getIntent().getStringExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity");
        String clientId = getIntent().getStringExtra("com.ralrazo.apps.androidapp.ClientActivity_ID");
        setTitle(Utility.formatTitleStyle(clientName) + " Contacts");

        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ClientContactFragment.newInstance(clientName, clientId))
                    .commit();
        }
    }
}
