package vn.soltavel.app.data.model;

import json.JsonName;

/**
 * Plain holder for the JSON keys "action" and "message". Both are null until set.
 */
public class QRScanData {
    @JsonName(value = "action")
    private String action;

    @JsonName(value = "message")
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
