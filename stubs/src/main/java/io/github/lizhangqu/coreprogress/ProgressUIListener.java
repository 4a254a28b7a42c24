// Stand-in for coreprogress's ProgressUIListener (io.github.lizhangqu.coreprogress), which no registry serves:
// the progress of a download, heard on the main thread. HTTPCaller (com.ansen.http stand-in) drives it.
package io.github.lizhangqu.coreprogress;

public interface ProgressUIListener {

    /** totalBytes is the body's length, or -1 when the server gives none. */
    void onUIProgressStart(long totalBytes);

    /** percent is numBytes / totalBytes (0 to 1, or -1 with no length); speed is bytes per second. */
    void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    void onUIProgressFinish();
}
