/*
 * Shows award messages as short toasts in a custom white-on-dark text view; awardRichText first
 * turns HTML markup into styled text, and awardEarn picks its text by status.
 */
package com.velvidex.b.base.ad

import android.graphics.Color
import android.text.Html
import android.widget.TextView
import android.widget.Toast
import com.velvidex.base.business.base.BaseApp

/**
 * G7's award toasts.
 */
object HToastViewG7 {
    fun awardRichText(text: String) {
        show(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    }

    fun awardEarn(status: Int) {
        show(if (status == 4) "奖励已到账，可以提现了" else "奖励已到账")
    }

    /**
     * Built on BaseApp.instance, so BaseApp.onCreate must have run first.
     */
    fun show(text: CharSequence) {
        val textView = TextView(BaseApp.instance)
        textView.text = text
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
        textView.setPadding(40, 24, 40, 24)
        val toast = Toast(BaseApp.instance)
        toast.view = textView
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
