package g.a.a.b.t;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key exchange for content the server sends encrypted. A context makes an RSA key pair; a
 * request sends its public key (Base64) as "key", and the server answers with a content key
 * encrypted with that public key (RSA, PKCS#1, Base64) and the content encrypted with the content
 * key (AES/CBC/PKCS5Padding, the 16-byte IV first, Base64). The keys are kept as Base64 text, so a
 * context stored with Gson (ComicChapterState) can still decrypt after it is read back; it is
 * Serializable, as the downloaded ChapterInfo that holds it is stored by Java serialization.
 */
public final class EncryptContext implements java.io.Serializable {
    private String publicKey;
    private String privateKey;

    /** The key pair is made on first use, so a context that Gson reads back makes none. */
    private synchronized EncryptKey key() {
        if (publicKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
                publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return new EncryptKey(publicKey);
    }

    public EncryptKey getKeyPair() {
        return key();
    }

    public EncryptKey getIds() {
        return key();
    }

    public EncryptKey getEncryptKey() {
        return key();
    }

    public EncryptKey generateKey() {
        return key();
    }

    /**
     * The plain text of content: key is the content key the server sent (empty or null when the
     * content came plain, which is then returned as given); hasCompact says the plain bytes are
     * gzip-compressed.
     */
    public String decrypt(String key, String content, boolean hasCompact) {
        if (key == null || key.isEmpty() || content == null) {
            return content;
        }
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            byte[] contentKey = rsa.doFinal(Base64.decode(key, Base64.DEFAULT));
            byte[] data = Base64.decode(content, Base64.DEFAULT);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(contentKey, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
            byte[] plain = aes.doFinal(data, 16, data.length - 16);
            if (hasCompact) {
                plain = gunzip(plain);
            }
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("decrypt failed: " + e, e);
        }
    }

    private static byte[] gunzip(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
