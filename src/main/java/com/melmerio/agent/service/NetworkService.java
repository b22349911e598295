package com.melmerio.agent.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.melmerio.agent.utils.NetWorkUtils;

/**
 * Started by the network helper to check the connection once: on no network or a 2G one it tells
 * the user, then stops.
 */
public class NetworkService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = NetWorkUtils.getNetWorkType(this);
        if ("无网络".equals(type)) {
            Toast.makeText(this, "网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
        } else if ("2G网络".equals(type)) {
            Toast.makeText(this, "当前网络较慢，请耐心等待", Toast.LENGTH_SHORT).show();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
