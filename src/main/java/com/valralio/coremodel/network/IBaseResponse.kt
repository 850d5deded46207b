/*
 * The shape every server response shares: a status code, a message, an optional payload and a
 * success check.
 */
package com.valralio.coremodel.network

interface IBaseResponse<T> {
    fun code(): Int

    fun msg(): String

    fun data(): T?

    fun isSuccess(): Boolean
}
