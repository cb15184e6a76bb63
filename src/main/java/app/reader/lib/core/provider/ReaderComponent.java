package app.reader.lib.core.provider;

import reader.ReaderClient;

/**
 * A part of the reader that is handed its client once and released with it.
 */
public interface ReaderComponent {
    void attach(ReaderClient readerClient);

    void onDestroy();
}
