/*
 * Declares an empty class that has no members or behavior.
 */
package com.valralio.lib.network.request

class `UploadFileEntity$$ExternalSyntheticBackport0`
