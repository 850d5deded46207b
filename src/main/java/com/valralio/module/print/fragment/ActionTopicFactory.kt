/*
 * Builds a new PrintActionTopic on every call, so it can serve wherever a no-argument factory
 * function is expected.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.entity.PrintActionTopic

/** ActionTopic 工厂 */
internal object ActionTopicFactory : () -> PrintActionTopic {
    override fun invoke() = PrintActionTopic()
}
