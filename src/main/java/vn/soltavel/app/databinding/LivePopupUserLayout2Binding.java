/*
 * Gives typed access to every widget of the live_popup_user_layout_2 popup layout, so callers
 * never call findViewById themselves. Callers get an instance in one of two ways: through either
 * inflate overload, both of which end in bind, or by passing an already-inflated root straight to
 * bind. bind looks up each required child under that root in a fixed order. If one is absent it
 * stops and throws an exception that names the missing id. Otherwise it hands all the found views
 * to the private constructor. The result never changes: every view reference is final and set
 * once, and the root is reachable through getRoot or getRootLayout.
 */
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
 * Instances come only from bind, because the constructor is private. Nothing here keeps state
 * between calls, so each bind call returns a new, separate binding over the same views.
 */
public final class LivePopupUserLayout2Binding {
    /**
     * Each public field holds the child found by the matching id in bind. The fields are final and
     * have no setters, so a binding always points at the views it was built with, even after they
     * are detached or replaced elsewhere.
     */
    public final TextView addFriendBtn;
    /**
     * Bound from R.id.anchor_avatar. Its name differs in form from the field name, so searching
     * the layout for anchorAvatar finds nothing.
     */
    public final Space anchorAvatar;
    /**
     * avatarBorder and guideAvatarBorder are the two Fresco SimpleDraweeView children. Their
     * images are set through that library's view API, not through this binding.
     */
    public final SimpleDraweeView avatarBorder;
    public final CircleImageView avatarView;
    /**
     * Typed as plain View, as are the other background, divider and badge-space fields, so callers
     * get only the base View API on them without a cast.
     */
    public final View background;
    public final TextView badgesAchievement;
    public final ImageView badgesArrow;
    public final View badgesBackground;
    public final ImageView badgesIcon;
    /**
     * bind only finds this list. No adapter or layout manager is attached here, so the caller must
     * supply both before the list shows anything.
     */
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
     * A ConstraintLayout Group helper. Setting its visibility applies to the views it references
     * in the layout, so one call can show or hide several guild widgets at once.
     */
    public final Group guildInfo;
    public final TextView guildLevel;
    public final TextView guildName;
    /**
     * Like badgesList, this list is only located here. Its adapter and layout manager come from
     * the caller.
     */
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
    /**
     * Kept private and exposed through getRootLayout and getRoot. It is the first constructor
     * argument, taken from the cast root in bind.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Public alias of the root. Callers can use it as a ConstraintLayout field directly instead of
     * calling getRootLayout.
     */
    public final ConstraintLayout parentPopupView;

    /**
     * Parameters run in alphabetical order of the view names, with the root first. bind's argument
     * list has to follow the same order exactly.
     */
    private LivePopupUserLayout2Binding(ConstraintLayout rootLayout, TextView addFriendBtn, Space anchorAvatar,  SimpleDraweeView avatarBorder, CircleImageView avatarView, View background, TextView badgesAchievement, ImageView badgesArrow, View badgesBackground, ImageView badgesIcon, RecyclerView badgesList, TextView badgesTitle, ImageView controlUserIcon, TextView displayName, View divider1, View divider2, View divider3, TextView followBtn, View followBtnBackground, View friendBtnBackground, SimpleDraweeView guideAvatarBorder, TextView guideTitle, ImageView guildArrow, CircleImageView guildAvatar, View guildBackground, Group guildInfo, TextView guildLevel, TextView guildName, RecyclerView honorList, ImageView icGuildEmpty, ImageView icVerified, TextView level, ConstraintLayout parentPopupView, TextView reportIcon, TextView sentLabel, View spaceBadgeBottom, View spaceBadgeTop, TextView totalSent, TextView unFollowBtn, TextView unFriendBtn, TextView userIdLabel, TextView userIdTxt) {
        // Every final field must be assigned exactly once in this constructor, or the class will
        // not compile. Adding a view therefore means a new field, a new parameter, an assignment
        // here and a matching lookup in bind.
        this.rootLayout = rootLayout;
        this.addFriendBtn = addFriendBtn;
        this.anchorAvatar = anchorAvatar;
        this.avatarBorder = avatarBorder;
        this.avatarView = avatarView;
        this.background = background;
        this.badgesAchievement = badgesAchievement;
        this.badgesArrow = badgesArrow;
        this.badgesBackground = badgesBackground;
        this.badgesIcon = badgesIcon;
        this.badgesList = badgesList;
        this.badgesTitle = badgesTitle;
        this.controlUserIcon = controlUserIcon;
        this.displayName = displayName;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.followBtn = followBtn;
        this.followBtnBackground = followBtnBackground;
        this.friendBtnBackground = friendBtnBackground;
        this.guideAvatarBorder = guideAvatarBorder;
        this.guideTitle = guideTitle;
        this.guildArrow = guildArrow;
        this.guildAvatar = guildAvatar;
        this.guildBackground = guildBackground;
        this.guildInfo = guildInfo;
        this.guildLevel = guildLevel;
        this.guildName = guildName;
        this.honorList = honorList;
        this.icGuildEmpty = icGuildEmpty;
        this.icVerified = icVerified;
        this.level = level;
        this.parentPopupView = parentPopupView;
        this.reportIcon = reportIcon;
        this.sentLabel = sentLabel;
        this.spaceBadgeBottom = spaceBadgeBottom;
        this.spaceBadgeTop = spaceBadgeTop;
        this.totalSent = totalSent;
        this.unFollowBtn = unFollowBtn;
        this.unFriendBtn = unFriendBtn;
        this.userIdLabel = userIdLabel;
        this.userIdTxt = userIdTxt;
    }

    /**
     * Delegates with no parent and attachToParent false. Without a parent, the root's layout_
     * attributes are not resolved against any container until the caller adds the view somewhere.
     */
    public static LivePopupUserLayout2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, widened to View, for callers that only need a
     * plain view.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Gives the root as the ConstraintLayout that bind cast it to.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Both inflate overloads end here, and this one always ends in bind. An inflated layout that
     * lacks any required child therefore fails at creation, not later when a field is first used.
     */
    public static LivePopupUserLayout2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false to LayoutInflater. In that case the inflater returns the inflated
        // root itself. If it passed true, the inflater would return viewGroup instead, and bind
        // would then search and cast the parent, not the popup.
        View root = layoutInflater.inflate(R.layout.live_popup_user_layout_2, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since it is used directly here.
        // When attachToParent is false, viewGroup may be null and is only consulted for
        // LayoutParams.
        if (attachToParent) {
            // Attaching happens before bind. If binding then throws, the new view has already been
            // added to viewGroup and stays there while the exception propagates.
            viewGroup.addView(root);
        }
        // The freshly inflated root goes to the same checks as a view passed to bind from outside.
        return bind(root);
    }

    /**
     * Builds a binding from a view that is already inflated. Each lookup sits inside the previous
     * one's null check. The constructor is reached only when all forty required children are
     * found, and the first one missing sends control out of every block to the throw at the end.
     */
    public static LivePopupUserLayout2Binding bind(View view) {
        // Each required child is looked up in turn; id holds the one being looked up, for the error message.
        int id = R.id.addFriendBtn;
        // ViewBindings.findChildViewById searches the children of view and their descendants,
        // never view itself. If view is not a ViewGroup it returns null, so such a view fails at
        // this first lookup with addFriendBtn named in the error.
        TextView addFriendBtn = ViewBindings.findChildViewById(view, R.id.addFriendBtn);
        if (addFriendBtn != null) {
            // id is updated before each lookup. When a lookup returns null, id therefore already
            // holds that child's id for the error message.
            id =  R.id.anchor_avatar;
            Space anchorAvatar = ViewBindings.findChildViewById(view, R.id.anchor_avatar);
            if (anchorAvatar != null) {
                id = R.id.avatarBorder;
                 // The result is assigned straight to the declared type. If the layout used a
                 // different widget class under this id, a ClassCastException would be thrown here
                 // instead of the missing-view exception.
                 SimpleDraweeView avatarBorder = ( SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.avatarBorder);
                if (avatarBorder != null) {
                    id = R.id.avatarView;
                    CircleImageView avatarView = ViewBindings.findChildViewById(view, R.id.avatarView);
                    if (avatarView != null) {
                        id =  R.id.background;
                        // Locals for plain View children carry a View suffix, such as
                        // backgroundView. They are passed to the parameters without the suffix, so
                        // the names do not line up one to one.
                        View backgroundView = ViewBindings.findChildViewById(view, R.id.background);
                        if (backgroundView != null) {
                            id = R.id.badgesAchievement;
                            TextView badgesAchievement = ViewBindings.findChildViewById(view, R.id.badgesAchievement);
                            if (badgesAchievement != null) {
                                id =  R.id.badgesArrow;
                                // The badge widgets from badgesAchievement to badgesTitle are
                                // looked up in alphabetical order, the same order as the
                                // constructor parameters. Keeping both lists in that order makes a
                                // missing or swapped argument easier to spot.
                                ImageView badgesArrow = ViewBindings.findChildViewById(view, R.id.badgesArrow);
                                if (badgesArrow != null) {
                                    id = R.id.badgesBackground;
                                    View badgesBackgroundView = ViewBindings.findChildViewById(view, R.id.badgesBackground);
                                    if (badgesBackgroundView != null) {
                                        id =  R.id.badgesIcon;
                                        ImageView badgesIcon = ViewBindings.findChildViewById(view, R.id.badgesIcon);
                                        if (badgesIcon != null) {
                                            id = R.id.badgesList;
                                            // A RecyclerView under this id is returned here with
                                            // no adapter. bind does not check or change the list's
                                            // contents.
                                            RecyclerView badgesList = ViewBindings.findChildViewById(view, R.id.badgesList);
                                            if (badgesList != null) {
                                                id =  R.id.badgesTitle;
                                                TextView badgesTitle = ViewBindings.findChildViewById(view, R.id.badgesTitle);
                                                if (badgesTitle != null) {
                                                    id = R.id.controlUserIcon;
                                                    // The lookup order only decides which missing id is
                                                    // reported first. For example, if both
                                                    // controlUserIcon and divider3 were absent, the
                                                    // message would name controlUserIcon, because its
                                                    // check fails earlier.
                                                    ImageView controlUserIcon = ViewBindings.findChildViewById(view, R.id.controlUserIcon);
                                                    if (controlUserIcon != null) {
                                                        id = R.id.displayName;
                                                        TextView displayName = ViewBindings.findChildViewById(view, R.id.displayName);
                                                        if (displayName != null) {
                                                            id =  R.id.divider1;
                                                            View divider1View = ViewBindings.findChildViewById(view, R.id.divider1);
                                                            if (divider1View != null) {
                                                                id = R.id.divider2;
                                                                // Worked case: if the layout lacked divider2, the
                                                                // lookups up to divider1 would succeed. Then id
                                                                // would be set to R.id.divider2, the lookup would
                                                                // return null, and this if would be skipped. Control
                                                                // would leave every enclosing block and reach the
                                                                // throw with id still equal to R.id.divider2.
                                                                View divider2View = ViewBindings.findChildViewById(view, R.id.divider2);
                                                                if (divider2View != null) {
                                                                    id = R.id.divider3;
                                                                    View divider3View = ViewBindings.findChildViewById(view, R.id.divider3);
                                                                    if (divider3View != null) {
                                                                        id = R.id.followBtn;
                                                                        // followBtn and unFollowBtn are separate required
                                                                        // children. Both must exist in the layout even
                                                                        // though a caller may show only one at a time.
                                                                        TextView followBtn = ViewBindings.findChildViewById(view, R.id.followBtn);
                                                                        if (followBtn != null) {
                                                                            id = R.id.followBtnBackground;
                                                                            View followBtnBackgroundView = ViewBindings.findChildViewById(view, R.id.followBtnBackground);
                                                                            if (followBtnBackgroundView != null) {
                                                                                id = R.id.friendBtnBackground;
                                                                                View friendBtnBackgroundView = ViewBindings.findChildViewById(view, R.id.friendBtnBackground);
                                                                                if (friendBtnBackgroundView != null) {
                                                                                    id = R.id.guideAvatarBorder;
                                                                                     // The second SimpleDraweeView lookup, handled the
                                                                                     // same way as avatarBorder.
                                                                                     SimpleDraweeView guideAvatarBorder = ( SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.guideAvatarBorder);
                                                                                    if (guideAvatarBorder != null) {
                                                                                        id = R.id.guideTitle;
                                                                                        TextView guideTitle = ViewBindings.findChildViewById(view, R.id.guideTitle);
                                                                                        if (guideTitle != null) {
                                                                                            id = R.id.guildArrow;
                                                                                            ImageView guildArrow = ViewBindings.findChildViewById(view, R.id.guildArrow);
                                                                                            if (guildArrow != null) {
                                                                                                id = R.id.guildAvatar;
                                                                                                // guildAvatar uses the same CircleImageView class as
                                                                                                // avatarView. Each is found under its own id, so the
                                                                                                // two are never confused even though they share a
                                                                                                // type.
                                                                                                CircleImageView guildAvatar = ViewBindings.findChildViewById(view, R.id.guildAvatar);
                                                                                                if (guildAvatar != null) {
                                                                                                    id = R.id.guildBackground;
                                                                                                    View guildBackgroundView = ViewBindings.findChildViewById(view, R.id.guildBackground);
                                                                                                    if (guildBackgroundView != null) {
                                                                                                        id = R.id.guildInfo;
                                                                                                        // A Group is a real view in the hierarchy, so the
                                                                                                        // same child search finds it as it finds the visible
                                                                                                        // widgets.
                                                                                                        Group guildInfo = ViewBindings.findChildViewById(view, R.id.guildInfo);
                                                                                                        if (guildInfo != null) {
                                                                                                            id = R.id.guildLevel;
                                                                                                            TextView guildLevel = ViewBindings.findChildViewById(view, R.id.guildLevel);
                                                                                                            if (guildLevel != null) {
                                                                                                                id = R.id.guildName;
                                                                                                                TextView guildName = ViewBindings.findChildViewById(view, R.id.guildName);
                                                                                                                if (guildName != null) {
                                                                                                                    id = R.id.honorList;
                                                                                                                    RecyclerView honorList = ViewBindings.findChildViewById(view, R.id.honorList);
                                                                                                                    if (honorList != null) {
                                                                                                                        id =  R.id.icGuildEmpty;
                                                                                                                        // icGuildEmpty and the guild views are all required
                                                                                                                        // together. A layout variant without a guild section
                                                                                                                        // would still have to include every one of these
                                                                                                                        // ids.
                                                                                                                        ImageView icGuildEmpty = ViewBindings.findChildViewById(view, R.id.icGuildEmpty);
                                                                                                                        if (icGuildEmpty != null) {
                                                                                                                            id = R.id.icVerified;
                                                                                                                            ImageView icVerified = ViewBindings.findChildViewById(view, R.id.icVerified);
                                                                                                                            if (icVerified != null) {
                                                                                                                                id = R.id.level;
                                                                                                                                TextView level = ViewBindings.findChildViewById(view, R.id.level);
                                                                                                                                if (level != null) {
                                                                                                                                    // A cast, not a lookup, so id is not changed. If
                                                                                                                                    // view is not a ConstraintLayout, this line throws a
                                                                                                                                    // ClassCastException, not the missing-view
                                                                                                                                    // exception, and only after every earlier lookup has
                                                                                                                                    // succeeded. It sits here to keep the alphabetical
                                                                                                                                    // order of the constructor arguments.
                                                                                                                                    ConstraintLayout parentPopupView = (ConstraintLayout) view;
                                                                                                                                    id = R.id.reportIcon;
                                                                                                                                    TextView reportIcon = ViewBindings.findChildViewById(view, R.id.reportIcon);
                                                                                                                                    if (reportIcon != null) {
                                                                                                                                        id =  R.id.sentLabel;
                                                                                                                                        TextView sentLabel = ViewBindings.findChildViewById(view, R.id.sentLabel);
                                                                                                                                        if (sentLabel != null) {
                                                                                                                                            id =  R.id.spaceBadgeBottom;
                                                                                                                                            // spaceBadgeBottom and spaceBadgeTop are typed as
                                                                                                                                            // plain View here, unlike anchorAvatar, which is
                                                                                                                                            // typed as Space. Callers of these two can rely only
                                                                                                                                            // on View methods.
                                                                                                                                            View spaceBadgeBottomView = ViewBindings.findChildViewById(view, R.id.spaceBadgeBottom);
                                                                                                                                            if (spaceBadgeBottomView != null) {
                                                                                                                                                id =  R.id.spaceBadgeTop;
                                                                                                                                                View spaceBadgeTopView = ViewBindings.findChildViewById(view, R.id.spaceBadgeTop);
                                                                                                                                                if (spaceBadgeTopView != null) {
                                                                                                                                                    id = R.id.totalSent;
                                                                                                                                                    TextView totalSent = ViewBindings.findChildViewById(view, R.id.totalSent);
                                                                                                                                                    if (totalSent != null) {
                                                                                                                                                        id = R.id.unFollowBtn;
                                                                                                                                                        // unFollowBtn and unFriendBtn are checked late in
                                                                                                                                                        // the order. A layout missing one of them still
                                                                                                                                                        // passes all the earlier lookups first.
                                                                                                                                                        TextView unFollowBtn = ViewBindings.findChildViewById(view, R.id.unFollowBtn);
                                                                                                                                                        if (unFollowBtn != null) {
                                                                                                                                                            id = R.id.unFriendBtn;
                                                                                                                                                            TextView unFriendBtn = ViewBindings.findChildViewById(view, R.id.unFriendBtn);
                                                                                                                                                            if (unFriendBtn != null) {
                                                                                                                                                                id =  R.id.userIdLabel;
                                                                                                                                                                TextView userIdLabel = ViewBindings.findChildViewById(view, R.id.userIdLabel);
                                                                                                                                                                if (userIdLabel != null) {
                                                                                                                                                                    id = R.id.userIdTxt;
                                                                                                                                                                    // The last lookup. Only when it is non-null does
                                                                                                                                                                    // construction happen, so a binding never holds a
                                                                                                                                                                    // null field.
                                                                                                                                                                    TextView userIdTxt = ViewBindings.findChildViewById(view, R.id.userIdTxt);
                                                                                                                                                                    if (userIdTxt != null) {
                                                                                                                                                                        // parentPopupView is passed twice, as the first
                                                                                                                                                                        // argument (rootLayout) and again in the
                                                                                                                                                                        // parentPopupView slot. Both fields therefore always
                                                                                                                                                                        // point to the same view that was handed to bind.
                                                                                                                                                                        // The argument order must match the constructor's
                                                                                                                                                                        // parameter order exactly, because many neighbours
                                                                                                                                                                        // share a type and a swap would still compile.
                                                                                                                                                                        return new LivePopupUserLayout2Binding(parentPopupView, addFriendBtn, anchorAvatar, avatarBorder, avatarView, backgroundView, badgesAchievement, badgesArrow, badgesBackgroundView, badgesIcon, badgesList, badgesTitle, controlUserIcon, displayName, divider1View, divider2View, divider3View, followBtn, followBtnBackgroundView, friendBtnBackgroundView, guideAvatarBorder, guideTitle, guildArrow, guildAvatar, guildBackgroundView, guildInfo, guildLevel, guildName, honorList, icGuildEmpty, icVerified, level, parentPopupView, reportIcon, sentLabel, spaceBadgeBottomView, spaceBadgeTopView, totalSent, unFollowBtn, unFriendBtn, userIdLabel, userIdTxt);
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
        // Reached only through a failed null check, because a successful bind returns from inside
        // the deepest block. getResourceName turns id into a name of the form package:id/entry,
        // such as one ending in id/divider2 in the worked case above. If the id could not be
        // resolved, Resources would throw its own NotFoundException here instead of this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
