/*
 * The base for personalize items, giving an id, an expiry value and a mutable order.
 */
package vn.soltavel.app.data.local

abstract class PersonalizeResource {
    abstract val itemId: Int
    abstract val expireAt: Int
    abstract var order : Int
}
