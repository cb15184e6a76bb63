/*
 * PageListener implementation with no members of its own.
 */
package app.reader.bridge;

import app.page.PageListener;

public final class ReaderListenerStub implements PageListener {
}
