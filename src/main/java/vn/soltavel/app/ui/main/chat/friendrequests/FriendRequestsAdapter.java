/*
 * Holds the friend-request rows and renders each one as an avatar, display name and user-id line,
 * plus either accept/delete buttons or an accepted label. The activity replaces the whole list
 * with setData for a first page and grows it with append for later pages. After a server response,
 * the activity marks a row accepted or removes it by user id. Accepted state lives in a
 * position-keyed sparse array next to the item list, so removals shift that array and a full
 * reload must be paired with resetAcceptedRequests. Row and button taps resolve the holder's
 * current position to an item and forward it to the handlers the activity set.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;

public class FriendRequestsAdapter extends RecyclerView.Adapter<FriendRequestsAdapter.FriendRequestVH> {
  /**
   * Mutations and size reads synchronize on this list itself.
   */
  private final List<SimpleProfileData> items = new ArrayList<>();
  private ItemClickHandler itemClickHandler;
  private ResponseFriendRequestHandler responseHandler;
  /**
   * The avatar target size in pixels for 40dp, computed once per adapter and passed to Glide's
   * override.
   */
  private final int avatarSize = AndroidUtilities.dp(40.0f);

  /**
   * Keyed by adapter position, not by user id. A true value means the row shows the accepted
   * label. It is cleared only by resetAcceptedRequests and shifted when a row is removed.
   */
  private final SparseBooleanArray acceptedRequests = new SparseBooleanArray();


  /**
   * A null list is ignored. The insert range starts at the old count: with 20 rows and a 20-item
   * page, positions 20 to 39 are announced. Accepted marks stay valid because no existing position
   * moves.
   */
  public void append(List<SimpleProfileData> data) {
    if (data == null) {
      return;
    }
    int size = getItemCount();
    synchronized (items) {
      items.addAll(data);
    }
    notifyItemRangeInserted(size, getItemCount() - size);
  }

  public SimpleProfileData getItem(int position) {
    // Out-of-range positions, including RecyclerView.NO_POSITION (-1) from a detached holder,
    // return null, which callers treat as no item.
    if ((position < 0) || (position >= getItemCount())) {
      return null;
    }
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    synchronized (items) {
      return items.size();
    }
  }

  /**
   * A linear scan for the first row with this user id. It returns -1 when none matches, which
   * makes the mark and remove methods do nothing.
   */
  public int indexOf(int userId) {
    synchronized (items) {
      int size = items.size();
      for (int index = 0; index < size; index++) {
        if (items.get(index).getUserId() == userId) {
          return index;
        }
      }
    }
    return -1;
  }

  public void markAcceptedRequest(int userId) {
    int index = indexOf(userId);
    if ((index < 0) || (index >= getItemCount())) {
      return;
    }
    // Stores the mark under the row's current position and rebinds only that row, so it swaps its
    // buttons for the label.
    acceptedRequests.put(index, true);
    notifyItemChanged(index);
  }

  public void removeItemWith(int userId) {
    int index = indexOf(userId);
    if ((index < 0) || (index >= getItemCount())) {
      return;
    }
    synchronized (items) {
      items.remove(index);
    }
    // Rebuilds the marks so each still points at the same row: the removed position's mark is
    // dropped and every later key moves down by one. For example, marks at 1, 3 and 5 with row 3
    // removed become marks at 1 and 4.
    SparseBooleanArray shifted = new SparseBooleanArray();
    for (int i = 0; i < acceptedRequests.size(); i++) {
      int key = acceptedRequests.keyAt(i);
      if (key != index) {
        shifted.put((key > index) ? (key - 1) : key, acceptedRequests.valueAt(i));
      }
    }
    acceptedRequests.clear();
    for (int i = 0; i < shifted.size(); i++) {
      acceptedRequests.put(shifted.keyAt(i), shifted.valueAt(i));
    }
    notifyItemRemoved(index);
  }

  /**
   * Marks are positions, so callers clear them whenever the list is replaced from the first page.
   */
  public void resetAcceptedRequests() {
    acceptedRequests.clear();
  }

  /**
   * A null list leaves the adapter empty. A full notify is used because the whole content may
   * differ.
   */
  public void setData(List<SimpleProfileData> data) {
    synchronized (items) {
      items.clear();
      if (data != null) {
        items.addAll(data);
      }
    }
    notifyDataSetChanged();
  }

  public void setItemClickHandler(ItemClickHandler handler) {
    this.itemClickHandler = handler;
  }

  public void setResponseFriendRequestHandler(ResponseFriendRequestHandler handler) {
    this.responseHandler = handler;
  }

  @Override
  public void onBindViewHolder(FriendRequestVH vh, int position) {
    vh.bind(items.get(position));
  }

  @Override
  public FriendRequestVH onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.friend_request_item_layout, parent, false);
    return new FriendRequestVH(view);
  }

  protected final class FriendRequestVH extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.user_id)
    TextView mUserIdView;
    @BindView(R.id.avatar)
    CircleImageView mAvatarView;
    @BindView(R.id.response_buttons_layout)
    View mResponseButtonsLayout;
    @BindView(R.id.accept_button)
    View mAcceptBtn;
    @BindView(R.id.delete_button)
    View mDeleteBtn;
    @BindView(R.id.accepted_label)
    View mAcceptedLabel;


    protected FriendRequestVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Looks the item up at tap time rather than capturing it at bind, so the tap reports
      // whatever row the holder shows now.
      itemView.setOnClickListener(view -> {
        SimpleProfileData item = getItem(getAdapterPosition());
        if ((itemClickHandler != null) && (item != null)) {
          itemClickHandler.onItemClick(item);
        }
      });
    }

    private void bindData(SimpleProfileData data) {
      int userId = data.getUserId();
      String userName = data.getUserName();
      // A missing user name falls back to the numeric id. For example, user 42 with an empty name
      // gets the id line formatted with "42".
      if (TextUtils.isEmpty(userName)) {
        userName = String.valueOf(userId);
      }
      mNameView.setText(data.getDisplayName());
      mUserIdView.setText(itemView.getContext().getString(R.string.display_user_id, userName));
      // avatar
      GlideApp
          .with(itemView.getContext())
          .load(data.getAvatar())
          .dontAnimate()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_100)
          .override(avatarSize)
          .into(mAvatarView);

      // Without a valid position, the buttons and the label keep the visibility the recycled view
      // already had.
      int adapterPosition = getAdapterPosition();
      if (-1 < adapterPosition) {
        boolean isAccepted = acceptedRequests.get(adapterPosition, false);
        if (isAccepted) {
          mResponseButtonsLayout.setVisibility(View.GONE);
          mAcceptedLabel.setVisibility(View.VISIBLE);
        } else {
          mResponseButtonsLayout.setVisibility(View.VISIBLE);
          mAcceptedLabel.setVisibility(View.GONE);
        }
      }
    }

    void bind(SimpleProfileData data) {
      bindData(data);
    }

    @OnClick(R.id.accept_button)
    protected void onAcceptClick() {
      // Uses the current position so a row that has moved still reports its own user id. A stale
      // holder gets null back and nothing is sent.
      int position = getAdapterPosition();
      if (responseHandler != null) {
        SimpleProfileData data = getItem(position);
        if (data != null) {
          int userId = data.getUserId();
          responseHandler.onAcceptClick(userId);
        }
      }
    }

    @OnClick(R.id.delete_button)
    protected void onDeleteClick() {
      int position = getAdapterPosition();
      if (responseHandler != null) {
        SimpleProfileData data = getItem(position);
        if (data != null) {
          int userId = data.getUserId();
          responseHandler.onDeleteClick(userId);
        }
      }
    }
  }

  public interface ItemClickHandler {
    void onItemClick(SimpleProfileData data);
  }

  public interface ResponseFriendRequestHandler {
    void onAcceptClick(int userId);

    void onDeleteClick(int userId);
  }
}
