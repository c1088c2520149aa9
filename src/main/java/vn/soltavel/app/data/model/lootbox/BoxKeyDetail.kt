/*
 * Carries one box key's details as Gson decodes them, with every property mutable and defaulting
 * to null or zero, so a JSON key that is absent keeps its default. Identity rests on the id alone:
 * equality and hashing ignore every other property, while toString still prints them all.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

data class BoxKeyDetail(
    // "description": "bổng",
    @SerializedName("description") var description: String? = null,

    // "iconUrl": "/storage/aa",
    @SerializedName("iconUrl") var iconUrl: String? = null,

    // "id": 1,
    @SerializedName("id") var id: Int = 0,

    // "level": 1,
    @SerializedName("level") var level: Int = 0,

    // "name": "Box level 1",
    @SerializedName("name") var name: String? = null,

    // "nbUpLevel": 75,
    @SerializedName("nbUpLevel") var nbUpLevel: Int = 0,

    // "rateUpLevel": 40
    @SerializedName("rateUpLevel") var rateUpLevel: Int = 0,

    // "animate": ""
    @SerializedName("animate") var animationUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || BoxKeyDetail::class.java != other.javaClass) return false
        val that = other as BoxKeyDetail
        return id == that.id
    }

    override fun hashCode(): Int {
        // Hashing the id's decimal text keeps equal ids on equal hashes, which matches equals. For
        // example, id 1 hashes the string "1".
        return id.toString().hashCode()
    }

    override fun toString(): String {
        return "BoxKeyDetail(description=$description, iconUrl=$iconUrl, id=$id, level=$level, name=$name, nbUpLevel=$nbUpLevel, rateUpLevel=$rateUpLevel, animationUrl=$animationUrl)"
    }


}
