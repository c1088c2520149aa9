/*
 * Fragment base that shows or hides a no-network state when event 4 arrives from the
 * EventDispatcher. The listener is created in onCreate. It is registered in onStart, with an
 * immediate check so the UI matches the current connection. It is removed in onStop, so only
 * started fragments react.
 */
package vn.soltavel.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.utils.NetworkUtils;

/**
 * NetworkState base Fragment.
 */
public abstract class NetworkObserverFragment extends Fragment {

    private NetworkStateListener listener;

    /**
     * Holds the fragment weakly so the dispatcher does not keep it alive. The event id and args
     * are ignored because only event 4 is registered.
     */
    private static class NetworkStateListener implements EventListener {

        private WeakReference<NetworkObserverFragment> fragmentRef;

        private NetworkStateListener(NetworkObserverFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onEvent(int id, Object... args) {
            NetworkObserverFragment fragment = fragmentRef.get();
            if (fragment != null) fragment.updateNetworkState();
        }
    }

    /**
     * Exactly one of the two abstract hooks runs per check.
     */
    private void updateNetworkState() {
        boolean connected = NetworkUtils.isNetworkConnected(LiveApplication.getInstance());
        if (connected) {
            hideNoNetworkConnection();
        } else {
            showNoNetworkConnection();
        }
    }

    protected abstract void hideNoNetworkConnection();

    protected abstract void showNoNetworkConnection();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = new NetworkStateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // listen for network state changes
        EventDispatcher.getInstance().addListener(4, listener);
        // Checked on each start, because changes made while the fragment was stopped were not
        // delivered.
        updateNetworkState();
    }

    @Override
    public void onStop() {
        EventDispatcher.getInstance().removeListener(4, listener);
        super.onStop();
    }
}
