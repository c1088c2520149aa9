/*
 * Pairs a box key with a user's quantity and status, decoded from one element of a JSON array. Its
 * equality compares boxKey through BoxKeyDetail.equals, which checks only the id, so items whose
 * key details differ but whose ids match are still equal when the other fields agree.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

// [{
//   "boxKey": {
//    "description": "Volo Key S",
//    "iconUrl": "volos.png",
//    "id": 1,
//    "level": 1,
//    "name": "Volo Key S",
//    "nbUpLevel": 0,
//    "rateUpLevel": 100,
//    "animate": "string"
//  },
//  "quantity": 1,
//  "status": "active",
//  "userId": 1
// }]
data class BoxKeyItemData(
    @SerializedName("boxKey") var boxKey: BoxKeyDetail? = null,
    @SerializedName("quantity") var quantity: Int = 0,
    @SerializedName("status") var status: String? = null,
    @SerializedName("userId") var userId: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is BoxKeyItemData
                && boxKey == other.boxKey
                && quantity == other.quantity
                && status == other.status
                && userId == other.userId
    }

    override fun hashCode(): Int {
        // A null boxKey hashes to 0 through Kotlin's hashCode on nullable values. With quantity 1,
        // a null status and userId 1, the result is 962.
        var result = boxKey.hashCode() * 31
        result = (result + quantity) * 31
        result = (result + (status?.hashCode() ?: 0)) * 31
        result += userId
        return result
    }

}
