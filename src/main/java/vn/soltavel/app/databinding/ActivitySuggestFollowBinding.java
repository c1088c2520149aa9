package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ProgressLayout;

/**
 * Typed references for activity_suggest_follow under a ConstraintLayout root. The continue, select
 * and skip buttons and the title are all CustomFontTextView instances, not Button.
 */
public final class ActivitySuggestFollowBinding {
    public final CustomFontTextView continueButton;
    public final View divider;
    public final ProgressLayout progressLayout;
    @NonNull
    private final ConstraintLayout rootView;
    public final CustomFontTextView selectButton;
    public final CustomFontTextView skipButton;
    public final CustomFontTextView title;

    private ActivitySuggestFollowBinding(@NonNull ConstraintLayout constraintLayout, CustomFontTextView customFontTextView, View view, ProgressLayout progressLayout2, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, CustomFontTextView customFontTextView4) {
        this.rootView = constraintLayout;
        this.continueButton = customFontTextView;
        this.divider = view;
        this.progressLayout = progressLayout2;
        this.selectButton = customFontTextView2;
        this.skipButton = customFontTextView3;
        this.title = customFontTextView4;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivitySuggestFollowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySuggestFollowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_suggest_follow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySuggestFollowBinding bind(@NonNull View view) {
        int i = R.id.continue_button;
        CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
        if (customFontTextView != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = R.id.progress_layout;
                ProgressLayout progressLayout2 = (ProgressLayout) ViewBindings.findChildViewById(view, i);
                if (progressLayout2 != null) {
                    i = R.id.select_button;
                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                    if (customFontTextView2 != null) {
                        i = R.id.skip_button;
                        CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                        if (customFontTextView3 != null) {
                            i = R.id.title;
                            CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                            if (customFontTextView4 != null) {
                                return new ActivitySuggestFollowBinding((ConstraintLayout) view, customFontTextView, dividerView, progressLayout2, customFontTextView2, customFontTextView3, customFontTextView4);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
