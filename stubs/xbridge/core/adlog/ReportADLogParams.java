// Stand-in for the bridge SDK's parameters of an ad log report, written from its callers.
package xbridge.core.adlog;

public class ReportADLogParams {
}
