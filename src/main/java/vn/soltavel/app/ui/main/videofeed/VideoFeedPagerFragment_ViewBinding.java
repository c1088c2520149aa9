/*
 * Connects VideoFeedPagerFragment's annotated fields and click handlers to views in its layout.
 * The constructor looks up the pager, tab layout, upload icon and search icon by id, failing if a
 * required view is missing or has the wrong type. It also attaches debouncing click listeners that
 * call the fragment's methods. unbind clears those fields and listeners and can succeed only once.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontSizeAnimationTabLayout;

public final class VideoFeedPagerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private VideoFeedPagerFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment fields are cleared.
     */
    private View uploadIconView;
    private View searchIconView;

    public VideoFeedPagerFragment_ViewBinding(VideoFeedPagerFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CustomFontSizeAnimationTabLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.upload_icon, "field 'mUploadIcon' and method 'onUploadVideoClick'");
        target.mUploadIcon = Utils.castView(view, R.id.upload_icon, "field 'mUploadIcon'", ImageView.class);
        uploadIconView = view;
        // Rapid repeated taps are filtered before the fragment's handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadVideoClick();
            }
        });

        // Binding throws if the inflated layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.search_icon, "method 'onSearchIconClicked'");
        searchIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoFeedPagerFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mUploadIcon = null;
        // Removing the listeners releases the anonymous classes that captured the fragment.
        uploadIconView.setOnClickListener(null);
        uploadIconView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
    }
}
