// Stand-in for the Pia web runtime SDK's A/B test service, written from its caller: it sends the
// report to the given host.
package app.runtime.core.service;

import app.runtime.core.ReportInfo;

public interface AbTestService {
    void report(ReportInfo reportInfo, String host);
}
