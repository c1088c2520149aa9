/*
 * Shows the current user's level screen. It first fills the name, level number and badge from the
 * locally stored user. It then asks LevelPresenter for level details; when they arrive through
 * showLevel, it loads the real avatar, the experience still needed and the progress toward the
 * next level. onCreate binds views, attaches itself to the presenter and fills user info, and only
 * then starts the request, because showLevel reads the user field that populateUserInfo sets. A
 * network error reported through showAlertNetworkError shows a toast and hides the header.
 * onDestroy detaches the presenter and then unbinds the views.
 */
package vn.soltavel.app.ui.main.profile.level;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.LevelDetailData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.follow.FollowActivity;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.StringUtils;

public class LevelActivity extends BaseActivity implements LevelView {
    static {
        Logger.getLogger(FollowActivity.class, false);
    }

    private LevelPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.avatar_img)
    CircleImageView mAvatarImg;

    @BindView(R.id.level)
    TextView mLevel;

    @BindView(R.id.exp_to_level_up)
    TextView mExpToLevelUp;

    @BindView(R.id.display_name)
    TextView mDisplayNameView;

    @BindView(R.id.header)
    ConstraintLayout mHeader;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_level)
    TextView mLevelView;

    /**
     * Avatar size in pixels, converted from 57 dp. Both the placeholder load and the real avatar
     * load use it, so the two decode at the same size.
     */
    private final int avatarSize = AndroidUtilities.dp(57);

    /**
     * Set in populateUserInfo. showLevel reads it for the avatar URL and the level, so it must be
     * set before any presenter result arrives.
     */
    private User user;

    private void initViews() {
        setContentView(R.layout.activity_level_new);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Returns the experience-to-next-level sentence with its amount styled. The spans cover the
     * first place the formatted amount appears in the final text; for an amount "250" inside "Need
     * 250 EXP", startIdx is 5 and endIdx is 8.
     */
    private SpannableString buildExpToNextLevelText(int level) {
        String str = NumberFormatUtils.formatIntegerNumber(level);
        Context ctx = getApplicationContext();
        String exp = StringUtils.format(ctx.getString(R.string.level_new_exp_to_next), str);
        SpannableString spannable = SpannableString.valueOf(exp);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF000000);
        // Bold and black the formatted amount inside the text
        int startIdx = exp.indexOf(str);
        int endIdx = startIdx + str.length();
        spannable.setSpan(boldSpan, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(blackSpan, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void populateUserInfo() {
        // Shows the generic empty avatar until showLevel loads the user's own picture. The
        // progress bar also starts at zero until the response sets it.
        GlideApp.with(this)
                .load(R.drawable.img_empty_avatar_200)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_200)
                .override(avatarSize)
                .into(mAvatarImg);
        final User user = UserManager.getCurrentUser();
        final int level = user.getLevel();
        mLevel.setText(getString(R.string.profile_level_amount, level));
        mProgressBar.setProgress(0);
        this.user = user;
        mDisplayNameView.setText(user.getDisplayName());
        mLevelView.setText(String.valueOf(level));
        // ResourceUtils picks the badge background image from the level value.
        mLevelView.setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(level));
    }

    /**
     * The generated binding class wires this method to the back button.
     */
    @OnClick
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        presenter = new LevelPresenter();
        // The view is attached before getLevel because the presenter drops its callbacks when no
        // view is attached. Without this, an offline error reported synchronously would be lost.
        presenter.attachView(this);
        populateUserInfo();
        presenter.getLevel();
    }

    @Override
    protected void onDestroy() {
        // Detaching first unsubscribes pending requests, so no result reaches the views that
        // unbind is about to clear.
        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showAlertNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
        // Nothing in this class shows the header again after this.
        mHeader.setVisibility(View.GONE);
    }

    @Override
    public void showLevel(LevelDetailData detailData) {
        GlideApp.with(this)
                .load(user.getAvatar120())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_200)
                .override(avatarSize)
                .into(mAvatarImg);
        // The level text is rewritten from the same stored user, while the amount and the
        // percentage come from the response.
        mLevel.setText(getString(R.string.profile_level_amount, user.getLevel()));
        mExpToLevelUp.setText(buildExpToNextLevelText(detailData.getLevelUp()));
        // The percentage is passed to the bar as is, without scaling.
        mProgressBar.setProgress(detailData.getNextLevelPercent());
    }
}
