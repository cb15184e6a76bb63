package app.image;

/**
 * ThreadUtils's runners, under the name the progress repository uses.
 */
public class BaseRunner extends ThreadUtils {
}
