/*
 * Names the subscription groups as fixed string keys, so code that registers or clears a group can
 * refer to it by constant.
 */
package vn.soltavel.app.ui.main.streaming;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants shared
 * by any code that imports them.
 */
public interface CommandSubscriptionsGroup {
	String LEVEL_UP_GROUP = "group_level_up";
	String JOIN_STREAM_GROUP = "group_join_stream";
	String LEAVE_STREAM_GROUP = "group_leave_stream";
	String CLOSE_STREAM_GROUP = "group_close_stream";
	String GROUP_CHAT_GROUP = "group_chat_group";
	String WS_NOTIFICATION_GROUP = "group_ws_notification";
	String FREE_FLOAT_MESSAGE_GROUP = "group_free_float_message";
	String DEFAULT_SUBSCRIPTION_GROUP = "default_subscription_group";
	String ADMIN_BANNED_GROUP = "group_admin_banned";
	String OVERLAY_GROUP = "overlay_group";
	String ADD_GIFT_GROUP = "group_add_gift";
	String RECEIVED_GIFT_GROUP = "group_received_gift";
	String RECEIVED_HEART_GROUP = "group_received_heart";
	String PRIVATE_CHAT_GROUP = "group_private_chat";
	String PORTRAIT_GROUP = "landscape_group";
	String GROUP_CHAT_MUTE_GROUP = "group_mute_chat_group";
	String STREAM_KICKED_GROUP = "group_stream_kicked";
}
