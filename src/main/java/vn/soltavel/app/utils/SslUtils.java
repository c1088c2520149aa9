/*
 * Builds a TLS SSLContext whose only trust anchor is one X.509 certificate read from a raw
 * resource. The certificate is parsed first and put into an empty in-memory key store. A trust
 * manager factory is built from that store, and its managers initialise the context, so servers
 * are checked against that certificate alone.
 */
package vn.soltavel.app.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Utility class for building the SSL resources.
 */
public final class SslUtils {

    /**
     * Throws so that no instance can be made, even by a reflective call.
     */
    private SslUtils() {
        throw new UnsupportedOperationException("Not allow instantiate object.");
    }

    /**
     * Set up an SSLContext object that trusts the certificate in the given raw resource.
     *
     * @param context The application's current context
     * @param certId  A cert Id
     * @return A sslContext
     */
    public static SSLContext getSslConfig(Context context, int certId) throws CertificateException,
            IOException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

        Certificate certificate = null;
        InputStream inStream = null;

        try {
            inStream = context.getResources().openRawResource(certId);
            certificate = certificateFactory.generateCertificate(inStream);

        } catch (Exception ex) {
            // Any failure while opening or parsing the resource, including a missing id, is
            // rethrown as a CertificateException that names the resource id.
            throw new CertificateException("Unable to read certificate resource " + certId, ex);
        } finally {
            // The stream is closed even when parsing fails, and an error on close is swallowed so
            // it cannot hide the real result.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException io) {
                    // we can ignore this one
                }
            }
        }

        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // load(null, null) initialises an empty store; setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", certificate);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        String protocol = "TLS";
        SSLContext sslContext = SSLContext.getInstance(protocol);
        // Null key managers and a null SecureRandom leave those choices to the provider; only the
        // trust managers are custom.
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext;
    }
}
