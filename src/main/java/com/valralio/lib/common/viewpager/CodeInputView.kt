/*
 * An EditText restricted to numeric input, with no further behaviour of its own.
 */
package com.valralio.lib.common.viewpager

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/**
 * 验证码输入框：只收数字，长度由 android:maxLength 限定
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass constructor has read the XML attributes, so it overrides any
        // android:inputType there.
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
