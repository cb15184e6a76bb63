package app.download.aidl;

/**
 * Local side of DownloadQueryAidl, handed across processes as a CallbackHolder.
 */
public interface SubmitSuccessConsumer {
}
