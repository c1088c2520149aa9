package vn.soltavel.app.data.remote.rest.request

import j8.c_2

data class EquippingPersonalizedItemRequest(
    @field:c_2("itemInfo") val itemInfo: EquippingPersonalizedItemInfo
)
