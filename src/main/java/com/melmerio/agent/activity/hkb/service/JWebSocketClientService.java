package com.melmerio.agent.activity.hkb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.melmerio.agent.activity.hkb.socket.JWebSocketClient;

import java.net.URI;

/**
 * Keeps the chat socket open while a chat screen runs (they start, bind and stop it). Every text
 * the server sends is broadcast with action com.xch.servicecallback.content, the text in the
 * "message" extra; the screens send through {@link #client}. A lost connection is reopened after
 * 5 seconds until the service is destroyed.
 */
public class JWebSocketClientService extends Service {
    /** The chat socket of the CRM host. */
    private static final String SOCKET_URL = "wss://crm.broker-service.example:8282";

    public JWebSocketClient client;
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = new JWebSocketClient(URI.create(SOCKET_URL)) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent("com.xch.servicecallback.content");
                intent.setPackage(getPackageName());
                intent.putExtra("message", message);
                sendBroadcast(intent);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                mHandler.postDelayed(reconnect, 5000);
            }
        };
        client.connect();
    }

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && client.isClosed()) {
                client.reconnect();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        mHandler.removeCallbacks(reconnect);
        client.close();
        super.onDestroy();
    }
}
