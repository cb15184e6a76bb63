/*
 * Base class that holds the reader client given to its constructor.
 */
package app.reader.render;

import reader.ReaderClient;

public abstract class BaseDelegate {
    public BaseDelegate(ReaderClient readerClient) {
        this.delegate = readerClient;
    }

    public ReaderClient delegate;
}
