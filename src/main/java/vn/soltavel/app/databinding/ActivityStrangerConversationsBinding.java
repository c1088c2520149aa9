package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

/**
 * Typed references for activity_stranger_conversations: a RecyclerView and an EmptyDataLayout
 * under a LinearLayout root.
 */
public final class ActivityStrangerConversationsBinding {
    public final RecyclerView conversationList;
    public final EmptyDataLayout emptyLayout;
    @NonNull
    private final LinearLayout rootView;

    private ActivityStrangerConversationsBinding(@NonNull LinearLayout linearLayout, RecyclerView recyclerView, EmptyDataLayout emptyDataLayout) {
        this.rootView = linearLayout;
        this.conversationList = recyclerView;
        this.emptyLayout = emptyDataLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityStrangerConversationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, and the view is added manually when z is true. So z true
     * requires a non-null viewGroup.
     */
    @NonNull
    public static ActivityStrangerConversationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_stranger_conversations, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityStrangerConversationsBinding bind(@NonNull View view) {
        int i = R.id.conversation_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.empty_layout;
            EmptyDataLayout emptyDataLayout = (EmptyDataLayout) ViewBindings.findChildViewById(view, i);
            if (emptyDataLayout != null) {
                return new ActivityStrangerConversationsBinding((LinearLayout) view, recyclerView, emptyDataLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
