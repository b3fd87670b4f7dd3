/*
 * Callback that receives progress updates as a plain int.
 */
package app.callbacks2;

public interface ProgressListener {
     void onProgress(int progress);
}
