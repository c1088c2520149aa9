/*
 * A host and port pair read from JSON and compared by value.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public final class NetAddress {

    @SerializedName("host") private String host;
    @SerializedName("port") private int port;

    /**
     * Equal when the ports match and the hosts are both null or equal strings; for example, host a
     * with port 80 never equals host a with port 81.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NetAddress) {
            NetAddress address = (NetAddress) object;
            if (host != null) {
                return port == address.getPort() && host.equals(address.getHost());
            }
            return address.getHost() == null && port == address.getPort();
        }
        return false;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Combines 31 * port with the host's hash, using 0 for a null host, so a null host on port 80
     * hashes to 2480.
     */
    @Override
    public int hashCode() {
        int hashCode = 31 * port;
        return hashCode + (host != null ? host.hashCode() : 0);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
