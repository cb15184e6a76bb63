package app.core.novel.ad.privilege

/** The ad privilege listener under the package the store page imports it from. */
typealias PrivilegeListener = app.vip.privilege.PrivilegeCallback
