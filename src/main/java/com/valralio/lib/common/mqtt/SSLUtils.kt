package com.valralio.lib.common.mqtt

import java.io.InputStream
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * MQTT 双向认证: 信任 CA 证书, 以客户端证书和私钥(PEM, PKCS#8)登录
 */
object SSLUtils {

    fun getMqttSocketFactory(
        caCrtFile: InputStream?,
        crtFile: InputStream?,
        keyFile: InputStream?,
        password: String
    ): SSLSocketFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        trustStore.setCertificateEntry("ca", certificateFactory.generateCertificate(caCrtFile))
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustStore)

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        keyStore.setKeyEntry(
            "client", readPrivateKey(keyFile), password.toCharArray(),
            arrayOf(certificateFactory.generateCertificate(crtFile))
        )
        val keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password.toCharArray())

        val context = SSLContext.getInstance("TLSv1.2")
        context.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null)
        return context.socketFactory
    }

    private fun readPrivateKey(keyFile: InputStream?): PrivateKey {
        val pem = keyFile?.bufferedReader()?.readText() ?: ""
        val der = Base64.getMimeDecoder().decode(
            pem.replace(Regex("-----[A-Z ]+-----"), "").trim()
        )
        val spec = PKCS8EncodedKeySpec(der)
        return runCatching { KeyFactory.getInstance("RSA").generatePrivate(spec) }
            .getOrElse { KeyFactory.getInstance("EC").generatePrivate(spec) }
    }
}
