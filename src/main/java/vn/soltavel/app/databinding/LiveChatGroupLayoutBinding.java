/*
 * Binds a live chat layout that has no root view of its own and is inflated directly into a
 * caller's container. inflate places the views into the parent, and bind then finds nine required
 * children inside that parent. These are the send button, message field, flying image, the two PK
 * info layouts, a spacer, the flying message container, the chat list and the message input row.
 * Lookups run in a fixed order, and the first missing view stops the binding with an exception.
 * The parent is kept as rootView.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.legacy.widget.Space;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveChatEdiText;
import vn.soltavel.app.ui.main.streaming.LiveChatGroupListLayout;
import vn.soltavel.app.ui.main.streaming.LiveFlyingMessageLayout;
import vn.soltavel.app.ui.main.streaming.PKLinkingInfoLayout;
import vn.soltavel.app.ui.main.streaming.pk.battle.PKBattleInfoLayout;

public final class LiveChatGroupLayoutBinding {
    public final ImageView btnSendMessage;
    public final LiveChatEdiText edtMessage;
    public final ImageView imgFlying;
    public final PKBattleInfoLayout pkBattleInfo;
    public final PKLinkingInfoLayout pkLinkingInfo;
    /**
     * rootView holds the parent passed to inflate, not a view from this layout, because the layout
     * brings no root of its own.
     */
    private final View rootView;
    public final Space spacer;
    public final LiveFlyingMessageLayout viewContainerFlyingMessage;
    public final LiveChatGroupListLayout viewLiveChatGroupList;
    public final LinearLayout viewMessageInput;

    private LiveChatGroupLayoutBinding(View rootView, ImageView btnSendMessage, LiveChatEdiText edtMessage, ImageView imgFlying, PKBattleInfoLayout pkBattleInfo, PKLinkingInfoLayout pkLinkingInfo, Space spacer, LiveFlyingMessageLayout viewContainerFlyingMessage, LiveChatGroupListLayout viewLiveChatGroupList, LinearLayout viewMessageInput) {
        this.rootView = rootView;
        this.btnSendMessage = btnSendMessage;
        this.edtMessage = edtMessage;
        this.imgFlying = imgFlying;
        this.pkBattleInfo = pkBattleInfo;
        this.pkLinkingInfo = pkLinkingInfo;
        this.spacer = spacer;
        this.viewContainerFlyingMessage = viewContainerFlyingMessage;
        this.viewLiveChatGroupList = viewLiveChatGroupList;
        this.viewMessageInput = viewMessageInput;
    }

    public static LiveChatGroupLayoutBinding bind(View rootView) {
        // id always holds the ID of the lookup being attempted. When any of the nine lookups
        // returns null, the nested ifs fall through with id still set to it. For example, a
        // missing spacer leaves id equal to R.id.spacer at the throw.
        int id = R.id.btn_send_message;
        ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, R.id.btn_send_message);
        if (btnSendMessage != null) {
            id = R.id.edt_message;
            LiveChatEdiText edtMessage = ViewBindings.findChildViewById(rootView, R.id.edt_message);
            if (edtMessage != null) {
                id = R.id.img_flying;
                ImageView imgFlying = ViewBindings.findChildViewById(rootView, R.id.img_flying);
                if (imgFlying != null) {
                    id = R.id.pk_battle_info;
                    PKBattleInfoLayout pkBattleInfo = ViewBindings.findChildViewById(rootView, R.id.pk_battle_info);
                    if (pkBattleInfo != null) {
                        id = R.id.pk_linking_info;
                        PKLinkingInfoLayout pkLinkingInfo = ViewBindings.findChildViewById(rootView, R.id.pk_linking_info);
                        if (pkLinkingInfo != null) {
                            id = R.id.spacer;
                            Space spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
                            if (spacer != null) {
                                id = R.id.view_container_flying_message;
                                LiveFlyingMessageLayout viewContainerFlyingMessage = ViewBindings.findChildViewById(rootView, R.id.view_container_flying_message);
                                if (viewContainerFlyingMessage != null) {
                                    id = R.id.view_live_chat_group_list;
                                    LiveChatGroupListLayout viewLiveChatGroupList = ViewBindings.findChildViewById(rootView, R.id.view_live_chat_group_list);
                                    if (viewLiveChatGroupList != null) {
                                        id = R.id.view_message_input;
                                        LinearLayout viewMessageInput = ViewBindings.findChildViewById(rootView, R.id.view_message_input);
                                        if (viewMessageInput != null) {
                                            // Reached only when all nine children were found.
                                            // rootView is passed through uncast, since it is the
                                            // caller's container and may be any View.
                                            return new LiveChatGroupLayoutBinding(rootView, btnSendMessage, edtMessage, imgFlying, pkBattleInfo, pkLinkingInfo, spacer, viewContainerFlyingMessage, viewLiveChatGroupList, viewMessageInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message. Children
        // found before the failure are dropped, so a binding with null fields is never built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveChatGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A container is required because the layout's views have no root of their own to live in.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the non-null parent, so the views become direct
        // children of parent. The returned view is the parent, so it is not kept.
        inflater.inflate(R.layout.live_chat_group_layout, parent);
        // Lookups run against parent, which now holds the inflated children. parent also becomes
        // the binding's root.
        return bind(parent);
    }

    public View getRoot() {
        return this.rootView;
    }
}
