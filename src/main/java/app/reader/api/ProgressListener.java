/*
 * Callback that receives one integer progress value per call.
 */
package app.reader.api;

public interface ProgressListener {
    void onProgress(int i);
}
