package app.common.utils.download.listener;

/**
 * A download's course, reported on the main thread: onStart, onProgress (0-100), then onSuccess
 * with the saved file's path or onError, and onComplete last.
 */
public interface FileDownloadListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onError(Throwable throwable);

    void onComplete();
}
