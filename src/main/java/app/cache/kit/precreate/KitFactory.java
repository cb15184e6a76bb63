/*
 * Builds a kit view for a context and kit type; PreCreateManager passes preroad true.
 */
package app.cache.kit.precreate;

import android.content.Context;

import app.hybrid.kit.core.view.KitView;

import dorveza.plugin.type.ViewType;

public interface KitFactory {

  KitView create(Context context, ViewType kitType, boolean preroad);
}
