/*
 * Wraps the live_gift_page_item layout, whose root is itself a RecyclerView. The same object is
 * exposed both by getRoot and as giftPage, so bind does no child lookup and has no missing-id
 * failure path.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.R;

public final class LiveGiftPageItemBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView giftPage;

  private LiveGiftPageItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView giftPage) {
    this.rootView = rootView;
    this.giftPage = giftPage;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RecyclerView itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.live_gift_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftPageItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming the parameter, before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException at this cast.
    RecyclerView giftPage = (RecyclerView) rootView;

    return new LiveGiftPageItemBinding((RecyclerView) rootView, giftPage);
  }
}
