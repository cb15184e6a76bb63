package app.core.file;

import java.io.IOException;

/**
 * A directory could not be made at the given path.
 */
public class FileOperationException extends IOException {
    public FileOperationException(String path) {
        super(path);
    }

    public FileOperationException(String path, Throwable cause) {
        super(path, cause);
    }
}
