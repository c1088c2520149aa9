package vn.soltavel.app.data.model.lootbox

import json.JsonName

data class BoxKeyDetail(
    // "description": "bổng",
    @JsonName("description") var description: String? = null,

    // "iconUrl": "/storage/aa",
    @JsonName("iconUrl") var iconUrl: String? = null,

    // "id": 1,
    @JsonName("id") var id: Int = 0,

    // "level": 1,
    @JsonName("level") var level: Int = 0,

    // "name": "Box level 1",
    @JsonName("name") var name: String? = null,

    // "nbUpLevel": 75,
    @JsonName("nbUpLevel") var nbUpLevel: Int = 0,

    // "rateUpLevel": 40
    @JsonName("rateUpLevel") var rateUpLevel: Int = 0,

    // "animate": ""
    @JsonName("animate") var animationUrl: String? = null
) {
    /**
     * Identity is the id alone. Two keys with the same id but a different level, name or URL are
     * equal, so a set or map keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || BoxKeyDetail::class.java != other.javaClass) return false
        val that = other as BoxKeyDetail?
        return id == that!!.id
    }

    /**
     * Depends on id only, to stay consistent with equals. For example, id 1 hashes as
     * "1".hashCode() = 49.
     */
    override fun hashCode(): Int {
        return id.toString().hashCode()
    }

    override fun toString(): String {
        return "BoxKeyDetail(description=$description, iconUrl=$iconUrl, id=$id, level=$level, name=$name, nbUpLevel=$nbUpLevel, rateUpLevel=$rateUpLevel, animationUrl=$animationUrl)"
    }


}
