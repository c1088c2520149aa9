/*
 * Fixes Response's type parameter to EquipmentData, giving a concrete class for this payload.
 */
package vn.soltavel.app.data.remote.rest.response.equipment;

import vn.soltavel.app.data.model.equipment.EquipmentData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class EquipmentResponse extends Response<EquipmentData> {

}
