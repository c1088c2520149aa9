/*
 * Holds int codes for slide states: two at rest and two in motion.
 */
package vn.soltavel.app.utils;

public class SlidingUtils {

    public static class State {
        public static final int SHOW = 1;
        public static final int SHOWING = 2;
        public static final int HIDDEN = 3;
        public static final int HIDING = 4;
    }
}
