package share.api.model;

/** The kind of token dialog a share event comes from. */
public enum ShareTokenType {
    TOKEN_NORMAL,
    TOKEN_GUIDE
}
