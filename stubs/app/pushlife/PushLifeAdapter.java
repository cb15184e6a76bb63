// Stand-in for the push SDK's push life-cycle adapter (its shortened package as the app imports it): its callers call no member.
package app.pushlife;

public interface PushLifeAdapter {
}
