/*
 * Daily or weekly period codes for annotated ints; the annotation is kept only in source.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE) public @interface TopRankTimeState {
    int DAILY = 0;
    int WEEKLY = 1;
}
