// Stand-in for the push SDK's process manager (its shortened package as the app imports it): its callers only hand it on; push starts no process here.
package app.push.process;

public class ProcessManagerService {
}
