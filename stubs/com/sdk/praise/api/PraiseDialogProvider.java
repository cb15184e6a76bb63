package com.sdk.praise.api;

/**
 * Stand-in for the rating SDK's dialog provider: the app supplies the rating dialog the SDK asks
 * it to show.
 */
public interface PraiseDialogProvider {
    void showPraiseDialog(PraiseCallback callback);
}
