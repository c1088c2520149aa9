package vn.soltavel.app.ui.main.streaming;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.soltavel.app.StartApp;

/**
 * Shared steps of the streaming job tests: view interfaces that only record what the presenters
 * tell them.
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
    public static Call await(List<Call> calls, String name) {
        Call[] found = new Call[1];
        StartApp.waitUntil(name, () -> (found[0] = first(calls, name)) != null);
        return found[0];
    }

    private static Call first(List<Call> calls, String name) {
        synchronized (calls) {
            for (Call c : calls) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
        }
        return null;
    }
}
