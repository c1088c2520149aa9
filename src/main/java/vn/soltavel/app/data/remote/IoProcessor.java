/*
 * Contract for passing a block of raw bytes to a processor.
 */
package vn.soltavel.app.data.remote;

public interface IoProcessor {

    void process(byte[] data);


}
