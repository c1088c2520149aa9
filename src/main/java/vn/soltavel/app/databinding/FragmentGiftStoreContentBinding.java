/*
 * Binds the gift store content layout: a FrameLayout root holding a content area, a list, a wheel
 * number picker, a button row with a send button, and an alert view. inflate turns the layout into
 * views and passes its root to bind. bind looks up six children by id, each only after the
 * previous one was found, and throws naming the first missing one. A successful bind returns an
 * object whose fields are all non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomAlertView;
import vn.soltavel.app.ui.widget.numberpicker.WheelPicker;

public final class FragmentGiftStoreContentBinding {
    /**
     * The view passed to bind, cast to FrameLayout after every child lookup succeeds.
     */
    private final FrameLayout rootLayout;

    public final LinearLayout buttonLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView listView;

    public final WheelPicker numberPicker;

    public final MaterialButton sendBtn;

    public final CustomAlertView viewAlert;

    /**
     * Private; reachable only through bind, which has null-checked each child first.
     */
    private FragmentGiftStoreContentBinding(FrameLayout rootLayout,
            LinearLayout buttonLayout, ConstraintLayout contentLayout,
            RecyclerView listView, WheelPicker numberPicker,
            MaterialButton sendBtn, CustomAlertView viewAlert) {
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.numberPicker = numberPicker;
        this.sendBtn = sendBtn;
        this.viewAlert = viewAlert;
    }

    public static FragmentGiftStoreContentBinding bind(View view) {
        // Tracks the id being looked up so the failure message below can report it. Swapping an
        // assignment with its lookup would name the wrong view.
        int id = R.id.buttonLayout;
        LinearLayout buttonLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.buttonLayout);
        if (buttonLayout != null) {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (contentLayout != null) {
                id = R.id.listView;
                RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.listView);
                if (listView != null) {
                    id = R.id.numberPicker;
                    WheelPicker numberPicker = (WheelPicker)ViewBindings.findChildViewById(view, R.id.numberPicker);
                    if (numberPicker != null) {
                        id = R.id.sendBtn;
                        MaterialButton sendBtn = (MaterialButton)ViewBindings.findChildViewById(view, R.id.sendBtn);
                        if (sendBtn != null) {
                            id = R.id.view_alert;
                            CustomAlertView viewAlert = (CustomAlertView)ViewBindings.findChildViewById(view, R.id.view_alert);
                            if (viewAlert != null) {
                                // A root that is not a FrameLayout fails here with
                                // ClassCastException, after all six lookups passed.
                                return new FragmentGiftStoreContentBinding((FrameLayout)view, buttonLayout, contentLayout, listView, numberPicker, sendBtn, viewAlert);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup, so the message names it, for example
        // "vn.soltavel.app:id/sendBtn".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent or attachment.
     */
    public static FragmentGiftStoreContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGiftStoreContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root instead of parent. Attaching
        // is then done by addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_gift_store_content, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }
}
