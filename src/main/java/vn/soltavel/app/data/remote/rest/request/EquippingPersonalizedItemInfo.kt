package vn.soltavel.app.data.remote.rest.request

import j8.c_2

data class EquippingPersonalizedItemInfo(
    @field:c_2("itemId") val itemId: Int,
    @field:c_2("order") val order: Int
)
