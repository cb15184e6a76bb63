/*
 * Declares the settings contract tied to the new_user_comment_revert_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NewUserCommentRevertTestModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "new_user_comment_revert_test"
)
public interface INewUserCommentRevertTestConfig extends ISettings {
    /**
     * The shown implementation returns null when the stored value is absent or fails to parse.
     */
    NewUserCommentRevertTestModel getModel();
}
