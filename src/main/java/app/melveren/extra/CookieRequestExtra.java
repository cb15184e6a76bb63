package app.melveren.extra;

import app.lifecycle.extra.RequestExtraInfo;

/**
 * The extra information of a request that carries cookies.
 */
public class CookieRequestExtra extends RequestExtraInfo {
}
