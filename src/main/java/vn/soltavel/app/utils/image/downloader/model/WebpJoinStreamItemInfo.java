/*
 * Gift item that also carries an item id and a flag for the big join-stream animation. Both are
 * fixed at construction, and the image URL still comes entirely from the parent.
 */
package vn.soltavel.app.utils.image.downloader.model;

import vn.soltavel.app.data.model.WebpInfo;

public final class WebpJoinStreamItemInfo extends WebpGiftItemInfo {

  private final boolean joinStreamBigAnimation;
  private final int itemId;

  /**
   * Delegates to the URL constructor of the parent, so the WebpInfo is built with the same URL in
   * both slots.
   */
  public WebpJoinStreamItemInfo(String url, int itemId, boolean joinStreamBigAnimation) {
    super(url);

    this.joinStreamBigAnimation = joinStreamBigAnimation;
    this.itemId = itemId;
  }

  public WebpJoinStreamItemInfo(WebpInfo webpInfo, int itemId, boolean joinStreamBigAnimation) {
    super(webpInfo);

    this.joinStreamBigAnimation = joinStreamBigAnimation;
    this.itemId = itemId;
  }

  public boolean getIsJoinStreamBigAnimation() {
    return this.joinStreamBigAnimation;
  }

  public int getItemId() {
    return this.itemId;
  }
}
