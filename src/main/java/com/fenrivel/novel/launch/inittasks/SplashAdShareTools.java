/*
 * Empty AdModel implementation, passed to the splash ad delegator as share tools.
 */
package com.fenrivel.novel.launch.inittasks;

import app.ad.model.AdModel;

public final class SplashAdShareTools implements AdModel {
}
