/*
 * Binds the stranger-conversations layout, a LinearLayout holding a RecyclerView list and an
 * EmptyDataLayout. inflate creates the layout and hands it to bind, which looks up both children
 * by id and throws, naming the first missing one, if either is absent.
 */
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

public final class ActivityStrangerConversationsBinding {
    public final RecyclerView conversationList;
    public final EmptyDataLayout emptyLayout;
    /**
     * Private. bind fills it by casting the view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityStrangerConversationsBinding(@NonNull LinearLayout rootView, RecyclerView conversationList, EmptyDataLayout emptyLayout) {
        this.rootView = rootView;
        this.conversationList = conversationList;
        this.emptyLayout = emptyLayout;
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
     * attachToRoot is always false, and the view is added manually when attachToParent is true. So
     * attachToParent true requires a non-null viewGroup.
     */
    @NonNull
    public static ActivityStrangerConversationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_stranger_conversations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStrangerConversationsBinding bind(@NonNull View view) {
        // The list is looked up before the empty layout, and id is updated before each lookup. If
        // both are missing, the message names conversation_list.
        int id = R.id.conversation_list;
        RecyclerView conversationList = ViewBindings.findChildViewById(view, id);
        if (conversationList != null) {
            id = R.id.empty_layout;
            EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(view, id);
            if (emptyLayout != null) {
                // The cast to LinearLayout happens only after both children are found.
                return new ActivityStrangerConversationsBinding((LinearLayout) view, conversationList, emptyLayout);
            }
        }
        // id here is whichever lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
