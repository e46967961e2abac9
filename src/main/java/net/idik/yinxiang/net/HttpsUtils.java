/*
 * Builds a TLS socket factory for mutual authentication. A trust store decides which server
 * certificates are accepted, and a PKCS12 client store gives the certificate and key that the app
 * shows to the server. Both streams are read fully by load and must hold data in the expected
 * format with the matching password, or an exception is thrown out to the caller.
 */
package net.idik.yinxiang.net;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtils {

    /**
     * TLS with the server checked against the trust store (the platform's default store type, BKS
     * on Android) and the client identified by the key in the PKCS12 file.
     */
    public static SSLSocketFactory getSslSocketFactory(InputStream trustStoreFile, String trustPassword,
                                                       InputStream clientCertificateFile, String clientPassword) throws Exception {
        // The trust store type follows the platform default, so the file must be in that format;
        // on Android a JKS or PKCS12 file here fails to load.
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Passing null as the password throws before load, since toCharArray is called on it.
        trustStore.load(trustStoreFile, trustPassword.toCharArray());
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(trustStore);

        KeyStore clientStore = KeyStore.getInstance("PKCS12");
        clientStore.load(clientCertificateFile, clientPassword.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same clientPassword unlocks both the PKCS12 store and the private key inside it, so
        // the key must have been saved with the store's password.
        keyManagerFactory.init(clientStore, clientPassword.toCharArray());

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null SecureRandom makes the context use the platform's default source of randomness.
        sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
        // Sockets from this factory carry both the client key and the custom trust, so they should
        // be handed to the HTTP client used for the servers that expect this certificate.
        return sslContext.getSocketFactory();
    }
}
