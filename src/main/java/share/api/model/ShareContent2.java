/*
 * Carries what one share needs as public fields and copies them by reflection. The copy
 * constructor and the clone fallback both go through copyTo, which walks the non-static fields
 * declared in this class and assigns each one, so references such as the bitmap, lists, JSON
 * objects and listeners are shared, not duplicated. getMediaType derives the media label from an
 * explicit content type first, then from the video fields, then from the image fields, and answers
 * text when none of these are set.
 */
package share.api.model;

import android.graphics.Bitmap;

import org.json.JSONObject;

import java.util.List;

import app.callback2.StateCheck;
import app.share.ui.dialog.LoadingDialog;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.dialog.ShowStatusProvider;
import app.share.ui.dialog.ShowingCheckable;
import share.api.callback.ShareCallback;
import share.api.callback.ShareEventListener;
import share.api.callback.ShareInterceptor;
import share.panel.item.ShareContentType;

/**
 * What one share carries: its channel and mode, its text, links and media, the panel it comes
 * from, and the listeners and dialogs that take part in it.
 */
public class ShareContent2 implements Cloneable {
    public String id;
    public ChannelType channelType;
    public ChannelType channel;
    public ChannelType defaultChannel;
    public ChannelType channelOverride;
    public String channelKey;
    public ShareMode shareMode;
    public ShareMode shareStrategy;
    public List<ShareMode> shareModes;
    public ShareContentType contentType;
    public ShareContentType target;

    public String title;
    public String text;
    public String description;
    public String summary;
    public String extraText;
    public String quote;
    public String copyText;
    public String url;
    public String openUrl;
    public String shareUrl;
    public String shareToken;
    public String shareId;

    public String imageUrl;
    public String thumbImageUrl;
    public String hiddenImageUrl;
    public String qrcodeImageUrl;
    public String imagePath;
    public Bitmap bitmap;
    public String videoUrl;
    public String videoPath;
    public String videoName;
    public String audioUrl;
    public String fileName;
    public String fileTitle;

    public String panelId;
    public String panelType;
    public String panelState;
    public String resourceId;
    public String sharePosition;
    public String showFrom;
    public JSONObject extras;
    public JSONObject extraParams;
    public ShareExtra extra;
    public Object tokenData;
    public boolean skipShareInfo;
    /** Where the panel that shares this content came from: "default" or "undefined". */
    public String panelSource;
    /** The scene sent with the share info request. */
    public String requestData;

    public ShareCallback callback;
    public ShareEventListener eventListener;
    public ShareInterceptor interceptor;
    public Object shareHandler;
    public StateCheck stateCheck;
    public ShowingCheckable tokenDialog;
    public ShowStateChecker videoDialog;
    public ShowStatusProvider statusProvider;
    public LoadingDialog loadingDialog;

    /** A new content, with the fields of {@code source} when it is given. */
    public ShareContent2(ShareContent2 source) {
        // A null source leaves every field at its Java default.
        if (source != null) {
            source.copyTo(this);
        }
    }

    /** The kind of media shared, as the events report it. */
    public String getMediaType() {
        // An explicit content type wins over the media fields. For example, a content with both
        // contentType and videoUrl set reports the lowercased type name, not video.
        if (contentType != null) {
            return contentType.name().toLowerCase(java.util.Locale.ROOT);
        }
        // Video is checked before image, so a content with both videoPath and bitmap set reports
        // video. A content with no media at all reports text.
        if (videoUrl != null || videoPath != null) {
            return "video";
        }
        if (imageUrl != null || imagePath != null || bitmap != null) {
            return "image";
        }
        return "text";
    }

    @Override
    public ShareContent2 clone() {
        try {
            // The class implements Cloneable, so super.clone normally succeeds with a shallow
            // field-by-field copy. The catch builds the same shallow copy by reflection.
            return (ShareContent2) super.clone();
        } catch (CloneNotSupportedException e) {
            ShareContent2 copy = new ShareContent2(null);
            copyTo(copy);
            return copy;
        }
    }

    private void copyTo(ShareContent2 to) {
        // getDeclaredFields covers only this class, so fields that a subclass adds are not copied.
        for (java.lang.reflect.Field field : ShareContent2.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // The fields declared here are all public, so get and set work without
                // setAccessible. An IllegalAccessException is rethrown unchecked as
                // IllegalStateException.
                field.set(to, field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
