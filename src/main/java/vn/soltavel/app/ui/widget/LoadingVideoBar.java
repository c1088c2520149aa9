/*
 * Shows the video_player_progress image and slides it sideways across its own width in an endless
 * loop, with the loop length read from XML. The constructor reads the duration and builds the
 * animation, but nothing moves until startAnimation() is called.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import vn.soltavel.app.R;

public class LoadingVideoBar extends AppCompatImageView {
    private float durationSeconds;
    private Animation animation;

    public LoadingVideoBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);

        initAnimation();
    }

    private void readAttributes(AttributeSet attrs) {
        setImageResource(R.drawable.video_player_progress);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingVideoBar);

        // Index 0 of the LoadingVideoBar styleable holds the loop length in seconds; it defaults
        // to 1 when the attribute is absent.
        durationSeconds = a.getFloat(0, 1);

        a.recycle();
    }

    private void initAnimation() {
        // The image starts one full width to the left and ends one width to the right, with no
        // vertical movement.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setRepeatCount(Animation.INFINITE);
        // Seconds become milliseconds, and any fraction of a millisecond is cut off: 1.5 gives
        // 1500.
        animation.setDuration((long) (durationSeconds * 1000));
    }

    public void startAnimation() {
        startAnimation(animation);
    }
}
