/*
 * Immutable key for an honor decoration image, holding a URL, a target size and its chat group.
 * Equality and hashing look only at the URL and the two dimensions, so the chat group never
 * distinguishes two instances and equal keys always share a hash.
 */
package vn.soltavel.app.utils.image.downloader.model;

import android.text.TextUtils;

import vn.soltavel.app.data.model.LiveChatGroupData;

public final class GlideHonorDecorInfo extends ImageIdentityItem {

  private final LiveChatGroupData chatGroupData;
  private final String imageUrl;
  private final int imageWidth, imageHeight;

  public GlideHonorDecorInfo(LiveChatGroupData chatGroupData, String imageUrl, int imageWidth, int imageHeight) {
    super(State.STATE_NEWLY_CREATED);
    this.chatGroupData = chatGroupData;
    this.imageUrl = imageUrl;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof GlideHonorDecorInfo) {
      GlideHonorDecorInfo that = (GlideHonorDecorInfo) obj;

      // Two instances with the same URL and size are equal even if their chat groups differ;
      // TextUtils.equals also matches two null URLs.
      return TextUtils.equals(imageUrl, that.imageUrl)
          && (imageWidth == that.imageWidth)
          && (imageHeight == that.imageHeight);
    }

    return false;
  }

  @Override public int hashCode() {
    int result = 7;
    // Starts at 7 and folds in each field with multiplier 31; null and empty URLs both add 0, so a
    // null URL at 0x0 hashes to 7*31*31*31 = 208537.
    result = 31 * result + (TextUtils.isEmpty(imageUrl) ? 0 : imageUrl.hashCode());
    result = 31 * result + imageWidth;
    result = 31 * result + imageHeight;

    return result;
  }

  public LiveChatGroupData getChatGroupData() {
    return chatGroupData;
  }

  @Override public String getImageUrl() {
    return imageUrl;
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public int getImageHeight() {
    return imageHeight;
  }
}
