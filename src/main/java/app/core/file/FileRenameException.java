package app.core.file;

import java.io.IOException;

/**
 * A file could not be moved to its new name.
 */
public class FileRenameException extends IOException {
    public FileRenameException(String message, Throwable cause) {
        super(message, cause);
    }
}
