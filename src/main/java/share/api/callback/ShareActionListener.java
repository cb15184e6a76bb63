package share.api.callback;

/** Handed to ShareCallback.prepareShare, for a callback that goes on with the share later. */
public interface ShareActionListener {
}
