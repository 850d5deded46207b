/*
 * Centered consent popup that shows the authorization text with the user-agreement and
 * privacy-policy phrases turned into tappable links. Each link opens a web page. onCreate builds
 * the styled text and binds cancel and confirm. Each button dismisses the popup and then runs the
 * callback registered through onDismissClick or onConfirmClick. Width and height are each capped
 * at 70% of the app's size.
 */
package com.valralio.lib.common.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.valralio.lib.common.R
import com.valralio.lib.common.WebUrls
import com.valralio.lib.common.fragment.WebFragment

/**
 * 授权申请
 */
class ServiceAgreementDialog(context: Context) : CenterPopupView(context) {

    private var mOnServiceAgreementClick: ((dialog: ServiceAgreementDialog) -> Unit)? = null
    private var mOnConfirm: (() -> Unit)? = null
    private var mOnDismiss: (() -> Unit)? = null

    fun onConfirmClick(l: (() -> Unit)): ServiceAgreementDialog {
        mOnConfirm = l
        return this
    }

    fun onDismissClick(l: (() -> Unit)): ServiceAgreementDialog {
        mOnDismiss = l
        return this
    }

    fun onServiceAgreementClick(l: ((dialog: ServiceAgreementDialog) -> Unit)): ServiceAgreementDialog {
        mOnServiceAgreementClick = l
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.common_layout_service_agreement_dialog

    override fun onCreate() {
        //内容
        val contentText = context.getString(R.string.authorization_application_content)
        //用户协议
        val userAgreementText = context.getString(R.string.user_agreement)
        val privacyAgreementText = context.getString(R.string.privacy_agreement)

        // Only the first occurrence of each phrase is linked. The content string must contain both
        // phrases, because indexOf returns -1 otherwise and setSpan rejects a negative start.
        val userAgreementFlagIndex = contentText.indexOf(userAgreementText)
        val privacyAgreementFlagIndex = contentText.indexOf(privacyAgreementText)

        val sp: SpannableStringBuilder = SpannableStringBuilder(contentText)
        sp.setSpan(
            UserAgreementTextClick(), userAgreementFlagIndex,
            userAgreementFlagIndex + userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            PrivacyAgreementTextClick(), privacyAgreementFlagIndex,
            privacyAgreementFlagIndex + privacyAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        contentView.findViewById<TextView>(R.id.tvContent).apply {
            // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it
            // the links would not respond.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = sp
        }

        // Cancel and confirm differ only in which callback runs after dismissal, and a missing
        // callback is skipped.
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissWith {
                mOnDismiss?.let { it() }
            }
        }

        contentView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismissWith {
                mOnConfirm?.let { it() }
            }
        }
    }


    override fun getMaxWidth(): Int {
        // For example, an app 1080 pixels wide caps the popup at 756 pixels.
        return (XPopupUtils.getAppWidth(context) * .7f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .7f).toInt()
    }

    /**
     * 用户协议点击事件
     */
    class UserAgreementTextClick : ClickableSpan() {

        /**
         * The span class is nested rather than inner, so it keeps no reference to the dialog and
         * takes its context from the tapped view.
         */
        override fun onClick(widget: View) {
            WebFragment.launch(widget.context, WebUrls.userAgreement)
        }

        /**
         * This replaces ClickableSpan's default styling without calling super, so the link gets
         * this color and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.color_23e8c2)
        }
    }

    /**
     * 隐私政策点击事件
     */
    class PrivacyAgreementTextClick : ClickableSpan() {

        override fun onClick(widget: View) {
            WebFragment.launch(widget.context, WebUrls.privacyAgreement)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.color_23e8c2)
        }
    }
}
