/*
 * Routes messages by string key through one LiveData per key, held in a process-wide map.
 * sendLiveBus stamps each value with a rising sequence number and sets it on the main thread.
 * onLiveBus subscribes with observeForever and drops every event numbered at or below the one
 * current at subscription, so a late subscriber never gets an older message. The subscription
 * lasts until the owner is destroyed, including while it is in the background.
 */
package com.valralio.coremodel.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 消息总线：每个 key 一个 LiveData，只把订阅之后发送的消息交给观察者
 */
class LiveBusEvent(val seq: Long, val value: Any?)

/**
 * Entries are created on first use and never removed, so each key's LiveData keeps holding its
 * last event.
 */
private val liveBus = HashMap<String, MutableLiveData<LiveBusEvent>>()
private var liveBusSeq = 0L

@Synchronized
private fun liveBusOf(key: String): MutableLiveData<LiveBusEvent> = liveBus.getOrPut(key) { MutableLiveData() }

/**
 * 发送消息，可在任意线程调用
 */
fun sendLiveBus(key: String, value: Any?) {
    // The counter is only bumped inside this lock, so two senders on different threads never get
    // the same number.
    val event = synchronized(liveBus) { LiveBusEvent(++liveBusSeq, value) }
    // LiveData.setValue must run on the main thread. Posting a setValue, rather than calling
    // postValue, keeps every event instead of letting quick successive posts collapse into the
    // last one.
    if (Looper.myLooper() == Looper.getMainLooper()) liveBusOf(key).value = event
    else Handler(Looper.getMainLooper()).post { liveBusOf(key).value = event }
}

/**
 * 在 owner 存活期间接收 key 的消息（不只在前台时），owner 销毁时移除
 */
@Suppress("UNCHECKED_CAST")
fun <T> onLiveBus(owner: LifecycleOwner, key: String, block: (T) -> Unit) {
    // An already destroyed owner never dispatches onDestroy, so a forever observer added here
    // would never be removed.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val liveData = liveBusOf(key)
    // observeForever replays the held value at once. If the last event was seq 5, that replay is
    // dropped and the next send, seq 6, is delivered.
    val since = liveData.value?.seq ?: 0L
    val observer = Observer<LiveBusEvent> { if (it.seq > since) block(it.value as T) }
    liveData.observeForever(observer)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = liveData.removeObserver(observer)
    })
}

@JvmName("onLiveBusOwner")
fun <T> LifecycleOwner.onLiveBus(key: String, block: (T) -> Unit) = onLiveBus(this, key, block)
