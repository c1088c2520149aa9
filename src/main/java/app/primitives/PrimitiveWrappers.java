/*
 * Maps each primitive class, void included, to its wrapper class. The static initializer fills two
 * maps in opposite directions and then freezes them as unmodifiable views. wrap reads only the
 * primitive-to-wrapper map.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrimitiveWrappers {

    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<>(16);

        register(primToWrap, wrapToPrim, Boolean.TYPE, Boolean.class);
        register(primToWrap, wrapToPrim, Byte.TYPE, Byte.class);
        register(primToWrap, wrapToPrim, Character.TYPE, Character.class);
        register(primToWrap, wrapToPrim, Double.TYPE, Double.class);
        register(primToWrap, wrapToPrim, Float.TYPE, Float.class);
        register(primToWrap, wrapToPrim, Integer.TYPE, Integer.class);
        register(primToWrap, wrapToPrim, Long.TYPE, Long.class);
        register(primToWrap, wrapToPrim, Short.TYPE, Short.class);
        register(primToWrap, wrapToPrim, Void.TYPE, Void.class);

        // Only the unmodifiable views are stored, and the mutable maps stay local to the
        // initializer, so the tables cannot change after the class loads.
        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }

    private static void register(Map<Class<?>, Class<?>> primToWrap,
                                 Map<Class<?>, Class<?>> wrapToPrim, Class<?> prim, Class<?> wrap) {

        primToWrap.put(prim, wrap);
        wrapToPrim.put(wrap, prim);
    }

    public static <T> Class<T> wrap(Class<T> type) {
        // A null type fails here, before the map lookup.
        Preconditions.checkNotNull(type);

        // cast is safe: long.class and Long.class are both of type Class<Long>
        @SuppressWarnings("unchecked") Class<T> wrapped =
                (Class<T>) primitiveToWrapper.get(type);
        // A type that is not a key comes back unchanged: int.class yields Integer.class, while
        // Integer.class and String.class are returned as they are.
        return (wrapped == null) ? type : wrapped;
    }

}
