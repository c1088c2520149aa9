/*
 * A personalize item that also carries a bonusExp value.
 */
package vn.soltavel.app.data.local

abstract class PersonalizeBonusResource : PersonalizeResource() {
    abstract val bonusExp : Int
}
