// Stands in for the report SDK's manager: keeps the network config it is given.
package report.manager;

public final class ReportManager {
    public static volatile Object networkConfig;

    private ReportManager() {
    }
}
