/*
 * Holds typed references to the views of the check-in result popup so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes the new root to
 * bind. bind looks up each of the ten required children by ID and builds the holder only when
 * every one is found; otherwise it throws, naming the first missing ID. All references are final
 * and set once in the private constructor, so a holder stays tied to the one view tree it was
 * bound to.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class CheckinResultPopupLayoutBinding {
    public final CustomFontTextView btnCheckInHistory;
    public final CustomFontTextView btnCheckInHistoryEmpty;
    public final ImageView btnCloseDialog;
    public final EmptyDataLayout checkedInAlert;
    public final RecyclerView giftList;
    public final LinearLayout loadingLayout;
    public final CustomFontTextView nextCheckInTime;
    /**
     * Private and exposed only through getRoot. bind casts the given view to RelativeLayout, so
     * the layout's root must be of that type.
     */
    private final RelativeLayout rootView;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    public final LinearLayout vgContent;

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that instances come only from bind, which has already checked that no argument is
     * null.
     */
    private CheckinResultPopupLayoutBinding(RelativeLayout rootView, CustomFontTextView btnCheckInHistory, CustomFontTextView btnCheckInHistoryEmpty, ImageView btnCloseDialog, EmptyDataLayout checkedInAlert, RecyclerView giftList, LinearLayout loadingLayout, CustomFontTextView nextCheckInTime, CustomFontTextView subtitle, CustomFontTextView title, LinearLayout vgContent) {
        this.rootView = rootView;
        this.btnCheckInHistory = btnCheckInHistory;
        this.btnCheckInHistoryEmpty = btnCheckInHistoryEmpty;
        this.btnCloseDialog = btnCloseDialog;
        this.checkedInAlert = checkedInAlert;
        this.giftList = giftList;
        this.loadingLayout = loadingLayout;
        this.nextCheckInTime = nextCheckInTime;
        this.subtitle = subtitle;
        this.title = title;
        this.vgContent = vgContent;
    }

    public static CheckinResultPopupLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is inflated without parent layout params and
        // left detached.
        return inflate(layoutInflater, null, false);
    }

    public static CheckinResultPopupLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the view is added by hand below. If attachToParent is true, the parent must
        // not be null, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.checkin_result_popup_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CheckinResultPopupLayoutBinding bind(View view) {
        // id always holds the ID being looked up, so when a lookup fails the single throw at the
        // end reports that ID. For example, if the first two views are found but btnCloseDialog is
        // not, id equals R.id.btn_close_dialog when the exception is built.
        int id = R.id.btn_check_in_history;
        // findChildViewById searches below the given view and returns null rather than throwing
        // when nothing matches; each null check relies on that.
        CustomFontTextView btnCheckInHistory = ViewBindings.findChildViewById(view, R.id.btn_check_in_history);
        if (btnCheckInHistory != null) {
            id = R.id.btn_check_in_history_empty;
            CustomFontTextView btnCheckInHistoryEmpty = ViewBindings.findChildViewById(view, R.id.btn_check_in_history_empty);
            if (btnCheckInHistoryEmpty != null) {
                id = R.id.btn_close_dialog;
                ImageView btnCloseDialog = ViewBindings.findChildViewById(view, R.id.btn_close_dialog);
                if (btnCloseDialog != null) {
                    id = R.id.checked_in_alert;
                    EmptyDataLayout checkedInAlert = ViewBindings.findChildViewById(view, R.id.checked_in_alert);
                    if (checkedInAlert != null) {
                        id = R.id.gift_list;
                        RecyclerView giftList = ViewBindings.findChildViewById(view, R.id.gift_list);
                        if (giftList != null) {
                            id = R.id.loading_layout;
                            LinearLayout loadingLayout = ViewBindings.findChildViewById(view, R.id.loading_layout);
                            if (loadingLayout != null) {
                                id = R.id.next_check_in_time;
                                CustomFontTextView nextCheckInTime = ViewBindings.findChildViewById(view, R.id.next_check_in_time);
                                if (nextCheckInTime != null) {
                                    id = R.id.subtitle;
                                    CustomFontTextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                                    if (subtitle != null) {
                                        id = R.id.title;
                                        CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            id = R.id.vg_content;
                                            LinearLayout vgContent = ViewBindings.findChildViewById(view, R.id.vg_content);
                                            if (vgContent != null) {
                                                return new CheckinResultPopupLayoutBinding((RelativeLayout) view, btnCheckInHistory, btnCheckInHistoryEmpty, btnCloseDialog, checkedInAlert, giftList, loadingLayout, nextCheckInTime, subtitle, title, vgContent);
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
        // Reached only when a lookup returned null. The numeric ID is turned into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
