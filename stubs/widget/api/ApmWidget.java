// Stand-in for the APM SDK's widget type (widget.api.ApmWidget), written from its callers.
package widget.api;

public interface ApmWidget {
    boolean isOnlyMainProcess();
}
