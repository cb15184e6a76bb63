/*
 * Empty FixSuccessCallback that SsConfigInitializer2 registers when too many crashes hold back the
 * AB refresh.
 */
package app.settings.ssconfig;

import app.safemode.FixSuccessCallback;

public class SafeModeFixCallback implements FixSuccessCallback {
}
