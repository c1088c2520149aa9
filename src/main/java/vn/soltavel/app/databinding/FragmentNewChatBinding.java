/*
 * Binds the fragment_new_chat layout, whose root is cast to FrameLayout, to its two required
 * children with ids empty_layout and load_more_indicator. inflate produces the layout detached and
 * adds it to a parent only on request before binding; bind throws, naming the id, when either
 * child is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class FragmentNewChatBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyDataLayout emptyLayout;

    @NonNull
    public final ProgressBar loadMoreIndicator;

    private FragmentNewChatBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyDataLayout emptyLayout, @NonNull ProgressBar loadMoreIndicator) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.loadMoreIndicator = loadMoreIndicator;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewChatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // empty_layout is checked first, so when both views are missing the message names
        // empty_layout.
        missingId: {
            id = R.id.empty_layout;
            EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.load_more_indicator;
            ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreIndicator == null) {
                break missingId;
            }

            // The FrameLayout cast is the only check on the root's type and comes after both
            // lookups, so a wrong root type fails with ClassCastException.
            return new FragmentNewChatBinding((FrameLayout) rootView, emptyLayout, loadMoreIndicator);
        }
        // Turns the id left behind by the failed lookup into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
