/*
 * Contract for consuming one raw inbound frame given as bytes.
 */
package vn.soltavel.app.data.remote;

public interface DataHandler {

    void handle(byte[] buffer);

}
