/*
 * Holds a loot box's details as Gson decodes them, including its level, its expiry duration and a
 * nested reward random table. Equality compares all eight properties and leaves the table
 * comparison to LootBoxRewardRandomTablesData's own equals. hashCode folds the same eight
 * properties in declaration order, multiplying by 31 between steps.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

data class LootBoxDetail(
    @SerializedName("animate") var animate: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("expiryDuration") var expiryDuration: Long = 0L,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("level") var level: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("randomTable") var randomTable: LootBoxRewardRandomTablesData? = null
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is LootBoxDetail
                && animate == other.animate
                && avatar == other.avatar
                && description == other.description
                && expiryDuration == other.expiryDuration
                && id == other.id
                && level == other.level
                && name == other.name
                && randomTable == other.randomTable
    }

    override fun hashCode(): Int {
        // animate and randomTable are nullable but call hashCode directly. Kotlin's hashCode on
        // Any? returns 0 for null, so an instance built from defaults still hashes without
        // throwing.
        var result = animate.hashCode() * 31
        result = (result + (avatar?.hashCode() ?: 0)) * 31
        result = (result + (description?.hashCode() ?: 0)) * 31
        // expiryDuration is a Long, and its hashCode XORs the high and low 32 bits down to an Int.
        result = (result + expiryDuration.hashCode()) * 31
        result = (result + id) * 31
        result = (result + level) * 31
        result = (result + (name?.hashCode() ?: 0)) * 31
        result += randomTable.hashCode()
        return result
    }

    override fun toString(): String {
        return "LootBoxDetail(animate=$animate, avatar=$avatar, description=$description, expiryDuration=$expiryDuration, id=$id, level=$level, name=$name, randomTable=$randomTable)"
    }
}
