package vn.soltavel.app.ui.main.streaming;

import android.provider.Settings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import standin.LiveServer;
import standin.Store;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;

/**
 * Shared steps of the streaming job tests: a signed-in viewer on the server stand-in, and view
 * interfaces that only record what the presenters tell them.
 */
public final class StreamingJobs {

    /** One call a presenter made on its view: the method name and its arguments. */
    public static final class Call {
        public final String name;
        public final List<Object> args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new ArrayList<>() : Arrays.asList(args);
        }
    }

    private StreamingJobs() {
    }

    /** Logs in through the app's login (a new stand-in user with 100 diamonds) and returns it. */
    public static Store.User signIn(String token) throws InterruptedException {
        LiveServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "streaming-test-device");
        StartApp.signIn(token);
        return LiveServer.store().users.get(UserManager.getCurrentUser().getUserId());
    }

    @SuppressWarnings("unchecked")
    public static <V> V recorder(Class<V> type, List<Call> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            synchronized (calls) {
                calls.add(new Call(method.getName(), args));
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? (Object) Boolean.FALSE : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    /** The first recorded call of that name, waiting (with the main looper running) up to 10 s. */
    public static Call await(List<Call> calls, String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (calls) {
                for (Call c : calls) {
                    if (c.name.equals(name)) {
                        return c;
                    }
                }
            }
            StartApp.settle(100);
        }
        throw new AssertionError("no " + name + " among " + names(calls));
    }

    private static List<String> names(List<Call> calls) {
        List<String> names = new ArrayList<>();
        synchronized (calls) {
            for (Call c : calls) {
                names.add(c.name);
            }
        }
        return names;
    }
}
