package com.fenrivel.biz.sso

/**
 * Bus event posted when the SSO sign-in state changes.
 */
class SsoLoginEvent
