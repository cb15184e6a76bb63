// Stand-in for the Pia web runtime SDK's maker of page clients, written from its callers.
package app.runtime.core.service;

import app.runtime.core.delegate.FizzoDelegate;

public interface DelegateFactory {
    /** The client of the named runtime, or null when there is none. */
    FizzoDelegate createDelegate(String name);
}
