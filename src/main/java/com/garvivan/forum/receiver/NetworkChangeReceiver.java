/*
 * Listens for connectivity broadcasts and reads the active network from ConnectivityManager. It
 * reduces the network to one of three NetworkType values and posts that value on the EventBus, so
 * subscribers receive only the type, never the intent.
 */
package com.garvivan.forum.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.EventBus;
import unnamed.NetworkType;

/**
 * Sends the current connection type on the bus as "TAG_NETWORK_TYPE_CHANGE" when connectivity
 * changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored, and nothing is sent for it.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        NetworkType type;
        // No manager, no active network, or a network not yet connected all count as not
        // connected; any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        if (info == null || !info.isConnected()) {
            type = NetworkType.TYPE_NOT_CONNECTED;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = NetworkType.TYPE_WIFI;
        } else {
            type = NetworkType.TYPE_MOBILE;
        }
        EventBus.getDefault().send(type, "TAG_NETWORK_TYPE_CHANGE");
    }
}
