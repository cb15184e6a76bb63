/*
 * A PageRecorder built from page, module and object, adding nothing.
 */
package app.report2;

/**
 * 默认的PageRecorder
 */
public class DefaultPageRecorder extends PageRecorder {
    public DefaultPageRecorder(String page, String module, String object) {
        super(page, module, object);
    }
}
