/*
 * Callback for a decoded payload tagged with its cmd and subCmd.
 */
package vn.soltavel.app.data.remote;

public interface DataListener {

    void onReceive(int cmd, int subCmd, Object data);

}
