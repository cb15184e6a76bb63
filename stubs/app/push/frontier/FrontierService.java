// Stand-in for the push SDK's long-connection service (its shortened package as the app imports it): its callers call no member.
package app.push.frontier;

public interface FrontierService {
}
