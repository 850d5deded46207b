/*
 * Builds an SSLSocketFactory for mutual TLS. A CA certificate, a client certificate and a PKCS#8
 * PEM private key are read from three streams. The CA goes alone into a trust store, so only
 * servers chaining to it are accepted. The key and client certificate go into a key store under
 * the given password. Both stores feed one TLS SSLContext, whose socket factory is returned.
 */
package com.valralio.lib.common.mqtt

import android.util.Base64
import java.io.InputStream
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * TLS for the MQTT connection: trusts the broker's CA and presents the client certificate with its
 * key (PEM, key in PKCS#8), all read from the app's raw resources.
 */
object SSLUtils {

    fun getMqttSocketFactory(
        caCrtFile: InputStream?,
        crtFile: InputStream?,
        keyFile: InputStream?,
        password: String
    ): SSLSocketFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // use closes each stream after reading; a null stream throws NullPointerException at the
        // !!.
        val ca: Certificate = caCrtFile!!.use { certificateFactory.generateCertificate(it) }
        val cert: Certificate = crtFile!!.use { certificateFactory.generateCertificate(it) }
        // The key file is read as ASCII text because PEM is Base64 between header lines.
        val key = readPrivateKey(keyFile!!.use { it.readBytes().toString(Charsets.US_ASCII) })

        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with nulls creates an empty in-memory store that can then take entries.
            load(null, null)
            setCertificateEntry("ca", ca)
        }
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustStore)

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            // The chain holds just the client certificate, with no intermediates.
            setKeyEntry("client", key, password.toCharArray(), arrayOf(cert))
        }
        val keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // Must be the same password used to store the key entry, or the key manager cannot recover
        // the key.
        keyManagerFactory.init(keyStore, password.toCharArray())

        val context = SSLContext.getInstance("TLS")
        // A null SecureRandom makes the context use the default source.
        context.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null)
        return context.socketFactory
    }

    //PEM "PRIVATE KEY"（PKCS#8），RSA 或 EC
    private fun readPrivateKey(pem: String): PrivateKey {
        // Strips the "-----BEGIN ...-----" and "-----END ...-----" lines and all whitespace,
        // leaving the bare Base64 body.
        val body = pem.replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), "")
        val spec = PKCS8EncodedKeySpec(Base64.decode(body, Base64.DEFAULT))
        // Tries RSA first and falls back to EC if that fails; if EC also fails, its exception
        // reaches the caller.
        return try {
            KeyFactory.getInstance("RSA").generatePrivate(spec)
        } catch (e: Exception) {
            KeyFactory.getInstance("EC").generatePrivate(spec)
        }
    }
}
