package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

/**
 * Holds direct references to the children of live_popup_user_layout_2 so callers avoid repeated
 * lookups. Instances come only from bind, directly or through inflate. The views are tied to one
 * inflated hierarchy and are not shared between popups.
 */
public final class LivePopupUserLayout2Binding {
    public final TextView addFriendBtn;
    public final Space anchorAvatar;
    public final SimpleDraweeView avatarBorder;
    public final CircleImageView avatarView;
    public final View background;
    public final TextView badgesAchievement;
    public final ImageView badgesArrow;
    public final View badgesBackground;
    public final ImageView badgesIcon;
    public final RecyclerView badgesList;
    public final TextView badgesTitle;
    public final ImageView controlUserIcon;
    public final TextView displayName;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final TextView followBtn;
    public final View followBtnBackground;
    public final View friendBtnBackground;
    public final SimpleDraweeView guideAvatarBorder;
    public final TextView guideTitle;
    public final ImageView guildArrow;
    public final CircleImageView guildAvatar;
    public final View guildBackground;
    /**
     * A ConstraintLayout Group. Changing its visibility applies to every view it references in the
     * layout, so setting visibility on those views one by one can be overridden when the group is
     * updated.
     */
    public final Group guildInfo;
    public final TextView guildLevel;
    public final TextView guildName;
    public final RecyclerView honorList;
    public final ImageView icGuildEmpty;
    public final ImageView icVerified;
    public final TextView level;
    public final TextView reportIcon;
    public final TextView sentLabel;
    public final View spaceBadgeBottom;
    public final View spaceBadgeTop;
    public final TextView totalSent;
    public final TextView unFollowBtn;
    public final TextView unFriendBtn;
    public final TextView userIdLabel;
    public final TextView userIdTxt;
    private final ConstraintLayout rootLayout;
    /**
     * This always holds the same ConstraintLayout instance as rootLayout and getRootLayout(),
     * since bind passes the root view for both.
     */
    public final ConstraintLayout parentPopupView;

    /**
     * Construction is possible only through bind, and bind passes non-null views for every
     * argument. So every public field of a built binding is non-null. Parameters are positional
     * and many share a type (sixteen TextViews, ten Views). Adding or reordering a field means
     * changing this signature and the call in bind together.
     */
    private LivePopupUserLayout2Binding(ConstraintLayout constraintLayout, TextView textView, Space space,  SimpleDraweeView simpleDraweeView, CircleImageView circleImageView, View view, TextView textView2, ImageView imageView, View view2, ImageView imageView2, RecyclerView recyclerView, TextView textView3, ImageView imageView3, TextView textView4, View view3, View view4, View view5, TextView textView5, View view6, View view7, SimpleDraweeView simpleDraweeView2, TextView textView6, ImageView imageView4, CircleImageView circleImageView2, View view8, Group group, TextView textView7, TextView textView8, RecyclerView recyclerView2, ImageView imageView5, ImageView imageView6, TextView textView9, ConstraintLayout constraintLayout2, TextView textView10, TextView textView11, View view9, View view10, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        this.rootLayout = constraintLayout;
        this.addFriendBtn = textView;
        this.anchorAvatar = space;
        this.avatarBorder = simpleDraweeView;
        this.avatarView = circleImageView;
        this.background = view;
        this.badgesAchievement = textView2;
        this.badgesArrow = imageView;
        this.badgesBackground = view2;
        this.badgesIcon = imageView2;
        this.badgesList = recyclerView;
        this.badgesTitle = textView3;
        this.controlUserIcon = imageView3;
        this.displayName = textView4;
        this.divider1 = view3;
        this.divider2 = view4;
        this.divider3 = view5;
        this.followBtn = textView5;
        this.followBtnBackground = view6;
        this.friendBtnBackground = view7;
        this.guideAvatarBorder = simpleDraweeView2;
        this.guideTitle = textView6;
        this.guildArrow = imageView4;
        this.guildAvatar = circleImageView2;
        this.guildBackground = view8;
        this.guildInfo = group;
        this.guildLevel = textView7;
        this.guildName = textView8;
        this.honorList = recyclerView2;
        this.icGuildEmpty = imageView5;
        this.icVerified = imageView6;
        this.level = textView9;
        this.parentPopupView = constraintLayout2;
        this.reportIcon = textView10;
        this.sentLabel = textView11;
        this.spaceBadgeBottom = view9;
        this.spaceBadgeTop = view10;
        this.totalSent = textView12;
        this.unFollowBtn = textView13;
        this.unFriendBtn = textView14;
        this.userIdLabel = textView15;
        this.userIdTxt = textView16;
    }

    /**
     * With no parent, the root's own layout_ attributes are not resolved into LayoutParams.
     * Whoever later adds getRoot() to a container supplies or receives default params.
     */
    public static LivePopupUserLayout2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Same object as getRootLayout(), typed as View for callers that need no ConstraintLayout
     * methods.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static LivePopupUserLayout2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed so the root's layout_ attributes are turned into LayoutParams for
        // that parent type. attachToRoot stays false so the inflater returns the inflated root
        // itself rather than the parent, which bind needs.
        View inflate = layoutInflater.inflate(R.layout.live_popup_user_layout_2, viewGroup, false);
        // viewGroup must be non-null when z is true, since it is used directly here. When z is
        // false, viewGroup may be null and is only consulted for LayoutParams.
        if (z) {
            // The view is added to the parent before bind runs. If bind then throws, the view
            // stays attached to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be the root of live_popup_user_layout_2, or at least a ConstraintLayout containing
     * every required child id. Any absent child makes this throw rather than return null, so
     * callers never see a partially filled binding. A child found with the expected id but a
     * different class fails its cast with ClassCastException, not the missing-view message.
     */
    public static LivePopupUserLayout2Binding bind(View view) {
        // Each required child is looked up in turn; id holds the one being looked up, for the error message.
        int id = R.id.addFriendBtn;
        // Lookups run in field order and stop at the first null, so the order here also decides
        // which id the error message names.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.addFriendBtn);
        if (textView != null) {
            id =  R.id.anchor_avatar;
            // anchorAvatar is a Space. It takes part in layout but draws nothing, so it is still
            // required even though it never shows content.
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.anchor_avatar);
            if (space != null) {
                id = R.id.avatarBorder;
                 // Both avatarBorder and guideAvatarBorder must be SimpleDraweeView, so the
                 // image-pipeline library they come from has to be initialised before these views
                 // are inflated.
                 SimpleDraweeView simpleDraweeView = ( SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.avatarBorder);
                if (simpleDraweeView != null) {
                    id = R.id.avatarView;
                    // avatarView and guildAvatar are cast to the app's own CircleImageView. A
                    // plain ImageView under either id fails here.
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatarView);
                    if (circleImageView != null) {
                        id =  R.id.background;
                        View backgroundView = ViewBindings.findChildViewById(view, R.id.background);
                        if (backgroundView != null) {
                            id = R.id.badgesAchievement;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.badgesAchievement);
                            if (textView2 != null) {
                                id =  R.id.badgesArrow;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.badgesArrow);
                                if (imageView != null) {
                                    id = R.id.badgesBackground;
                                    View badgesBackgroundView = ViewBindings.findChildViewById(view, R.id.badgesBackground);
                                    if (badgesBackgroundView != null) {
                                        id =  R.id.badgesIcon;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.badgesIcon);
                                        if (imageView2 != null) {
                                            id = R.id.badgesList;
                                            // badgesList and honorList are RecyclerViews looked up
                                            // but not configured. The caller must attach a
                                            // LayoutManager and adapter before either shows items.
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.badgesList);
                                            if (recyclerView != null) {
                                                id =  R.id.badgesTitle;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.badgesTitle);
                                                if (textView3 != null) {
                                                    id = R.id.controlUserIcon;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.controlUserIcon);
                                                    if (imageView3 != null) {
                                                        id = R.id.displayName;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.displayName);
                                                        if (textView4 != null) {
                                                            id =  R.id.divider1;
                                                            View divider1View = ViewBindings.findChildViewById(view, R.id.divider1);
                                                            if (divider1View != null) {
                                                                id = R.id.divider2;
                                                                View divider2View = ViewBindings.findChildViewById(view, R.id.divider2);
                                                                if (divider2View != null) {
                                                                    id = R.id.divider3;
                                                                    View divider3View = ViewBindings.findChildViewById(view, R.id.divider3);
                                                                    if (divider3View != null) {
                                                                        id = R.id.followBtn;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.followBtn);
                                                                        if (textView5 != null) {
                                                                            id = R.id.followBtnBackground;
                                                                            View followBtnBackgroundView = ViewBindings.findChildViewById(view, R.id.followBtnBackground);
                                                                            if (followBtnBackgroundView != null) {
                                                                                id = R.id.friendBtnBackground;
                                                                                View friendBtnBackgroundView = ViewBindings.findChildViewById(view, R.id.friendBtnBackground);
                                                                                if (friendBtnBackgroundView != null) {
                                                                                    id = R.id.guideAvatarBorder;
                                                                                     SimpleDraweeView simpleDraweeView2 = ( SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.guideAvatarBorder);
                                                                                    if (simpleDraweeView2 != null) {
                                                                                        id = R.id.guideTitle;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.guideTitle);
                                                                                        if (textView6 != null) {
                                                                                            id = R.id.guildArrow;
                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.guildArrow);
                                                                                            if (imageView4 != null) {
                                                                                                id = R.id.guildAvatar;
                                                                                                CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.guildAvatar);
                                                                                                if (circleImageView2 != null) {
                                                                                                    id = R.id.guildBackground;
                                                                                                    View guildBackgroundView = ViewBindings.findChildViewById(view, R.id.guildBackground);
                                                                                                    if (guildBackgroundView != null) {
                                                                                                        id = R.id.guildInfo;
                                                                                                        // The cast requires the view with this id to be a
                                                                                                        // constraintlayout Group.
                                                                                                        Group group = (Group) ViewBindings.findChildViewById(view, R.id.guildInfo);
                                                                                                        if (group != null) {
                                                                                                            id = R.id.guildLevel;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.guildLevel);
                                                                                                            if (textView7 != null) {
                                                                                                                id = R.id.guildName;
                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.guildName);
                                                                                                                if (textView8 != null) {
                                                                                                                    id = R.id.honorList;
                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.honorList);
                                                                                                                    if (recyclerView2 != null) {
                                                                                                                        id =  R.id.icGuildEmpty;
                                                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.icGuildEmpty);
                                                                                                                        if (imageView5 != null) {
                                                                                                                            id = R.id.icVerified;
                                                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.icVerified);
                                                                                                                            if (imageView6 != null) {
                                                                                                                                id = R.id.level;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.level);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    // The root is cast only here, after the first
                                                                                                                                    // lookups have passed. If the view given to bind is
                                                                                                                                    // not a ConstraintLayout, this throws
                                                                                                                                    // ClassCastException instead of the missing-view
                                                                                                                                    // error. The lookups themselves search inside view
                                                                                                                                    // whatever its type, so the cast matters only for
                                                                                                                                    // the rootLayout and parentPopupView fields.
                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                                                    id = R.id.reportIcon;
                                                                                                                                    // reportIcon is declared as a TextView, not an
                                                                                                                                    // ImageView, despite its name. The layout must keep
                                                                                                                                    // it a TextView subclass or this cast fails.
                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.reportIcon);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        id =  R.id.sentLabel;
                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.sentLabel);
                                                                                                                                        if (textView11 != null) {
                                                                                                                                            id =  R.id.spaceBadgeBottom;
                                                                                                                                            View spaceBadgeBottomView = ViewBindings.findChildViewById(view, R.id.spaceBadgeBottom);
                                                                                                                                            if (spaceBadgeBottomView != null) {
                                                                                                                                                id =  R.id.spaceBadgeTop;
                                                                                                                                                View spaceBadgeTopView = ViewBindings.findChildViewById(view, R.id.spaceBadgeTop);
                                                                                                                                                if (spaceBadgeTopView != null) {
                                                                                                                                                    id = R.id.totalSent;
                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.totalSent);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        id = R.id.unFollowBtn;
                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.unFollowBtn);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            id = R.id.unFriendBtn;
                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.unFriendBtn);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                id =  R.id.userIdLabel;
                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.userIdLabel);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    id = R.id.userIdTxt;
                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.userIdTxt);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        // constraintLayout is passed twice, as the first
                                                                                                                                                                        // argument (rootLayout) and again in the
                                                                                                                                                                        // parentPopupView slot. Both fields therefore always
                                                                                                                                                                        // point to the same view that was handed to bind.
                                                                                                                                                                        // The argument order must match the constructor's
                                                                                                                                                                        // parameter order exactly, because many neighbours
                                                                                                                                                                        // share a type and a swap would still compile.
                                                                                                                                                                        return new LivePopupUserLayout2Binding(constraintLayout, textView, space, simpleDraweeView, circleImageView, backgroundView, textView2, imageView, badgesBackgroundView, imageView2, recyclerView, textView3, imageView3, textView4, divider1View, divider2View, divider3View, textView5, followBtnBackgroundView, friendBtnBackgroundView, simpleDraweeView2, textView6, imageView4, circleImageView2, guildBackgroundView, group, textView7, textView8, recyclerView2, imageView5, imageView6, textView9, constraintLayout, textView10, textView11, spaceBadgeBottomView, spaceBadgeTopView, textView12, textView13, textView14, textView15, textView16);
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
        }
        // This line is reached only when some lookup returned null, and id then holds the id of
        // that first failing lookup. Views later in the chain are never checked, so a layout
        // missing several children reports just one. getResourceName throws
        // Resources.NotFoundException if id is not a resource in the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
