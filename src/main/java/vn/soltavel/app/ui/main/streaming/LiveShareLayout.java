/*
 * Slide-up share panel for a live stream. It inflates the share layout and sends taps on each
 * platform's icon and label to a LiveViewOnClick.OnClickShareListener. show() and hide() slide the
 * root view vertically over 250 ms and record the requested state in a flag, which isShown()
 * returns instead of the view's real visibility. Share taps do nothing until the host sets a
 * listener, but cancel works without one. Detaching from the window clears the listener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;

public class LiveShareLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Shared by show() and hide() so both directions ease in and out the same way.
     */
    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private LiveViewOnClick.OnClickShareListener shareListener;
    private View rootView;
    private View shareZaloImage;
    private View shareZaloText;
    /**
     * Set at the start of show() and hide(), so it holds the requested state even while the slide
     * is still running.
     */
    private boolean shown;

    public LiveShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation is skipped in the layout editor's preview, so there the view fields stay
        // unset.
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_share_layout, this);

        findViewById(R.id.img_share_facebook).setOnClickListener(this);
        findViewById(R.id.tv_facebook).setOnClickListener(this);

        findViewById(R.id.img_share_messenger).setOnClickListener(this);
        findViewById(R.id.tv_messenger).setOnClickListener(this);

        // The Zalo image and label are kept in fields so hideShareZalo() can remove both of them
        // later.
        shareZaloImage = findViewById(R.id.img_share_zalo);
        shareZaloImage.setOnClickListener(this);
        shareZaloText = findViewById(R.id.tv_zalo);
        shareZaloText.setOnClickListener(this);

        findViewById(R.id.img_share_other).setOnClickListener(this);
        findViewById(R.id.tv_other).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        rootView = findViewById(R.id.root_view);
        // The root view also gets this listener, but onClick has no case for its ID, so a tap on
        // the panel background is taken and nothing happens.
        rootView.setOnClickListener(this);

        if (UserManager.getLoginMethod() == 2) {
            setupSocialLogin();
        }
    }

    public void hide() {
        shown = false;
        // Moves the panel down by its own current height. Before the first layout that height is
        // 0, so the panel would not move.
        rootView.animate().translationY(rootView.getHeight()).setDuration(250L).setInterpolator(interpolator);
    }

    public void hideShareZalo() {
        shareZaloImage.setVisibility(GONE);
        shareZaloText.setVisibility(GONE);
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void onClick(View view) {
        // Each platform has an image and a text view that lead to the same action. A share action
        // runs only when a listener is set, and only then is the panel hidden, so without a
        // listener share taps leave it open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                hide();
                break;
            case R.id.img_share_facebook:
            case R.id.tv_facebook:
                if (shareListener != null) {
                    shareListener.onClickShareFacebook();
                    hide();
                }
                break;
            case R.id.img_share_messenger:
            case R.id.tv_messenger:
                if (shareListener != null) {
                    shareListener.onClickShareMessenger();
                    hide();
                }
                break;
            case R.id.img_share_zalo:
            case R.id.tv_zalo:
                if (shareListener != null) {
                    shareListener.onClickShareZalo();
                    hide();
                }
                break;
            case R.id.img_share_other:
            case R.id.tv_other:
                if (shareListener != null) {
                    shareListener.onClickShareOther();
                    hide();
                }
                break;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Drops the panel's reference to its host's listener when the view leaves the window.
        setClickShareListener(null);
        super.onDetachedFromWindow();
    }

    public void setClickShareListener(LiveViewOnClick.OnClickShareListener listener) {
        shareListener = listener;
    }

    private void setupSocialLogin() {
    }

    public void show() {
        shown = true;
        // Brings the panel back to its laid-out position.
        rootView.animate().translationY(0f).setDuration(250L).setInterpolator(interpolator);
    }
}
