// Stand-in for the Qiniu Android upload SDK's response info: only the members this app calls.
// The served 7.x releases lack the Uri upload this app calls.
package com.qiniu.android.http;

/** How an upload ended: the HTTP status (or a negative code) and, on failure, an error message. */
public class ResponseInfo {
    /** The upload was stopped by its cancel checker. */
    public static final int CANCELLED = -2;
    /** The request failed before any HTTP answer, or the answer could not be read. */
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
