/*
 * Declares a PrivilegeCallback that takes no arguments and has no members of its own.
 */
package reader.ad.logic

import app.vip.privilege.PrivilegeCallback

class PrivilegeListener : PrivilegeCallback
