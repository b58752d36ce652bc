/*
 * Parses and formats dates in the server's pattern, reading and writing UTC wherever a Date is
 * involved.
 */
package com.jalnevia.mindpower.core.common.utils

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The server's date format, in UTC. */
private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * A new formatter on each call, since SimpleDateFormat holds mutable state and is not thread-safe.
 */
private fun serverDateFormat() = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/** A server date ("2024-05-01T10:00:00", any fraction or zone after it ignored) as LocalDateTime. */
fun String.toLocalDateTime(): LocalDateTime = LocalDateTime.parse(take(19))

/** A server date as Date (UTC). */
fun String.toMPDate(): Date = serverDateFormat().parse(this)!!

/** Now, in the server's date format. */
fun getStringCurrentDate(): String = serverDateFormat().format(Date())

/**
 * The device clock's current instant, unformatted.
 */
fun getCurrentDate(): Date = Date()
