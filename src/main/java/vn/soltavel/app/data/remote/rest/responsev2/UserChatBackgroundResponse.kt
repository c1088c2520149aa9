/*
 * Reads ChatBackground entries under chatBackgrounds so getData can return them as
 * PersonalizeResource items.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.ChatBackground

class UserChatBackgroundResponse : UserPersonalizedResponse() {
    /**
     * Starts empty, and Gson replaces it when the key exists.
     */
    @SerializedName("chatBackgrounds")
    val chatBackgrounds: List<ChatBackground> = emptyList()

    override fun getData(): List<PersonalizeResource> = chatBackgrounds
}
