package app.core.file;

import java.io.IOException;

/**
 * A file operation failed because of the file at the given path.
 */
public class FileCauseException extends IOException {
    public FileCauseException(String path) {
        super(path);
    }
}
