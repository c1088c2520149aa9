/*
 * Fixes Response's type parameter to EquipmentDetailResultData, giving a concrete class for this
 * payload.
 */
package vn.soltavel.app.data.remote.rest.response.equipment;

import vn.soltavel.app.data.model.equipment.EquipmentDetailResultData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class EquipmentDetailStatusResponse extends Response<EquipmentDetailResultData> {

}
