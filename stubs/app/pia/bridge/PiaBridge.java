// Stand-in for the Pia web runtime SDK's bridge of a page (app.pia.bridge), written from its callers, which only hand it on.
package app.pia.bridge;

public interface PiaBridge {
}
