/*
 * Exposes the SOCIAL login source type as a constant on an interface.
 */
package app.widget.scheme;

import app.account.LoginSourceType;

public interface SchemeTarget {
    LoginSourceType SOCIAL = LoginSourceType.SOCIAL;
}
