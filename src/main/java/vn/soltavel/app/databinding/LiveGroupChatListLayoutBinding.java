/*
 * Gives typed access to the views of live_group_chat_list_layout, whose root is a FrameLayout
 * holding a RecyclerView and a LinearLayout. Callers inflate the layout, optionally attaching it
 * to a parent, and bind then resolves both children and throws if either one is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveGroupChatListLayoutBinding {
    private final FrameLayout root;
    public final RecyclerView listMessage;
    public final LinearLayout newMessageView;

    private LiveGroupChatListLayoutBinding(FrameLayout root, RecyclerView listMessage, LinearLayout newMessageView) {
        this.root = root;
        this.listMessage = listMessage;
        this.newMessageView = newMessageView;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static LiveGroupChatListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveGroupChatListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters, while
        // attachment is left to addView below, so the view returned here is the layout's own root.
        View root = inflater.inflate(R.layout.live_group_chat_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the one-argument inflate passes
            // null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveGroupChatListLayoutBinding bind(View rootView) {
        int missingId;
        RecyclerView listMessage = ViewBindings.findChildViewById(rootView, R.id.list_message);
        if (listMessage != null) {
            LinearLayout newMessageView = ViewBindings.findChildViewById(rootView, R.id.new_message_view);
            if (newMessageView != null) {
                // The cast assumes the bound view is a FrameLayout; any other root type fails with
                // ClassCastException.
                return new LiveGroupChatListLayoutBinding((FrameLayout) rootView, listMessage, newMessageView);
            }
            missingId = R.id.new_message_view;
        } else {
            missingId = R.id.list_message;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
