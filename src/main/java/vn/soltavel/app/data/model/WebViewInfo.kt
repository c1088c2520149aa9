/*
 * Carries a URL, from the JSON key url, for a web view.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class WebViewInfo(
    @SerializedName("url") var url: String = ""
)
