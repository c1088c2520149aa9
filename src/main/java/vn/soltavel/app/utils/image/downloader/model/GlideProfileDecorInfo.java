/*
 * Immutable key for a profile decoration image: URL, target width and height, and the chat group
 * it came from. equals and hashCode use only the URL and size, so the profile decoration span
 * cache stores one span per distinct image and size regardless of chat group.
 */
package vn.soltavel.app.utils.image.downloader.model;

import android.text.TextUtils;

import vn.soltavel.app.data.model.LiveChatGroupData;

public final class GlideProfileDecorInfo extends ImageIdentityItem {

  private final LiveChatGroupData chatGroupData;
  private final String imageUrl;
  private final int imageWidth, imageHeight;

  public GlideProfileDecorInfo(LiveChatGroupData chatGroupData, String imageUrl, int imageWidth, int imageHeight) {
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

    if (obj instanceof GlideProfileDecorInfo) {
      GlideProfileDecorInfo that = (GlideProfileDecorInfo) obj;

      // chatGroupData plays no part here, and a pair of null URLs counts as equal through
      // TextUtils.equals.
      return TextUtils.equals(imageUrl, that.imageUrl)
          && (imageWidth == that.imageWidth)
          && (imageHeight == that.imageHeight);
    }

    return false;
  }

  @Override public int hashCode() {
    int result = 7;
    // An empty or null URL adds 0, keeping the hash consistent with equals; for example, an empty
    // URL at 1x1 gives (7*31*31+1)*31+1 = 208569.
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
