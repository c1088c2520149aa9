/*
 * Integer constants naming the four ranking categories; the annotation is dropped after compiling.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TopRankType {
    int GOT_STARS = 0;
    int SENT_GIFTS = 1;
    int VIEWER = 2;
    int NEW_FANS = 3;
}
