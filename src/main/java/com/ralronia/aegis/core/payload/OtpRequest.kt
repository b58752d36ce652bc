package com.ralronia.aegis.core.payload

/** `OtpRequest` JSON payload carrying an OTP and its playback info. */
internal class OtpRequest(
    /** The OTP */
    private val otp: String,

    /** The playback-info used with OTP */
    private val playbackInfo: String
) {
    /**
     * Returns as JSON
     */
    override fun toString(): String {
        return "{" +
                "\"otp\":\"${otp}\"," +
                "\"playbackInfo\":\"${playbackInfo}\"" +
            "}"
    }

    /**
     * Equality check.
     */
    override fun equals(other: Any?): Boolean {
        // Equal only to another OtpRequest with the same otp and playbackInfo, consistent with
        // hashCode.
        if (this === other) {
            return true
        }
        else if (other !is OtpRequest) {
            return false
        }
        else if (otp != other.otp) {
            return false
        }
        else if (playbackInfo != other.playbackInfo) {
            return false
        }
        return true
    }

    /**
     * Hash code from OTP and playback info.
     */
    override fun hashCode(): Int {
        // Yields otp.hashCode() * 31 + playbackInfo.hashCode(); overflow wraps around within Int
        // range.
        val p = 31
        var hash = otp.hashCode()
        hash = hash * p + playbackInfo.hashCode()
        return hash
    }
}
