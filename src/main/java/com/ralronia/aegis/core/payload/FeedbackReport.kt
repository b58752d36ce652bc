package com.ralronia.aegis.core.payload

import org.json.JSONObject

/** A viewer's report about the player: the playbackInfo, the OTP request and the reason given. */
internal class FeedbackReport(
    private val playbackInfo: String,
    private val otpRequest: OtpRequest,
    private val errorReport: ErrorReport
) {
    override fun toString(): String {
        val json = JSONObject()
        json.put("playbackInfo", playbackInfo)
        json.put("otpRequest", JSONObject(otpRequest.toString()))
        json.put("report", JSONObject(errorReport.toString()))
        return json.toString()
    }
}
