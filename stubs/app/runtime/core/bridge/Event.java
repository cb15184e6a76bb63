// Stand-in for the Pia web runtime SDK's page event, written from its callers.
package app.runtime.core.bridge;

public class Event {
}
