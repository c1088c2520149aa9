/*
 * Binds the views of the start-streaming-game layout to typed fields, so callers can reach each
 * view without repeated id lookups. The inflate overloads create the layout and pass its root to
 * bind; a caller that already holds an inflated root can call bind directly. bind looks up each
 * required child in a fixed order and stops at the first one that is absent, then throws using
 * that view's resource name. The two included sub-layouts are wrapped in their own binding objects
 * rather than kept as raw views.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityStartStreamingGameBinding {
    public final Button btnStartStreaming;
    public final EditText etStreamingGameSubject;
    public final View gameLiveNameDivider;
    public final View gameLiveSubjectDivider;
    public final ImageView ivGameIcon;
    public final ImageView ivSubjectIcon;
    public final LinearLayout layoutShareFacebook;
    /**
     * Kept private and typed as ScrollView. bind casts the incoming view only when it builds the
     * instance, so a root of another type fails with ClassCastException, and only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final ScrollView rootView;
    public final RelativeLayout streamingGameNameLayout;
    /**
     * Holds the binding built from the view found under tips_layout, not that view itself.
     */
    public final GameStreamingTipsBinding tipsLayout;
    public final SwitchCompat toggleShare;
    /**
     * Built the same way as tipsLayout, from the view found under toolbar_layout.
     */
    public final ToolbarStartStreamingGameBinding toolbarLayout;
    public final CustomFontTextView tvSettingsLabel;
    public final CustomFontTextView tvStreamingGameName;

    /**
     * Private, so instances come only from bind, and only once every lookup has returned a
     * non-null view.
     */
    private ActivityStartStreamingGameBinding(ScrollView rootView, Button btnStartStreaming, EditText etStreamingGameSubject, View gameLiveNameDivider, View gameLiveSubjectDivider, ImageView ivGameIcon, ImageView ivSubjectIcon, LinearLayout layoutShareFacebook, RelativeLayout streamingGameNameLayout, GameStreamingTipsBinding tipsLayout, SwitchCompat toggleShare, ToolbarStartStreamingGameBinding toolbarLayout, CustomFontTextView tvSettingsLabel, CustomFontTextView tvStreamingGameName) {
        this.rootView = rootView;
        this.btnStartStreaming = btnStartStreaming;
        this.etStreamingGameSubject = etStreamingGameSubject;
        this.gameLiveNameDivider = gameLiveNameDivider;
        this.gameLiveSubjectDivider = gameLiveSubjectDivider;
        this.ivGameIcon = ivGameIcon;
        this.ivSubjectIcon = ivSubjectIcon;
        this.layoutShareFacebook = layoutShareFacebook;
        this.streamingGameNameLayout = streamingGameNameLayout;
        this.tipsLayout = tipsLayout;
        this.toggleShare = toggleShare;
        this.toolbarLayout = toolbarLayout;
        this.tvSettingsLabel = tvSettingsLabel;
        this.tvStreamingGameName = tvStreamingGameName;
    }

    /**
     * Returns the concrete ScrollView type. getRoot below returns the same object as a plain View.
     */
    @NonNull
    public ScrollView getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and is
     * not attached anywhere. The caller has to place it, for example with setContentView.
     */
    @NonNull
    public static ActivityStartStreamingGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so viewGroup only supplies layout
     * parameters. The view is added to viewGroup afterwards, and only when attachToParent is true.
     * If attachToParent is true and viewGroup is null, addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityStartStreamingGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_start_streaming_game, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step reassigns id before its lookup, so when a lookup returns null, id still names
     * exactly that view and no later lookup runs. For example, if iv_game_icon is absent, id holds
     * R.id.iv_game_icon and the message names it.
     */
    @NonNull
    public static ActivityStartStreamingGameBinding bind(@NonNull View view) {
        int id = R.id.btn_start_streaming;
        Button btnStartStreaming = ViewBindings.findChildViewById(view, id);
        if (btnStartStreaming != null) {
            id = R.id.et_streaming_game_subject;
            EditText etStreamingGameSubject = ViewBindings.findChildViewById(view, id);
            if (etStreamingGameSubject != null) {
                id = R.id.game_live_name_divider;
                View nameDivider = ViewBindings.findChildViewById(view, id);
                if (nameDivider != null) {
                    id = R.id.game_live_subject_divider;
                    View subjectDivider = ViewBindings.findChildViewById(view, id);
                    if (subjectDivider != null) {
                        id = R.id.iv_game_icon;
                        ImageView ivGameIcon = ViewBindings.findChildViewById(view, id);
                        if (ivGameIcon != null) {
                            id = R.id.iv_subject_icon;
                            ImageView ivSubjectIcon = ViewBindings.findChildViewById(view, id);
                            if (ivSubjectIcon != null) {
                                id = R.id.layoutShareFacebook;
                                LinearLayout layoutShareFacebook = ViewBindings.findChildViewById(view, id);
                                if (layoutShareFacebook != null) {
                                    id = R.id.streaming_game_name_layout;
                                    RelativeLayout streamingGameNameLayout = ViewBindings.findChildViewById(view, id);
                                    if (streamingGameNameLayout != null) {
                                        id = R.id.tips_layout;
                                        // The included layout's root is found as a plain View and
                                        // passed to GameStreamingTipsBinding.bind before the next
                                        // lookup runs.
                                        View tipsView = ViewBindings.findChildViewById(view, id);
                                        if (tipsView != null) {
                                            GameStreamingTipsBinding tipsBinding = GameStreamingTipsBinding.bind(tipsView);
                                            id = R.id.toggle_share;
                                            SwitchCompat toggleShare = ViewBindings.findChildViewById(view, id);
                                            if (toggleShare != null) {
                                                id = R.id.toolbar_layout;
                                                // The toolbar include is handled like tips_layout:
                                                // found as a View, then wrapped by
                                                // ToolbarStartStreamingGameBinding.bind.
                                                View toolbarView = ViewBindings.findChildViewById(view, id);
                                                if (toolbarView != null) {
                                                    ToolbarStartStreamingGameBinding toolbarBinding = ToolbarStartStreamingGameBinding.bind(toolbarView);
                                                    id = R.id.tv_settings_label;
                                                    CustomFontTextView tvSettingsLabel = ViewBindings.findChildViewById(view, id);
                                                    if (tvSettingsLabel != null) {
                                                        id = R.id.tv_streaming_game_name;
                                                        CustomFontTextView tvStreamingGameName = ViewBindings.findChildViewById(view, id);
                                                        if (tvStreamingGameName != null) {
                                                            // The cast to ScrollView happens here, after all
                                                            // twelve lookups.
                                                            return new ActivityStartStreamingGameBinding((ScrollView) view, btnStartStreaming, etStreamingGameSubject, nameDivider, subjectDivider, ivGameIcon, ivSubjectIcon, layoutShareFacebook, streamingGameNameLayout, tipsBinding, toggleShare, toolbarBinding, tvSettingsLabel, tvStreamingGameName);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into a
        // readable package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code that catches it by type must
        // catch NPE.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
