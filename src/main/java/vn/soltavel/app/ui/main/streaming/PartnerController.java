/*
 * Shows a partner's live stream in a view inflated from a layout and placed in a host container,
 * and drives the partner side of the shared GlobalPlayerController. Player events come back
 * through a weakly referenced listener into onEndOfStream and onRenderedFirstFrame. End of stream
 * starts a replay loop every 3 seconds, and the first rendered frame stops it. Lifecycle callbacks
 * detach the player listener on pause and reattach the channel, texture and listener on resume
 * when a channel is set. playStream sets the partner and channel, stopStream stops playback and
 * clears them, and show must be called before the view appears in the container.
 */
package vn.soltavel.app.ui.main.streaming;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.lang.ref.WeakReference;

import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.play.GlobalPlayerController;
import vn.soltavel.app.ui.main.streaming.play.SimplePlayerEventListener;
import vn.soltavel.app.ui.widget.InterceptedClickListener;

/**
 * Acts both as a lifecycle observer of the host screen and as the PartnerControllerInf target that
 * the player listener calls back into.
 */
public class PartnerController implements LifecycleObserver, PartnerControllerInf {
    private GlobalPlayerController playerController;
    private Unbinder unbinder;
    @BindView(R.id.partnerVideoFrame)
    AspectRatioFrameLayout mAspectRatioFrameLayout;
    @BindView(R.id.partnerDisplayName)
    TextView mPartnerDisplayName;
    @BindView(R.id.partnerFollowIcon)
    View mPartnerFollowIcon;
    @BindView(R.id.partnerLoadingLayout)
    LiveLoadingLayout mPartnerLoadingLayout;
    @BindView(R.id.partnerPlayerTextureView)
    TextureView mTextureView;
    /**
     * Created with the constructing thread's looper, so retries run on that thread.
     */
    private Handler uiHandler;
    /**
     * A single runnable instance is kept so removeCallbacks can cancel exactly the pending retry.
     */
    private Runnable retryRunnable;
    private ViewGroup container;
    private PartnerPlayerListener playerListener;
    /**
     * String form of the partner's id; while it is null, onResume does not reattach the player.
     */
    private String channelId;
    private ZLive.ZUser partnerUser;
    private final ViewGroup rootView;
    private OnPartnerInfoClickListener infoClickListener;

    /**
     * Binding must happen before the follow listener is set, because the view fields stay null
     * until ButterKnife.bind fills them. The layout is inflated without attaching, so show decides
     * where and how large it is added.
     */
    private PartnerController(ViewGroup viewGroup) {
        uiHandler = new Handler();
        retryRunnable = () -> retryPlayback();
        container = viewGroup;
        playerListener = new PartnerPlayerListener(this);
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        rootView = (ViewGroup) inflater.inflate(R.layout.partner_stream_layout, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPartnerFollowIcon.setOnClickListener(new InterceptedClickListener(this::onFollowClicked));
        ensurePlayer();
        playerController.initPartnerPlayer();
    }

    /**
     * Lazily takes the player singleton; releasePlayer later sets the field back to null.
     */
    private void ensurePlayer() {
        if (playerController == null) {
            playerController = GlobalPlayerController.Companion.getInstance();
        }
    }

    /**
     * Does nothing without a partner; otherwise follows the partner's id with the current user's
     * access token, running the request on the IO scheduler and the result on the UI scheduler.
     */
    private void followPartner() {
        if (partnerUser != null) {
            UserService userService = ServiceProvider.getUserService();
            String token = UserManager.getCurrentUser().getAccessToken();
            userService.follow(partnerUser.getId(), token).subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui()).subscribe(new ResponseSubscriber<Response>() {
                        @Override
                        public void onFailure(Response response) {
                            super.onFailure(response);
                        }

                        @Override
                        public void onSuccess(Response response) {
                            // A success adds one to the local following count and hides the follow
                            // icon; the null check covers a response that arrives after unbind has
                            // cleared the views.
                            UserManager.increaseTotalFollowing(1);
                            if (mPartnerFollowIcon != null)
                                mPartnerFollowIcon.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void hideLoading() {
        if (mPartnerLoadingLayout != null)
            mPartnerLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Calls startPlayback, which posts retryRunnable again, so replays repeat every 3 seconds
     * until cancelRetry runs from first frame, stopStream or onDestroy.
     */
    private void retryPlayback() {
        startPlayback();
    }

    private void onFollowClicked(View view) {
        followPartner();
    }

    public static PartnerController newInstance(ViewGroup viewGroup) {
        return new PartnerController(viewGroup);
    }

    /**
     * Acts only while the partner stream is playing, and clears the listener before backgrounding
     * so player events no longer reach this controller.
     */
    private void pauseBackground() {
        if (playerController != null && playerController.isPartnerPlaying()) {
            playerController.setPartnerListener(null);
            playerController.enterBackground();
        }
    }

    /**
     * Hands the current channel and texture view to the player and reinstalls the listener that
     * pauseBackground removed.
     */
    private void resumePlayback() {
        rootView.setVisibility(View.VISIBLE);
        playerController.setPartnerChannel(channelId);
        playerController.attachPartnerTextureView(mTextureView);
        playerController.setPartnerListener(playerListener);
    }

    /**
     * Cancels the retry first so a pending replay does not fire after the partner is gone.
     */
    private void clearPartner() {
        cancelRetry();
        partnerUser = null;
        channelId = null;
    }

    /**
     * Example: end of stream at 0 s posts a retry for 3 s, that retry replays and posts another
     * for 6 s, and so on.
     */
    private void startPlayback() {
        if (playerController != null)
            playerController.playPartnerStream(channelId);
        uiHandler.postDelayed(retryRunnable, 3000L);
    }

    private void stopPlayback() {
        if (playerController != null && playerController.isPartnerPlaying())
            playerController.stopPartnerStream();
    }

    private void cancelRetry() {
        uiHandler.removeCallbacks(retryRunnable);
    }

    /**
     * The follow icon is shown only when the partner is not already followed.
     */
    private void updateHeader() {
        if (partnerUser != null) {
            mPartnerDisplayName.setText(partnerUser.getDisplayName());
            mPartnerFollowIcon.setVisibility(partnerUser.getFollow() ? View.GONE : View.VISIBLE);
        }
    }

    public void cancelPendingAnimation() {
        rootView.animate().cancel();
    }

    /**
     * Resets scale to 1 and vertical translation to 0 so the next show starts from an
     * untransformed view.
     */
    public void hideWithoutAnimation() {
        rootView.setVisibility(View.GONE);
        rootView.setScaleX(1.0f);
        rootView.setScaleY(1.0f);
        rootView.setTranslationY(0.0f);
    }

    /**
     * The retry is cancelled before unbinding so no replay runs after the view fields are nulled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        cancelRetry();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        this.container = null;
    }

    /**
     * Cancelling before posting keeps at most one retry pending.
     */
    @Override
    public void onEndOfStream() {
        cancelRetry();
        uiHandler.postDelayed(retryRunnable, 3000L);
    }

    /**
     * Needs both a registered listener and a current partner; otherwise the click is ignored.
     */
    @OnClick(R.id.partnerPlayerInfo)
    void onPartnerPlayerInfoClicked() {
        if (infoClickListener != null && partnerUser != null)
            infoClickListener.onPartnerInfoClick(partnerUser.getId());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        pauseBackground();
    }

    /**
     * The first frame ends loading and stops the retry loop.
     */
    @Override
    public void onRenderedFirstFrame() {
        hideLoading();
        cancelRetry();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (channelId != null)
            resumePlayback();
    }

    /**
     * A null user clears partnerUser but leaves channelId and the player as they were.
     */
    @Override
    public void playStream(ZLive.ZUser user) {
        this.partnerUser = user;
        if (user != null) {
            this.channelId = String.valueOf(user.getId());
            resumePlayback();
            updateHeader();
        }
    }

    /**
     * Any exception from releasing is printed, and the reference is still nulled, so later
     * null-guarded player calls do nothing.
     */
    public void releasePlayer() {
        try {
            if (playerController != null)
                playerController.releasePartnerPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            playerController = null;
        }
    }

    public void setPlayerInfoClickListener(OnPartnerInfoClickListener userInfoClickViewListener) {
        this.infoClickListener = userInfoClickViewListener;
    }

    /**
     * Size is a fraction of the container: a 1080 by 1920 container with scale 0.3 and ratio 0.25
     * gives 324 by 480 pixels, aligned to the end edge.
     */
    public void show(float scale, float ratio, float transX, float transY) {
        if (rootView != null) {
            final int width = (int) (container.getWidth() * scale);
            final int height = (int) (container.getHeight() * ratio);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.END;
            // The first call inserts the view at index 0, below the container's other children;
            // later calls only replace its layout params.
            if (container.indexOfChild(rootView) == -1)
                container.addView(rootView, 0, layoutParams);
            else
                rootView.setLayoutParams(layoutParams);
            rootView.setTranslationX(transX);
            rootView.setTranslationY(transY);
        }
    }

    @Override
    public void stopStream() {
        stopPlayback();
        clearPartner();
    }

    /**
     * Lets the host update the follow icon when the follow state changes outside this controller.
     */
    public void updateFollowStatus(boolean isFollowed) {
        mPartnerFollowIcon.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {

    }

    /**
     * Holds the controller weakly so the player singleton keeping this listener does not keep the
     * controller alive; once it is collected, events are dropped.
     */
    private static final class PartnerPlayerListener extends SimplePlayerEventListener {
        private WeakReference<PartnerControllerInf> controllerRef;

        public PartnerPlayerListener(PartnerControllerInf controller) {
            this.controllerRef = new WeakReference<PartnerControllerInf>(controller);
        }

        @Override
        public void onEndOfStream() {
            super.onEndOfStream();
            PartnerControllerInf controller = controllerRef.get();
            if (controller != null)
                controller.onEndOfStream();
        }

        @Override
        public void onRenderedFirstFrame() {
            super.onRenderedFirstFrame();
            PartnerControllerInf controller = controllerRef.get();
            if (controller != null)
                controller.onRenderedFirstFrame();
        }
    }

    /**
     * Receives the id of the partner whose info area was clicked.
     */
    public interface OnPartnerInfoClickListener {
        void onPartnerInfoClick(int userId);
    }
}
