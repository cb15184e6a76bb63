/*
 * Adjusts an OkHttp client builder for older Android and for a chosen protocol set. enableTls12,
 * below API 22 only, installs a TLSv1.2 SSL context wrapped in TlsSocketFactory and restricts
 * connection specs. setProtocols maps the static protocolLevel to a protocol list. protocolLevel
 * is static, so every builder in the process shares it.
 */
package app.httpdns.resolver;

import android.os.Build;
import android.util.Log;

import app.util2.AppUtils;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsCompat {

    // 0:not set 1:http2 2:spdy/3 3:http/1.1 only, other values:http2&spdy/3
    public static int protocolLevel;

    public OkHttpClient clientBuilder;

    /**
     * Only the first positive value sticks: setProtocolLevel(3) followed by setProtocolLevel(1)
     * keeps 3. Once setProtocols has run, the level is 4 and further calls have no effect.
     */
    public static void setProtocolLevel(int protocolLevel) {
        if (protocolLevel > 0 && TlsCompat.protocolLevel == 0) {
            TlsCompat.protocolLevel = protocolLevel;
        }
    }

    public static OkHttpClient.Builder enableTls12(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments make init use the platform default key managers, trust managers
                // and random source.
                sc.init(null, null, null);
                try {
                    client.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));
                } catch (Exception exc) {
                    Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
                    // If setting the socket factory throws, it is retried with the platform's
                    // default X509 trust manager passed explicitly.
                    applyDefaultTrustManager(client, sc);
                }
                // Specs are tried in order: modern ciphers restricted to TLS 1.2, then the
                // compatible TLS set, then cleartext. Any failure is logged and the builder is
                // returned as it stands.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);
                client.connectionSpecs(specs);
            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }

    public static OkHttpClient.Builder applyDefaultTrustManager(final OkHttpClient.Builder client,
                                                                final SSLContext sc) throws Exception {

        TrustManagerFactory trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one trust manager, and an X509 one, is required because the two-argument
        // sslSocketFactory takes a single X509TrustManager.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException(
                AppUtils.newBuilderWithText("Unexpected default trust managers:")
                    .append(Arrays.toString(trustManagers)).toString());
        }
        final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
        client.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()), trustManager);
        return client;
    }

    public static void setProtocols(OkHttpClient.Builder client) {
        List<Protocol> protocolArrayList = new ArrayList<>();
        // protocolLevel 1 gives [HTTP_2, HTTP_1_1], 2 gives [SPDY_3, HTTP_1_1] and 3 gives
        // [HTTP_1_1]. Zero or any other value gives [HTTP_2, SPDY_3, HTTP_1_1].
        switch (protocolLevel) {
            case 1:
                protocolArrayList.add(Protocol.HTTP_2);
                break;
            case 2:
                protocolArrayList.add(Protocol.SPDY_3);
                break;
            case 3:
                break;
            default:
                protocolArrayList.add(Protocol.HTTP_2);
                protocolArrayList.add(Protocol.SPDY_3);
                break;
        }
        // After the first call the level is 4, so later calls always take the default list and
        // setProtocolLevel is locked out.
        protocolLevel = 4;
        //add the HTTP_1_1 protocol
        protocolArrayList.add(Protocol.HTTP_1_1);
        // OkHttp rejects a protocol list without HTTP_1_1, which is why it is always appended.
        client.protocols(Collections.unmodifiableList(protocolArrayList));
    }

}
