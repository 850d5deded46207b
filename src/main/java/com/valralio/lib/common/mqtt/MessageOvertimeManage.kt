/*
 * Tracks sent MQTT commands by session id and reports any that go unanswered past their timeout.
 * From construction until closeTimer, a main-thread handler runs a sweep every second that drops
 * expired entries and posts each one's last topic segment through sendLiveBus. sendMessageSuccess
 * registers an entry and messageArrived removes it.
 */
package com.valralio.lib.common.mqtt

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.valralio.coremodel.ext.sendLiveBus

/**
 * 消息超时管理
 */
class MessageOvertimeManage {

    private val TAG = "MessageOvertimeManage"
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { handlingEvents() }
    private var isTimerWorking = false

        //执行内容
    private fun handlingEvents() {
        if (!actionMap.isEmpty()) {
            val iterator = actionMap.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val value = next.value

                // An entry sent at 10000 ms with a timeout of 5 expires once the clock reaches
                // 15000; it is removed through the iterator because the map is being iterated.
                if (value.sendingTime <= System.currentTimeMillis() - value.timeout * 1000) {
                    iterator.remove()
                    onActionOvertime(value)
                }
            }
        }
        // Reschedules itself so the sweep repeats each second until closeTimer removes the
        // callback.
        handler.postDelayed(runnable, 1000)
    }

    //事件超时回调
    private fun onActionOvertime(actionEntity: ActionEntity) {
        LogUtils.d(TAG, "指令响应超时" + " topic:" + actionEntity.topic + " sessionId:" + actionEntity.sessionId)

        val list = actionEntity.topic.split("/")
        if (list.isEmpty()) {
            return
        }
        // Topic "a/b/ping" yields action "ping".
        val action = list.get(list.size - 1)
        val key = "KEY_MQTT_ACTION_OVERTIME"
        LogUtils.d(TAG, "发送一条超时通知信息  key : " + key + "  topic" + "：" + actionEntity.topic + "  action:" + action)
        sendLiveBus(key, action)
    }

    init {
        startTimer()
    }

    //开始定时器
    private fun startTimer() {
        isTimerWorking = true
        handler.postDelayed(runnable, 1000)
    }

    //暂停定时器
    fun closeTimer() {
        isTimerWorking = false
        handler.removeCallbacks(runnable)
    }

    private var actionMap: MutableMap<String, ActionEntity> = mutableMapOf()

    // 判断是否超时
    fun isActionOvertime(sessionId: String): Boolean {
        val actionEntity: ActionEntity? = actionMap[sessionId]
        // True whenever no entry exists, which covers answered, expired and never-registered
        // session ids alike.
        return actionEntity == null
    }

    //发送消息
    fun sendMessageSuccess(topic: String, sessionId: String, timeout: Int) {
        val entity = ActionEntity(System.currentTimeMillis(), topic, sessionId, timeout)
        // A repeated session id replaces the earlier entry and restarts its clock.
        actionMap[entity.sessionId] = entity
    }

    //接收到消息
    fun messageArrived(sessionId: String) {
        actionMap.remove(sessionId)
    }
}
