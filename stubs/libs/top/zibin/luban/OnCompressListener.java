// Stand-in for the Luban library (OnCompressListener), written for this app.
package top.zibin.luban;

import java.io.File;

/** Called on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
