/*
 * Describes the result of a box key upgrade: the key it produced and the remain and success
 * counts. Those counts are read from the JSON keys nunRemain and nunSuccess into numRemain and
 * numSuccess. The key is compared through BoxKeyDetail, which matches on id only.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

// {
//   "boxKey": {
//    "description": "string",
//    "iconUrl": "string",
//    "id": 1,
//    "level": 1,
//    "name": "string",
//    "nbUpLevel": 1,
//    "rateUpLevel": 1,
//    "animate": "string"
//  },
//  "nunRemain": 1,
//  "nunSuccess": 1
// }
data class BoxKeyUpgradeData(
    @SerializedName("boxKey") var boxKey: BoxKeyDetail? = null,
    @SerializedName("nunRemain") var numRemain: Int = 0,
    @SerializedName("nunSuccess") var numSuccess: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is BoxKeyUpgradeData
                && boxKey == other.boxKey
                && numRemain == other.numRemain
                && numSuccess == other.numSuccess
    }

    override fun hashCode(): Int {
        // A null boxKey adds 0, so with numRemain 1 and numSuccess 1 the hash comes to 32.
        var result = boxKey.hashCode() * 31
        result = (result + numRemain) * 31
        result += numSuccess
        return result
    }

    override fun toString(): String {
        return "BoxKeyUpgradeData(boxKey=$boxKey, numRemain=$numRemain, numSuccess=$numSuccess)"
    }


}
