/*
 * Keeps at most one connection attempt and one open connection, because each new thread is created
 * only after cancelThreads has closed and cleared the old ones. connect starts a ConnectThread,
 * which opens the socket away from the caller. On success that thread gives up its own field and
 * calls connected, which starts a ConnectedThread and then reports the device name and the
 * connected state. write passes bytes to the ConnectedThread while connected, and a read end or a
 * write error reports a lost connection and drops back to listening. The thread fields and the
 * state are guarded by the service's own monitor, which the worker threads also take.
 */
package com.ralrazo.apps.androidapp.printing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connection to a Bluetooth receipt printer over an RFCOMM (serial port profile) socket. Connecting
 * and reading run on their own threads; events go to the handler as messages: 1 state change
 * (arg1 the new state), 3 bytes written, 4 connected (data "device_name"), 6 connection lost,
 * 7 unable to connect. States: 0 not started, 1 started and not connected, 2 connecting,
 * 3 connected.
 */
@SuppressLint("MissingPermission")
public class BluetoothService {
    private static final String TAG = "BluetoothService";
    /**
     * The service record UUID used to open the RFCOMM socket; the printer has to advertise it for
     * the connection to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final int STATE_NONE = 0;
    private static final int STATE_LISTEN = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_CONNECTION_LOST = 6;
    private static final int MESSAGE_UNABLE_CONNECT = 7;

    private final BluetoothAdapter adapter;
    private final Handler handler;
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    /**
     * Written only through setState, so every state change also reaches the handler.
     */
    private int state = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        // A null context or a missing manager falls back to the default adapter, which may itself
        // be null on a device without Bluetooth.
        BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
        this.adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
    }

    private synchronized void setState(int state) {
        this.state = state;
        // arg1 carries the new state and arg2 is unused.
        handler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Drops any connection or connection attempt and leaves the service ready to connect.
     */
    public synchronized void start() {
        cancelThreads();
        setState(STATE_LISTEN);
    }

    /**
     * Connects to the device on a new thread, dropping the current connection or attempt first.
     */
    public synchronized void connect(BluetoothDevice device) {
        cancelThreads();
        connectThread = new ConnectThread(device);
        connectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Sends the bytes to the connected printer; without a connection nothing is sent.
     */
    public void write(byte[] out) {
        ConnectedThread thread;
        synchronized (this) {
            if (state != STATE_CONNECTED) {
                return;
            }
            // The thread is taken under the lock, but the write itself runs outside it, so a slow
            // printer does not block start or connect.
            thread = connectedThread;
        }
        thread.write(out);
    }

    /**
     * Callers hold the service lock, since start, connect and connected are all synchronized.
     */
    private void cancelThreads() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
    }

    /**
     * Runs on the ConnectThread while it already holds this lock, which is reentrant. That thread
     * cleared connectThread beforehand, so cancelThreads here does not close the socket just
     * opened.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        cancelThreads();
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();

        Message msg = handler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        handler.sendMessage(msg);
        // The device name message is sent before the connected state, so the handler sees both in
        // that order.
        setState(STATE_CONNECTED);
    }

    private void connectionFailed() {
        handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
        // Returning to listening lets the caller retry with connect.
        setState(STATE_LISTEN);
    }

    private void connectionLost() {
        handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        setState(STATE_LISTEN);
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private BluetoothSocket socket;

        ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            // Any running discovery is stopped before the socket connects.
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // Blocks until the socket is connected or an exception is thrown.
                socket.connect();
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "Unable to connect to " + device.getAddress(), e);
                // Closes any socket that was created; socket is still null if creating it threw.
                cancel();
                synchronized (BluetoothService.this) {
                    // A newer start or connect has replaced this attempt: it reports nothing.
                    if (connectThread != this) {
                        return;
                    }
                    connectThread = null;
                }
                connectionFailed();
                return;
            }
            synchronized (BluetoothService.this) {
                // A newer start or connect took over while this socket was connecting, so the
                // socket is closed and nothing is reported.
                if (connectThread != this) {
                    cancel();
                    return;
                }
                connectThread = null;
                connected(socket, device);
            }
        }

        void cancel() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Closing the connect socket failed", e);
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inputStream;
        private final OutputStream outputStream;
        /**
         * Volatile because cancel sets it on one thread and run or write read it on another.
         */
        private volatile boolean cancelled;

        ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "Socket streams unavailable", e);
            }
            inputStream = in;
            outputStream = out;
        }

        /**
         * Reads (and drops) what the printer sends back until the connection closes.
         */
        @Override
        public void run() {
            byte[] buffer = new byte[256];
            try {
                // read blocks until data arrives and returns -1 at end of stream, and closing the
                // socket in cancel ends the loop.
                while (inputStream != null && inputStream.read(buffer) != -1) {
                    // status bytes from the printer are not used
                }
            } catch (IOException e) {
                Log.d(TAG, "Connection closed", e);
            }
            // A deliberate cancel has already set the flag, so only an unexpected end is reported
            // as a lost connection.
            if (!cancelled) {
                connectionLost();
            }
        }

        void write(byte[] buffer) {
            try {
                // The streams are null when the constructor could not get them, and then this
                // write counts as a failure.
                if (outputStream == null) {
                    throw new IOException("No output stream");
                }
                outputStream.write(buffer);
                outputStream.flush();
                // The written buffer is sent as the message object, and both args are -1.
                handler.obtainMessage(MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "Writing to the printer failed", e);
                // The flag stops a second report when cancel has already run, so the lost
                // connection is reported only once.
                if (!cancelled) {
                    cancel();
                    connectionLost();
                }
            }
        }

        void cancel() {
            // The flag is set before closing, so the read that fails on close is already marked
            // deliberate.
            cancelled = true;
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "Closing the socket failed", e);
            }
        }
    }
}
