/*
 * Wraps the inflated conversation home layout, giving typed access to its list and four header
 * rows. Callers either inflate the layout through inflate, which then calls bind, or hand an
 * already inflated view to bind directly. bind looks up each child by id in a fixed order and
 * stops at the first one not found, throwing with that id's resource name. An instance is built
 * only when every lookup succeeds, so each child field of a constructed binding is non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.chat.ConversationHeaderRow;

public final class FragmentConversationHomeBinding {
    /**
     * The view given to bind, cast to LinearLayout; exposed through getRoot and getRootLayout.
     */
    private final LinearLayout rootLayout;

    public final RecyclerView conversationList;

    public final ConversationHeaderRow customerServiceRow;

    public final ConversationHeaderRow diamondMessageRow;

    public final ConversationHeaderRow friendRequestRow;

    public final ConversationHeaderRow officialAccountRow;

    /**
     * Private, so instances come only from bind, which has already null-checked every child
     * argument.
     */
    private FragmentConversationHomeBinding(LinearLayout rootLayout,
            RecyclerView conversationList, ConversationHeaderRow customerServiceRow,
            ConversationHeaderRow diamondMessageRow, ConversationHeaderRow friendRequestRow,
            ConversationHeaderRow officialAccountRow) {
        this.rootLayout = rootLayout;
        this.conversationList = conversationList;
        this.customerServiceRow = customerServiceRow;
        this.diamondMessageRow = diamondMessageRow;
        this.friendRequestRow = friendRequestRow;
        this.officialAccountRow = officialAccountRow;
    }

    public static FragmentConversationHomeBinding bind(View view) {
        // id always holds the id currently being searched for, so the exception below names exactly
        // the view that was absent.
        int id = R.id.conversation_list;
        // The cast has no type check, so a view with this id but another class raises
        // ClassCastException rather than the missing-view exception.
        RecyclerView conversationList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.conversation_list);
        if (conversationList != null) {
            id = R.id.customer_service_row;
            ConversationHeaderRow customerServiceRow = (ConversationHeaderRow)ViewBindings.findChildViewById(view, R.id.customer_service_row);
            if (customerServiceRow != null) {
                id = R.id.diamond_message_row;
                ConversationHeaderRow diamondMessageRow = (ConversationHeaderRow)ViewBindings.findChildViewById(view, R.id.diamond_message_row);
                if (diamondMessageRow != null) {
                    id = R.id.friend_request_row;
                    ConversationHeaderRow friendRequestRow = (ConversationHeaderRow)ViewBindings.findChildViewById(view, R.id.friend_request_row);
                    if (friendRequestRow != null) {
                        id = R.id.official_account_row;
                        ConversationHeaderRow officialAccountRow = (ConversationHeaderRow)ViewBindings.findChildViewById(view, R.id.official_account_row);
                        if (officialAccountRow != null)
                            return new FragmentConversationHomeBinding((LinearLayout)view, conversationList, customerServiceRow, diamondMessageRow, friendRequestRow, officialAccountRow);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name,
        // for example "vn.soltavel.app:id/diamond_message_row".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static FragmentConversationHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConversationHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when attachToParent is true, then adds the view by
        // hand. With attachment, inflate would return parent instead of the layout root. This way
        // parent still supplies layout params, and bind receives the layout's own root.
        View view = inflater.inflate(R.layout.fragment_conversation_home, parent, false);
        // attachToParent true needs a non-null parent; the one-argument inflate passes false, so
        // null is fine there.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }
}
