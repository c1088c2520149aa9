/*
 * Holds one blocked profile id as a nullable Integer, so an unset id reads as null, not 0.
 */
package vn.soltavel.app.data.model.roomdb;

public class BlockProfileDBO {

    public Integer profileId;
}
