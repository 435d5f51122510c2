/*
 * Shows each paired Bluetooth device as a two-line row of name and address, and returns the tapped
 * device's address to the activity that started it. The addresses list and the list adapter are
 * filled together in one loop, so a row's position is also the index of its address.
 */
package com.ralrazo.apps.androidapp.printing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrazo.apps.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices paired with this phone. Tapping one returns RESULT_OK with its address under
 * EXTRA_DEVICE_ADDRESS; going back returns RESULT_CANCELED.
 */
@SuppressLint("MissingPermission")
public class DeviceListActivity extends AppCompatActivity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private final List<String> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        setTitle("Select a printer");
        // This is set first, so that any exit other than a tap on a device, such as back or the
        // system finishing the activity, reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        ArrayAdapter<String> pairedDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        ListView pairedListView = findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows and addresses are added in pairs, so this only drops a position that has no
            // stored address.
            if (position >= addresses.size()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        BluetoothManager manager = getSystemService(BluetoothManager.class);
        // The adapter is null when the phone has no Bluetooth; the list then stays empty and the
        // title shows the pairing hint.
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                addresses.add(device.getAddress());
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }
        TextView title = findViewById(R.id.title_paired_devices);
        if (addresses.isEmpty()) {
            title.setText("No paired devices. Pair the printer in the Bluetooth settings first.");
        } else {
            title.setText("Paired devices");
        }
    }
}
