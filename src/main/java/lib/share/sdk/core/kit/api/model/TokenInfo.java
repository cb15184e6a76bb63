package lib.share.sdk.core.kit.api.model;

/**
 * The texts of a token share: the dialog's title, the token text the user copies, and the tips
 * under it.
 */
public class TokenInfo {
    public String title;
    public String content;
    public String tips;
}
