package share.api.callback;

import share.api.model.ShareContent2;

/** Told when the content of a share that a callback took over is ready to go out. */
public interface ModelReadyCallback extends ShareActionListener {
    void onModelReady(ShareContent2 content);
}
