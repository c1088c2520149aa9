/*
 * Wraps a WebpInfo as a prefetchable item whose image URL is the WebpInfo's URL, with null
 * standing in for a missing WebpInfo or an empty URL.
 */
package vn.soltavel.app.utils.image.downloader.model;

import android.text.TextUtils;

import vn.soltavel.app.data.model.WebpInfo;

public class WebpGiftItemInfo extends ImageIdentityItem {

  private WebpInfo webpInfo;

  public WebpGiftItemInfo(String url) {
    // The single URL is passed as both WebpInfo constructor arguments.
    this(new WebpInfo(url, url));
  }

  public WebpGiftItemInfo(WebpInfo webpInfo) {
    super(State.STATE_NEWLY_CREATED);
    this.webpInfo = webpInfo;
  }

  @Override public String getImageUrl() {
    return getWebpUrl();
  }

  public WebpInfo getWebpInfo() {
    return webpInfo;
  }

  /**
   * Normalises both missing cases to null, so callers need only a null check, not an emptiness
   * check.
   */
  public String getWebpUrl() {
    if (webpInfo == null) {
      return null;
    }

    String webpUrl = webpInfo.getUrl();

    if (TextUtils.isEmpty(webpUrl)) {
      return null;
    }

    return webpUrl;
  }
}
