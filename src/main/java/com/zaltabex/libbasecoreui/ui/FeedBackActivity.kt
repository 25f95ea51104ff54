/*
 * A single feedback form. On submit, the trimmed text is checked, passed to FeedbackServer.receive
 * and thanked for, and then the screen closes.
 */
package com.zaltabex.libbasecoreui.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.feedbackserver.FeedbackServer
import com.zaltabex.libbasecoreui.R

/**
 * Takes the user's feedback and sends it to the feedback server.
 */
class FeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        title = "意见反馈"
        val etContent = findViewById<EditText>(R.id.etFeedback)!!
        findViewById<View>(R.id.btnSubmit)!!.setOnClickListener {
            // Trimming makes input of only spaces count as empty, so such input is refused with a
            // prompt.
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The thanks and finish follow as soon as receive returns; no result is read from it.
            FeedbackServer.receive(this, content)
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
