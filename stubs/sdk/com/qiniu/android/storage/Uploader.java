// Stand-in for the Qiniu Android upload SDK's upload manager: only the members this app calls. It
// does the upload for real, with okhttp. The served 7.x releases lack the Uri upload this
// app calls.
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.UploadCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import com.qiniu.android.http.ResponseInfo;

/**
 * Uploads a file as a multipart/form-data POST to the upload URL that came with the token: the
 * fields "token", "key" (when one is given), any extra params, then "file". Runs in the
 * background; progress goes to the options' progress listener (ending with 1.0 before a success),
 * the cancel checker is asked between chunks, and the callback is told once, with the host's JSON
 * answer on success or a ResponseInfo carrying the error message otherwise.
 */
public class Uploader {
    /** The error message of an upload stopped by its cancel checker. */
    public static final String ERROR_CANCELLED = "user cancelled";

    private static final int CHUNK_SIZE = 8 * 1024;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "uploader");
        thread.setDaemon(true);
        return thread;
    });

    public void upload(Uri uri, ContentResolver contentResolver, String key, String token,
            String uploadUrl, UploadCallback callback, UploadOptions options) {
        executor.execute(() -> {
            Result result = send(uri, contentResolver, key, token, uploadUrl, options);
            callback.onUploadResult(key, result.info, result.json);
        });
    }

    private Result send(Uri uri, ContentResolver contentResolver, String key, String token,
            String uploadUrl, UploadOptions options) {
        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return Result.error(ResponseInfo.NETWORK_ERROR, "no upload url");
        }
        byte[] data;
        try (InputStream input = contentResolver.openInputStream(uri)) {
            if (input == null) {
                return Result.error(ResponseInfo.NETWORK_ERROR, "cannot read " + uri);
            }
            data = readAll(input);
        } catch (IOException e) {
            return Result.error(ResponseInfo.NETWORK_ERROR, "cannot read " + uri + ": " + e.getMessage());
        }

        String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
        String fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token != null ? token : "");
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        FileBody fileBody = new FileBody(data, MediaType.parse(mimeType), key, options);
        body.addFormDataPart("file", fileName, fileBody);

        Request request = new Request.Builder().url(uploadUrl).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            JSONObject json = parse(text);
            if (!response.isSuccessful()) {
                String error = json.optString("error", "");
                return Result.error(response.code(), error.isEmpty() ? "HTTP " + response.code() + " " + response.message() : error);
            }
            if (fileBody.cancelled()) {
                return Result.error(ResponseInfo.CANCELLED, ERROR_CANCELLED);
            }
            if (options != null && options.progressHandler != null) {
                options.progressHandler.onProgress(key, 1.0);
            }
            return new Result(new ResponseInfo(response.code(), null), json);
        } catch (IOException e) {
            if (fileBody.cancelled()) {
                return Result.error(ResponseInfo.CANCELLED, ERROR_CANCELLED);
            }
            return Result.error(ResponseInfo.NETWORK_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The file part: written in chunks, reporting progress and stopping once cancelled. */
    private static final class FileBody extends RequestBody {
        private final byte[] data;
        private final MediaType mediaType;
        private final String key;
        private final UploadOptions options;

        FileBody(byte[] data, MediaType mediaType, String key, UploadOptions options) {
            this.data = data;
            this.mediaType = mediaType;
            this.key = key;
            this.options = options;
        }

        boolean cancelled() {
            return options != null && options.cancellationSignal != null
                    && options.cancellationSignal.isCancelled();
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int written = 0;
            while (written < data.length) {
                if (cancelled()) {
                    throw new InterruptedIOException(ERROR_CANCELLED);
                }
                int count = Math.min(CHUNK_SIZE, data.length - written);
                sink.write(data, written, count);
                written += count;
                if (options != null && options.progressHandler != null) {
                    // 1.0 is kept for the host's answer: sent is not yet stored.
                    options.progressHandler.onProgress(key, Math.min((double) written / data.length, 0.99));
                }
            }
        }
    }

    private static final class Result {
        final ResponseInfo info;
        final JSONObject json;

        Result(ResponseInfo info, JSONObject json) {
            this.info = info;
            this.json = json;
        }

        static Result error(int statusCode, String message) {
            return new Result(new ResponseInfo(statusCode, message), new JSONObject());
        }
    }
}
