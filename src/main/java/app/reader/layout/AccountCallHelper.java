package app.reader.layout;

import app.common.business.module.reader.ReaderLayout;

/**
 * The name ThemeColorProvider gives the reader's color interface.
 */
public interface AccountCallHelper extends ReaderLayout {
}
