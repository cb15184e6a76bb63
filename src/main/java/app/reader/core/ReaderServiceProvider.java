package app.reader.core;

/**
 * The reader's services that its context hands out (ReaderContext.serviceProvider).
 */
public interface ReaderServiceProvider {
    ReaderDialogManager getDialogManager();
}
