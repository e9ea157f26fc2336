// Stand-in for the Qiniu Android upload SDK's upload options: only the members this app calls.
// The served 7.x releases lack the Uri upload this app calls.
package com.qiniu.android.storage;

import java.util.Map;

import app.data.UploadCancelChecker;
import app.data.UploadProgressListener;

/**
 * Extra form fields (params), the file's MIME type, the CRC flag, and the progress and cancel
 * hooks of one upload. Any of them may be null.
 */
public class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UploadProgressListener progressHandler;
    final UploadCancelChecker cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
            UploadProgressListener progressHandler, UploadCancelChecker cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
