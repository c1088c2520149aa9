package vn.soltavel.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * isNetworkConnected follows the device's active network as it is now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest {

    private Context context;
    private ConnectivityManager connectivityManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setActiveNetwork(NetworkInfo.DetailedState detailedState, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailedState, ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(connectivityManager).setActiveNetworkInfo(info);
    }

    @Test
    public void connectedWhenActiveNetworkIsConnected() {
        setActiveNetwork(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isNetworkConnected(context));
    }

    @Test
    public void notConnectedWithoutActiveNetwork() {
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected(context));
    }

    @Test
    public void notConnectedWhenActiveNetworkIsDisconnected() {
        setActiveNetwork(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        assertFalse(NetworkUtils.isNetworkConnected(context));
    }

    @Test
    public void stateChangeIsSeenOnTheNextCall() {
        setActiveNetwork(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isNetworkConnected(context));
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected(context));
    }
}
