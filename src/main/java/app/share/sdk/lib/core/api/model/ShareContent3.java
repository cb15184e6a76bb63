package app.share.sdk.lib.core.api.model;

import java.util.List;

/**
 * A recognized share token's content, read with Gson from the token parse answer: what the
 * recognize dialog shows (title, button text, images, sharing user) and where its detail links go.
 */
public class ShareContent3 {
    /** The token this content was recognized from; set after parsing. */
    public String sourceToken;

    public String showFrom;

    private int code;
    private String message;
    private String mediaType;
    private String title;
    private String buttonText;
    private String detailUrl;
    private ShareUser shareUser;
    private List<Image> imageList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public ShareUser getShareUser() {
        return shareUser;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    /** The user who shared the content. */
    public static class ShareUser {
        private String name;
        private String detailUrl;

        public String getName() {
            return name;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }

    /** One image of the shared content. */
    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
