/*
 * Declares the reminder calls: create from a request body, list activities, list reminders for a
 * language, update a reminder's time and day, and delete one. Create and list use v2 paths, while
 * update and delete use v1 paths keyed by reminder id.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.ReminderModel
import com.jalnevia.mindpower.core.network.request.CreateReminderRequest
import com.jalnevia.mindpower.core.network.response.ReminderActivitiesResponse
import com.jalnevia.mindpower.core.network.response.RemindersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RemindersService {

    @POST(CREATE_REMINDER)
    suspend fun createReminder(
        @Body createReminderRequest: CreateReminderRequest,
    ): Response<ReminderModel>

    @GET(FETCH_REMINDER_ACTIVITIES)
    suspend fun fetchActivities(): Response<ReminderActivitiesResponse>

    @GET(FETCH_REMINDERS)
    suspend fun fetchReminders(
        @Query("language") language: String,
    ): Response<RemindersResponse>

    /**
     * Sends time and day form-encoded, with the id in the path; time is passed on as the String
     * the caller gives.
     */
    @FormUrlEncoded
    @PATCH(UPDATE_REMINDER)
    suspend fun updateReminder(
        @Path("id") id: Int,
        @Field("time") time: String,
        @Field("day") day: Int,
    ): Response<ReminderModel>

    /**
     * Returns Unit, so a failed delete throws instead of returning a status.
     */
    @DELETE(DELETE_REMINDER)
    suspend fun deleteReminder(@Path("id") id: Int)

    companion object {
        private const val FETCH_REMINDERS = "v2/content/reminders/"
        private const val FETCH_REMINDER_ACTIVITIES = "v1/content/activities/"
        private const val CREATE_REMINDER = "v2/content/reminders/"
        private const val UPDATE_REMINDER = "v1/content/reminders/{id}/"
        private const val DELETE_REMINDER = "v1/content/reminders/{id}/"
    }
}
