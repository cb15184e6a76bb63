package g.a.a.b.t;

/**
 * The public half of an {@link EncryptContext}'s key pair, in Base64: what a request sends as its
 * "key". Its callers read it under these several names.
 */
public final class EncryptKey {
    public final String publicKey;
    public final String encodedKey;
    public final String first;
    public final String second;

    EncryptKey(String publicKey) {
        this.publicKey = publicKey;
        this.encodedKey = publicKey;
        this.first = publicKey;
        this.second = publicKey;
    }
}
