/*
 * Uploads files to and downloads files from Amazon S3 through the AWS mobile TransferUtility,
 * signing requests with temporary session credentials. The utility is built on the first transfer
 * from the Credentials passed in, then reused, so credentials given to later calls are ignored
 * until cancel() drops it. The configuration JSON carries the region and bucket, and the S3 client
 * is built from the region read back out of it. cancel(id) stops one transfer; cancel() stops all
 * of them and forces a rebuild on the next call.
 */
package com.valralio.lib.common.utils.fileupload

import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.blankj.utilcode.util.Utils
import com.valralio.coremodel.HttpConstant
import com.valralio.lib.network.response.Credentials
import java.io.File
import org.json.JSONObject

/**
 * 上传到亚马逊s3
 */
class AmazonTool {
    companion object {
        const val TAG = "AmazonTool"
    }

    /**
     * Cached utility shared by every method here; null until the first upload or download, and
     * again after cancel().
     */
    private var sTransferUtility: TransferUtility? = null

    private fun getTransferUtility(s3Credentials: Credentials): TransferUtility? {
        if (sTransferUtility == null) {
            // The network loss handler is obtained before the utility is built, which the library
            // needs to handle connectivity loss during transfers.
            TransferNetworkLossHandler.getInstance(Utils.getApp())
            val configuration = this.getAWSConfiguration(s3Credentials)
            val s3Client = this.getS3client(s3Credentials, configuration)
            sTransferUtility = TransferUtility.builder()
                .context(Utils.getApp())
                .s3Client(s3Client)
                .awsConfiguration(configuration)
                .build()
            // build() gives the client its region's endpoint, so the custom one is set after it
            HttpConstant.s3Url?.let { s3Client.setEndpoint(it); s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build()) }
        }
        return sTransferUtility
    }

    /**
     * Produces {"S3TransferUtility":{"Region":…,"Bucket":…}}, with null fields written as empty
     * strings; the bucket here is what upload(key, file) and download(key, file) use, since they
     * take no bucket of their own.
     */
    private fun getAWSConfiguration(s3Credentials: Credentials): AWSConfiguration {
        val jsonConfig = JSONObject()
        val s3TransferUtility = JSONObject()
        jsonConfig.putOpt("S3TransferUtility", s3TransferUtility)
        s3TransferUtility.put("Region", s3Credentials.Region ?: "")
        s3TransferUtility.put("Bucket", s3Credentials.Bucket ?: "")
        return AWSConfiguration(jsonConfig)
    }

    private fun getS3client(s3Credentials: Credentials, configuration: AWSConfiguration): AmazonS3Client {
        // The region name is read back from the JSON built by getAWSConfiguration, so both methods
        // must keep the same key names.
        val region = Region.getRegion(configuration.optJsonObject("S3TransferUtility").getString("Region"))
        // Each getter reads the Credentials object at call time and turns null into an empty
        // string.
        val credentials = object : AWSSessionCredentials {
            override fun getSessionToken(): String {
                return s3Credentials.SessionToken ?: ""
            }

            override fun getAWSAccessKeyId(): String {
                return s3Credentials.AccessKeyId ?: ""
            }

            override fun getAWSSecretKey(): String {
                return s3Credentials.SecretAccessKey ?: ""
            }
        }

        return AmazonS3Client(credentials, region)
    }

    /**
     * uploadPath is the object key inside the configured bucket; the listener is attached to the
     * observer after the transfer is queued.
     */
    fun uploadFile(s3Credentials: Credentials, uploadPath: String, file: File, transferListener: TransferListener) {
        val observer: TransferObserver? = this.getTransferUtility(s3Credentials)?.upload(uploadPath, file)
        observer?.setTransferListener(transferListener)
    }

    fun download(s3Credentials: Credentials, downloadPath: String, saveFile: File, transferListener: TransferListener) {
        val observer: TransferObserver? = this.getTransferUtility(s3Credentials)?.download(downloadPath, saveFile)
        observer?.setTransferListener(transferListener)
    }

    /**
     * id is a transfer id from a TransferObserver; does nothing if no utility has been built yet.
     */
    fun cancel(id: Int) {
        this.sTransferUtility?.cancel(id)
    }

    /**
     * Clearing the cache means the next upload or download rebuilds the client from whatever
     * credentials it is given.
     */
    fun cancel() {
        this.sTransferUtility?.cancelAllWithType(TransferType.ANY)
        this.sTransferUtility = null
    }
}
