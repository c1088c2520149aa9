/*
 * Gson model for a QR scan result that holds an action string and a message string. Either field
 * stays null when its key is absent.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class QRScanData {
    @SerializedName(value = "action")
    private String action;

    @SerializedName(value = "message")
    private String message;

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
