/*
 * Binds the loot-box opening screen: a ConstraintLayout root holding 18 required child views, one
 * of which is wrapped in a nested LayoutErrorBinding. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated view to bind. bind resolves
 * every ID in a fixed order beneath the root and builds the binding only when all of them are
 * found. The first missing one aborts with an exception that names it. All fields are final, so
 * the binding holds no changing state of its own.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentOpenUserInventoryBinding {
    public final TextView amount;
    public final SimpleDraweeView animatedLootBox;
    public final TextView congratulation1;
    public final TextView congratulation2;
    /**
     * Holds a binding for the included error layout rather than a raw view; that layout's own
     * child views are reached through it.
     */
    public final LayoutErrorBinding connectionFailedLayout;
    public final ImageView imageError;
    public final LinearLayout insufficientView;
    public final SimpleDraweeView ivKey;
    public final SimpleDraweeView ivReward;
    public final RecyclerView listRewards;
    public final TextView randomTv;
    public final TextView requirement;
    /**
     * Group is a ConstraintLayout helper, so resultGroup and waitingGroup are looked up like any
     * other child view.
     */
    public final Group resultGroup;
    public final FrameLayout rewardView;
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root view to that type;
     * callers reach it through getRoot.
     */
    private final ConstraintLayout root;
    public final TextView tvCount;
    public final TextView tvError;
    /**
     * A ConstraintLayout found beneath the root, distinct from the root itself.
     */
    public final ConstraintLayout viewContent;
    public final Group waitingGroup;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private FragmentOpenUserInventoryBinding(ConstraintLayout rootView, TextView amount, SimpleDraweeView animatedLootBox, TextView congratulation1, TextView congratulation2, LayoutErrorBinding connectionFailedLayout, ImageView imageError, LinearLayout insufficientView, SimpleDraweeView ivKey, SimpleDraweeView ivReward, RecyclerView listRewards, TextView randomTv, TextView requirement, Group resultGroup, FrameLayout rewardView, TextView tvCount, TextView tvError, ConstraintLayout viewContent, Group waitingGroup) {
        this.root = rootView;
        this.amount = amount;
        this.animatedLootBox = animatedLootBox;
        this.congratulation1 = congratulation1;
        this.congratulation2 = congratulation2;
        this.connectionFailedLayout = connectionFailedLayout;
        this.imageError = imageError;
        this.insufficientView = insufficientView;
        this.ivKey = ivKey;
        this.ivReward = ivReward;
        this.listRewards = listRewards;
        this.randomTv = randomTv;
        this.requirement = requirement;
        this.resultGroup = resultGroup;
        this.rewardView = rewardView;
        this.tvCount = tvCount;
        this.tvError = tvError;
        this.viewContent = viewContent;
        this.waitingGroup = waitingGroup;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent,
     * and the caller must add it to a hierarchy.
     */
    public static FragmentOpenUserInventoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it. A
     * null parent with false is allowed.
     */
    public static FragmentOpenUserInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout params be built for
        // that parent type. The inflated root is still returned here, rather than the parent, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_open_user_inventory, parent, false);
        if (attachToParent) {
            // addView attaches the root as the last child of parent.
            parent.addView(root);
        }
        // bind receives root, not parent, so lookups are made only within the inflated layout.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be given a ConstraintLayout, because the final constructor
     * call casts rootView. Any other root type passes every lookup and then fails with a
     * ClassCastException.
     */
    public static FragmentOpenUserInventoryBinding bind(View rootView) {
        // id is updated before every lookup so the final exception names the ID that failed. For
        // example, if ivKey is absent, the message reports ivKey, not amount.
        int id = R.id.amount;
        // This is the first lookup: if amount is absent, nothing else is searched and the
        // exception names amount.
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount != null) {
            id = R.id.animatedLootBox;
            SimpleDraweeView animatedLootBox = ViewBindings.findChildViewById(rootView, R.id.animatedLootBox);
            if (animatedLootBox != null) {
                id = R.id.congratulation1;
                TextView congratulation1 = ViewBindings.findChildViewById(rootView, R.id.congratulation1);
                if (congratulation1 != null) {
                    id = R.id.congratulation2;
                    TextView congratulation2 = ViewBindings.findChildViewById(rootView, R.id.congratulation2);
                    if (congratulation2 != null) {
                        id = R.id.connectionFailedLayout;
                        // Only the included layout's root is looked up here; it is then handed to
                        // LayoutErrorBinding.bind to resolve its own children.
                        View connectionFailedLayoutView = ViewBindings.findChildViewById(rootView, R.id.connectionFailedLayout);
                        if (connectionFailedLayoutView != null) {
                            // The nested bind runs before id moves on to imageError, so it is
                            // attempted only after connectionFailedLayout was found.
                            LayoutErrorBinding connectionFailedLayout = LayoutErrorBinding.bind(connectionFailedLayoutView);
                            id = R.id.imageError;
                            ImageView imageError = ViewBindings.findChildViewById(rootView, R.id.imageError);
                            if (imageError != null) {
                                id = R.id.insufficientView;
                                LinearLayout insufficientView = ViewBindings.findChildViewById(rootView, R.id.insufficientView);
                                if (insufficientView != null) {
                                    id = R.id.ivKey;
                                    SimpleDraweeView ivKey = ViewBindings.findChildViewById(rootView, R.id.ivKey);
                                    if (ivKey != null) {
                                        id = R.id.ivReward;
                                        SimpleDraweeView ivReward = ViewBindings.findChildViewById(rootView, R.id.ivReward);
                                        if (ivReward != null) {
                                            id = R.id.listRewards;
                                            RecyclerView listRewards = ViewBindings.findChildViewById(rootView, R.id.listRewards);
                                            if (listRewards != null) {
                                                id = R.id.randomTv;
                                                TextView randomTv = ViewBindings.findChildViewById(rootView, R.id.randomTv);
                                                if (randomTv != null) {
                                                    id = R.id.requirement;
                                                    TextView requirement = ViewBindings.findChildViewById(rootView, R.id.requirement);
                                                    if (requirement != null) {
                                                        id = R.id.resultGroup;
                                                        // Group lookups go through the same helper, and a
                                                        // missing group aborts the binding just as a missing
                                                        // visible view does.
                                                        Group resultGroup = ViewBindings.findChildViewById(rootView, R.id.resultGroup);
                                                        if (resultGroup != null) {
                                                            id = R.id.rewardView;
                                                            FrameLayout rewardView = ViewBindings.findChildViewById(rootView, R.id.rewardView);
                                                            if (rewardView != null) {
                                                                id = R.id.tvCount;
                                                                TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
                                                                if (tvCount != null) {
                                                                    id = R.id.tvError;
                                                                    TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
                                                                    if (tvError != null) {
                                                                        id = R.id.viewContent;
                                                                        ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, R.id.viewContent);
                                                                        if (viewContent != null) {
                                                                            id = R.id.waitingGroup;
                                                                            Group waitingGroup = ViewBindings.findChildViewById(rootView, R.id.waitingGroup);
                                                                            if (waitingGroup != null) {
                                                                                // Reached only when all 18 lookups returned
                                                                                // non-null; the cast here is the last step that can
                                                                                // fail.
                                                                                return new FragmentOpenUserInventoryBinding((ConstraintLayout) rootView, amount, animatedLootBox, congratulation1, congratulation2, connectionFailedLayout, imageError, insufficientView, ivKey, ivReward, listRewards, randomTv, requirement, resultGroup, rewardView, tvCount, tvError, viewContent, waitingGroup);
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
        // getResourceName turns the failed integer ID into its full resource name for the message.
        // For example, a missing waitingGroup yields its qualified resource name rather than a
        // bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
