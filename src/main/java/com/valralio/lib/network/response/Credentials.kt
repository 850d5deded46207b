/*
 * Holds nullable key id, secret key, session token, bucket and region strings.
 */
package com.valralio.lib.network.response

data class Credentials(
    val AccessKeyId: String?,
    val SecretAccessKey: String?,
    val SessionToken: String?,
    val Bucket: String?,
    val Region: String?
)
