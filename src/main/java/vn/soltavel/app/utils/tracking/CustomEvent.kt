/*
 * Collects named attributes for one analytics event through chained putCustomAttribute calls and
 * turns them into a Bundle; a repeated key keeps only its last value.
 */
package vn.soltavel.app.utils.tracking

import android.os.Bundle
import vn.soltavel.app.utils.bundleOf

class CustomEvent(val eventName: String) {

    private val attributes = mutableMapOf<String, Any>()

    fun putCustomAttribute(key: String, value: Any): CustomEvent {
        attributes[key] = value
        return this
    }

    fun getAttributeBundle(): Bundle {
        return bundleOf(*attributes.toList().toTypedArray())
    }

    override fun toString(): String {
        return "Event[name=$eventName, attrs=$attributes]"
    }
}
