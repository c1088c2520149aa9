/*
 * Base for responses whose items are all returned as one PersonalizeResource list through getData.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import vn.soltavel.app.data.local.PersonalizeResource

abstract class UserPersonalizedResponse : ResponseV2() {
    abstract fun getData(): List<PersonalizeResource>
}
