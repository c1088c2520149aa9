/*
 * Binds the suggest-follow layout, a ConstraintLayout with three CustomFontTextView buttons, a
 * title, a divider and a ProgressLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up six required children and throws at the first one missing.
 */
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

public final class ActivitySuggestFollowBinding {
    public final CustomFontTextView continueButton;
    public final View divider;
    public final ProgressLayout progressLayout;
    /**
     * Private. Set only from the cast view in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    public final CustomFontTextView selectButton;
    public final CustomFontTextView skipButton;
    public final CustomFontTextView title;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivitySuggestFollowBinding(@NonNull ConstraintLayout rootView, CustomFontTextView continueButton, View divider, ProgressLayout progressLayout, CustomFontTextView selectButton, CustomFontTextView skipButton, CustomFontTextView title) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.divider = divider;
        this.progressLayout = progressLayout;
        this.selectButton = selectButton;
        this.skipButton = skipButton;
        this.title = title;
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
        // Uses a null parent and no attachment, so the caller must place the returned root.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here. When attachToParent is true, the root is added to
     * viewGroup by hand, so a null viewGroup throws at addView.
     */
    @NonNull
    public static ActivitySuggestFollowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_suggest_follow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestFollowBinding bind(@NonNull View view) {
        // id is updated before each lookup, so if a lookup fails, id names the view it was looking
        // for.
        int id = R.id.continue_button;
        CustomFontTextView continueButton = ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = R.id.divider;
            // The divider is required like the others, even though it is only a plain View.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = R.id.progress_layout;
                ProgressLayout progressLayout = ViewBindings.findChildViewById(view, id);
                if (progressLayout != null) {
                    id = R.id.select_button;
                    CustomFontTextView selectButton = ViewBindings.findChildViewById(view, id);
                    if (selectButton != null) {
                        id = R.id.skip_button;
                        CustomFontTextView skipButton = ViewBindings.findChildViewById(view, id);
                        if (skipButton != null) {
                            id = R.id.title;
                            CustomFontTextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The cast to ConstraintLayout runs after all six lookups.
                                return new ActivitySuggestFollowBinding((ConstraintLayout) view, continueButton, dividerView, progressLayout, selectButton, skipButton, title);
                            }
                        }
                    }
                }
            }
        }
        // For example, if skip_button is absent, id holds R.id.skip_button and the message names
        // that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
