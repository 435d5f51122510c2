/*
 * Shows the lines of a single invoice. onCreate reads the list that ClientInvoiceHistoryActivity
 * puts under "invoceLines" and hands it to a ClientInvoiceHistoryLineAdapter on the RecyclerView,
 * with no network call.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.os.Bundle;

import com.ralrazo.apps.androidapp.adapters.ClientInvoiceHistoryLineAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.data.entities.ClientInvoiceHistoryLinesEntity;
import com.ralrazo.apps.androidapp.databinding.ActivityClientInvoiceHistoryLinesBinding;

import java.util.List;

public class ClientInvoiceHistoryLinesActivity extends BaseActivity {

    ActivityClientInvoiceHistoryLinesBinding binding;
    private ClientInvoiceHistoryLineAdapter adapter;
    private List<ClientInvoiceHistoryLinesEntity> linesEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientInvoiceHistoryLinesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This unchecked cast relies on the sender putting a List of
        // ClientInvoiceHistoryLinesEntity under this exact key, spelled the same way on both
        // sides.
        linesEntities = (List<ClientInvoiceHistoryLinesEntity>) getIntent().getSerializableExtra("invoceLines");

        popuLateInvoiceLines();
    }

    private void popuLateInvoiceLines() {
        // The adapter is built once from the list received at creation, and nothing in this
        // activity changes it afterwards.
        adapter = new ClientInvoiceHistoryLineAdapter(linesEntities, this);
        binding.rvInvoiceLines.setAdapter(adapter);
    }
}
