/*
 * Holds a topic name for MQTT use; qos is taken only as a constructor argument.
 */
package com.valralio.lib.common.mqtt

class TopicEntity(
    val topic: String,
    qos: Int,
)
