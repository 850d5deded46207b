/*
 * Acts as a function that returns a new PrintInfoUpdateTopic on each call.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.entity.PrintInfoUpdateTopic

object PrintInfoUpdateTopicFactory : () -> PrintInfoUpdateTopic {
    override fun invoke() = PrintInfoUpdateTopic()
}
