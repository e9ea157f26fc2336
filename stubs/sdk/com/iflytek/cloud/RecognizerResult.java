// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: only the
// members this app calls.
package com.iflytek.cloud;

/** One recognition result, as text in the format set by the "result_type" parameter (JSON). */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
