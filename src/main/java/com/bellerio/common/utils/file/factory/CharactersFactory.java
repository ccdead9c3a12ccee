/*
 * Downloads one URL into a named file with OkHttp, on a new thread for each call, copying the body
 * to disk in 8 KB chunks. The single shared instance holds one client and one main-looper handler.
 * onStart runs on the caller's thread. Every later callback is posted to the main thread:
 * progress, then either success or error, each followed by onComplete.
 */
package com.bellerio.common.utils.file.factory;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.utils.download.listener.FileDownloadListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a folder on a background thread, reporting progress on the main thread.
 */
public final class CharactersFactory {

    private static final CharactersFactory INSTANCE = new CharactersFactory();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CharactersFactory() {
    }

    public static CharactersFactory getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String name, FileDownloadListener listener) {
        listener.onStart();
        new Thread(() -> {
            File file = new File(dir, name);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is thrown into the catch below, so it reaches
                // onError like any I/O failure.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // Creates the target folder if needed; a file already at that name is truncated
                // and overwritten by the stream below.
                file.getParentFile().mkdirs();
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the server sends no length, and then progress
                        // is skipped; e.g. 4096 of 16384 bytes done posts 25.
                        if (total > 0) {
                            int progress = (int) (done * 100 / total);
                            handler.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                // Posted only after both streams have closed, so the file is complete when
                // onSuccess gets its path; 100 is sent even when no length was known.
                handler.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(file.getAbsolutePath());
                    listener.onComplete();
                });
            } catch (Exception e) {
                handler.post(() -> {
                    listener.onError(e);
                    listener.onComplete();
                });
            }
        }).start();
    }
}
