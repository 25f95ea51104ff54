// Stands in for the maker's feedback server (not to be had): keeps each feedback it receives on this machine,
// one JSON line in the file named by the system property feedback.server.file, else <app files>/feedback_server/feedback.jsonl.
package com.zaltabex.feedbackserver

import android.content.Context
import org.json.JSONObject
import java.io.File

object FeedbackServer {

    @JvmStatic
    fun receive(context: Context, content: String) {
        val file = System.getProperty("feedback.server.file")?.let { File(it) }
            ?: File(context.filesDir, "feedback_server/feedback.jsonl")
        file.parentFile?.mkdirs()
        file.appendText(JSONObject().put("time", System.currentTimeMillis()).put("content", content).toString() + "\n")
    }
}
