/*
 * A process-wide singleton, created lazily with double-checked locking from the application
 * context. When built, it seeds its connected flag from the active network. A default-network
 * callback then keeps the flag current and passes each availability event to the listeners.
 * Listeners sit in a copy-on-write list, so they can be added while the callback is iterating over
 * it.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the default network and tells its listeners when it comes and goes.
 */
public class NetworkMonitor {
    public interface NetworkListener {
        void onConnectivityChanged(boolean connected);

        void onAvailabilityChanged(boolean available);
    }

    /**
     * Marked volatile so that the unlocked read in getInstance sees a fully built monitor.
     */
    private static volatile NetworkMonitor instance;
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    // Holds the application context rather than the one passed in, so a
                    // short-lived context is not kept alive by the singleton.
                    instance = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    private NetworkMonitor(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                setConnected(true);
            }

            @Override
            public void onLost(Network network) {
                setConnected(false);
            }
        });
    }

    /**
     * Runs from the network callback. Availability is reported on every call, but connectivity
     * only when the value differs from the previous flag. For example, two onAvailable calls in a
     * row give two onAvailabilityChanged(true) calls but at most one onConnectivityChanged call.
     */
    void setConnected(boolean now) {
        boolean changed = now != connected;
        connected = now;
        for (NetworkListener listener : listeners) {
            listener.onAvailabilityChanged(now);
            if (changed) {
                listener.onConnectivityChanged(now);
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }
}
