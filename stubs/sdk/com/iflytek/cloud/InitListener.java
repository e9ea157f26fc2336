// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: only the
// members this app calls.
package com.iflytek.cloud;

/** Told once a recognizer is ready; code 0 means success. */
public interface InitListener {
    void onInit(int code);
}
