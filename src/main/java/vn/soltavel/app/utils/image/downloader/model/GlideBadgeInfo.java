/*
 * Immutable description of one badge image: its URL, target size and the chat group it belongs to.
 * equals and hashCode consider only URL, width and height, which lets this class key the badge
 * span cache so that requests for the same image at the same size collapse to one entry.
 */
package vn.soltavel.app.utils.image.downloader.model;

import android.text.TextUtils;

import vn.soltavel.app.data.model.LiveChatGroupData;

public final class GlideBadgeInfo extends ImageIdentityItem {

  private final LiveChatGroupData chatGroupData;
  private final String imageUrl;
  private final int imageWidth, imageHeight;

  public GlideBadgeInfo(LiveChatGroupData chatGroupData, String imageUrl, int imageWidth, int imageHeight) {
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

    if (obj instanceof GlideBadgeInfo) {
      GlideBadgeInfo that = (GlideBadgeInfo) obj;

      // chatGroupData is left out of equality, and TextUtils.equals treats two null URLs as equal.
      return TextUtils.equals(imageUrl, that.imageUrl)
          && (imageWidth == that.imageWidth)
          && (imageHeight == that.imageHeight);
    }

    return false;
  }

  @Override public int hashCode() {
    int result = 7;
    // Null and empty URLs both contribute 0. For example, an empty URL at 10x20 gives
    // (7*31+0)*31+10 = 6737, then 6737*31+20 = 208867.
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
