/*
 * Handles the ViewApi messages that ApiDispatcherImpl sends to its registered target, and reports
 * a type.
 */
package app.view.dispatch;

/**
 * Api 处理者
 */
public interface ApiHandler {

    int getType();

    void handle(ViewApi api);
}
