/*
 * Response wrapping a single boolean result, named res.
 */
package com.valralio.lib.network.response

data class BooleanResponse(val res: Boolean)
