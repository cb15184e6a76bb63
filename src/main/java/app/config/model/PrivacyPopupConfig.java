package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding two privacy popup strings, the content and its link, both initialised to
 * null.
 */
public final class PrivacyPopupConfig {
   @SerializedName("privacy_popup_content")
   private final String privacyPopupContent = null;
   @SerializedName("privacy_popup_content_link")
   private final String privacyPopupContentLink = null;
}
