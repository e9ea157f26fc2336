// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: only the
// members this app calls.
package com.iflytek.cloud;

/** An error of a listening session: a numeric code and a description. */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The description, followed by the code when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + " (" + errorCode + ")" : description;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}
