package app.core.file;

import java.io.IOException;

/**
 * A file operation failed because the parent directory of the given path is missing.
 */
public class ParentMissingException extends IOException {
    public ParentMissingException(String path) {
        super(path);
    }
}
