/*
 * Shows a profile avatar in a white frame whose height is derived from its width, and forwards
 * taps on the info area to one OnProfileInfoClick listener. ButterKnife fills the two view fields
 * during construction, before the click listener is set.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Profile;

public class ProfileInfoLayout extends FrameLayout {
    @BindView(R.id.img_avatar)
    ImageView mAvatar;
    @BindView(R.id.view_profile_info)
    ViewGroup mProfileInfo;

    private ProfileInfoLayout.OnProfileInfoClick profileInfoClickListener;

    public ProfileInfoLayout(Context context) {
        super(context);
        // No attributes exist in this case, so null is passed on.
        initView(context, null);
    }

    public ProfileInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProfileInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.profile_info_layout, this);
        // Fills mAvatar and mProfileInfo; setupClickListener must come after, as it uses
        // mProfileInfo.
        ButterKnife.bind(this);

        setBackgroundColor(Color.WHITE);
        // Replaces the debouncing listener that ButterKnife.bind just set on the same view, since
        // a view holds only one click listener.
        setupClickListener();
    }

    private void setupClickListener() {
        mProfileInfo.setOnClickListener(new InterceptedClickListener((view ->
                onProfileInfoViewClicked(view)
        )));
    }

    private void onProfileInfoViewClicked(View view) {
        onProfileInfoClick();
    }

    private void setAvatar(String avatar120) {
        GlideApp.with(this)
                .load(avatar120)
                .placeholder(R.color.default_image_place_holder)
                .error(R.drawable.img_empty_avatar_512)
                .into(mAvatar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the width spec's size, not the height spec: 1080 px wide gives
        // Math.round(1080 × 0.8888889) = 960 px, forced with EXACTLY; if the width spec is
        // UNSPECIFIED its size may be 0 and the height becomes 0.
        int heightSize = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(heightSize * 0.8888889f);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    @OnClick(R.id.view_profile_info)
    public void onProfileInfoClick() {
        // Does nothing until setProfileClickListener has supplied a listener.
        if (profileInfoClickListener != null) {
            profileInfoClickListener.onProfileInfoClick();
        }
    }

    public void setProfile(Profile profile) {
        // Only the avatar URL is taken from the profile.
        setAvatar(profile.getAvatar120());
    }

    public void setProfileClickListener(OnProfileInfoClick onProfileInfoClick) {
        this.profileInfoClickListener = onProfileInfoClick;
    }

    public interface OnProfileInfoClick {
        void onProfileInfoClick();
    }
}
