package app.hybrid.resource;

/**
 * The result of loading one resource of a hybrid page: whether it loaded, the local file it was
 * saved to, where it came from, and the error text when it failed.
 */
public class ResourceInfo {
    public boolean success;
    public ResourceFrom from;
    public String errorInfo;
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
