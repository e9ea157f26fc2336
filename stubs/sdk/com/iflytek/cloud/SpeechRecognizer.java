// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: only the
// members this app calls. There is no microphone or cloud service behind it: what the user says is
// fed in through hear(text), by a test or by the start command.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A recognizer with one listening session at a time across the app (there is one microphone). A
 * session ends when something is heard (onEndOfSpeech, then the result), when "speech_timeout"
 * milliseconds pass with nothing heard (onEndOfSpeech alone), or silently on stopListening/cancel.
 * Every callback runs on the main thread.
 */
public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The recognizer whose session is open, if any. */
    private static SpeechRecognizer listening;

    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    /** Counts sessions, so that a callback posted for an ended session is dropped. */
    private int session;
    private final Runnable timeout = () -> {
        RecognizerListener ending = listener;
        if (close()) {
            ending.onEndOfSpeech();
        }
    };

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            MAIN.post(() -> initListener.onInit(0));
        }
        return recognizer;
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Opens a session for the listener; an open session of any recognizer is closed first. */
    public int startListening(RecognizerListener listener) {
        synchronized (SpeechRecognizer.class) {
            if (listening != null) {
                listening.close();
            }
            this.listener = listener;
            listening = this;
            session++;
        }
        final int current = session;
        MAIN.post(() -> {
            if (current == session && listening == this) {
                listener.onBeginOfSpeech();
            }
        });
        long speechTimeout = parseLong(parameters.get("speech_timeout"));
        if (speechTimeout > 0) {
            MAIN.postDelayed(timeout, speechTimeout);
        }
        return 0;
    }

    /** Ends the session without a result. */
    public void stopListening() {
        close();
    }

    public void cancel() {
        close();
    }

    /** Ends this recognizer's session, if open; the recognizer is not used again. */
    public void destroy() {
        close();
    }

    /**
     * Delivers text as what the user said to the recognizer that is listening: onEndOfSpeech,
     * then the text as the last result, in the JSON form of "result_type" json
     * ({"sn":1,"ls":true,"ws":[{"cw":[{"w":…}]}]}). Returns false, and delivers nothing, when no
     * recognizer is listening. May be called from any thread.
     */
    public static boolean hear(String text) {
        final SpeechRecognizer recognizer;
        final int current;
        synchronized (SpeechRecognizer.class) {
            recognizer = listening;
            if (recognizer == null) {
                return false;
            }
            current = recognizer.session;
        }
        final String result = toResultJson(text);
        MAIN.post(() -> {
            RecognizerListener heard = recognizer.listener;
            if (current == recognizer.session && recognizer.close()) {
                heard.onEndOfSpeech();
                heard.onResult(new RecognizerResult(result), true);
            }
        });
        return true;
    }

    /** True while some recognizer has an open session. */
    public static synchronized boolean isListening() {
        return listening != null;
    }

    /** Closes this recognizer's session; false if it had none open. */
    private boolean close() {
        synchronized (SpeechRecognizer.class) {
            MAIN.removeCallbacks(timeout);
            if (listening != this) {
                return false;
            }
            listening = null;
            session++;
            return true;
        }
    }

    private static String toResultJson(String text) {
        try {
            JSONObject candidate = new JSONObject().put("sc", 0).put("w", text);
            JSONObject word = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(candidate));
            return new JSONObject()
                    .put("sn", 1)
                    .put("ls", true)
                    .put("bg", 0)
                    .put("ed", 0)
                    .put("ws", new JSONArray().put(word))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
