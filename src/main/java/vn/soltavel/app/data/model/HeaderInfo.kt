/*
 * Gson-mapped tab header; launchAt chooses a native or web-view launch, and the JSON keys
 * streamListApi and bannerApi fill the Url properties.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class HeaderInfo(
  @SerializedName("id")
  val id: Int = -1,
  @SerializedName("tabStyle")
  val tabStyle: TabStyle? = TabStyle(),
  @SerializedName("launchAt")
  val launchAt: Int = 0,
  @SerializedName("webViewInfo")
  val webViewInfo: WebViewInfo? = WebViewInfo(),
  @SerializedName("streamListApi")
  val streamListUrl: String? = "",
  @SerializedName("bannerApi")
  val bannerUrl: String? = "",
) {
  /**
   * Known launchAt codes; any other value makes both isNative and isWebView false.
   */
  companion object {
    const val NATIVE = 0
    const val WEB_VIEW = 1
  }

  val isNative: Boolean
    get() = launchAt == NATIVE

  val isWebView: Boolean
    get() = launchAt == WEB_VIEW
}
