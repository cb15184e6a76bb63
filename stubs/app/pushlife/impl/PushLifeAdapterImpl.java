// Stand-in for the push SDK's own push life-cycle adapter (its shortened package as the app imports it): push registers nothing here, so it does nothing.
package app.pushlife.impl;

import app.pushlife.PushLifeAdapter;

public class PushLifeAdapterImpl implements PushLifeAdapter {
}
