/*
 * Gson deserializer that reads only the "info" object of a chat background JSON. It gives a
 * left-to-right two-color gradient when type is 1 and a solid color for any other type. A missing
 * field or any parse exception falls back to a default: a solid color, or a gradient when the
 * failure happens inside parseGradient.
 */
package vn.soltavel.app.utils

import android.graphics.drawable.GradientDrawable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import vn.soltavel.app.data.local.ChatUIBackground

/**
 * ChatBackgroundParser
 * Parsing chat background
 * Example 1:
 *  {"webp":"NONE","png":"NONE","info":{"time":"0 12 * * *","type":0,"color":"#FFFFFF"}}
 *
 *
 * Example 2:
 *  {"webp":"NONE","png":"NONE","info":{"type":1,"endColor":"#C58554","startColor":"#336395"}}
 */
class ChatBackgroundParser : JsonDeserializer<ChatUIBackground> {

    /**
     * The colors are ordered start then end; a missing key throws inside the try and yields the
     * default gradient.
     */
    private fun parseGradient(info: JsonObject): ChatUIBackground.Gradient {
        return try {
            ChatUIBackground.Gradient(
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                colors = intArrayOf(
                    ResourceUtils.parseColor(info["startColor"].asString, 0),
                    ResourceUtils.parseColor(info["endColor"].asString, 0)
                )
            )
        } catch (ex: Exception) {
            ChatUIBackground.Gradient.default()
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatUIBackground {
        return try {
            // When the JSON is null or has no "info" object, the result is the default solid
            // background.
            val objectData = json?.asJsonObject?.getAsJsonObject("info")
                ?: return ChatUIBackground.Solid.default()

            // A missing or non-numeric "type" throws, and the outer catch returns the default
            // solid.
            val type = objectData
                .get("type")
                .asInt

            // Parse background
            return when {
                // Example 2 above becomes a gradient running from #336395 to #C58554.
                type == 1 -> {
                    parseGradient(objectData)
                }

                else -> {
                    // In Example 1 the color is #FFFFFF; the "time" field is never read.
                    val color = objectData
                        .get("color")
                        .asString

                    ChatUIBackground.Solid(ResourceUtils.parseColor(color, 0))
                }
            }

        } catch (ex: Exception) {
            ChatUIBackground.Solid.default()
        }
    }
}
