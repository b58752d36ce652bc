/*
 * Keeps reminders and reminder activities in step between the remote RemindersService and the
 * local DAOs, and schedules or cancels AlarmManager alarm clocks that broadcast to
 * RemindersReceiver. Reads come from the DAOs as flows on Dispatchers.IO, while getActivities
 * emits the cached list before refreshing it from the network. The calls that change reminders
 * update the local table and set or cancel the alarm for each touched reminder. An alarm is found
 * again only through the request code createIntent derives from the reminder id and a language
 * index, so setting and cancelling must use the same index. Network failures in these calls are
 * logged and reported as a false result, an error callback or a silent stop.
 */
package com.jalnevia.mindpower.core.data.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.common.utils.getLanguageIndex
import com.jalnevia.mindpower.core.common.utils.getPreviousLanguageIndex
import com.jalnevia.mindpower.core.data.RemindersReceiver
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.data.model.asExternalModel
import com.jalnevia.mindpower.core.data.model.toDayOfTheWeekInt
import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao
import com.jalnevia.mindpower.core.database.dao.ReminderDao
import com.jalnevia.mindpower.core.database.entities.ReminderEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Reminder
import com.jalnevia.mindpower.core.model.ReminderActivity
import com.jalnevia.mindpower.core.network.request.CreateReminderRequest
import com.jalnevia.mindpower.core.network.service.RemindersService

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

class RemindersRepository @Inject constructor(
    private val context: Context,
    private val service: RemindersService,
    private val reminderDao: ReminderDao,
    private val activityDao: ReminderActivityDao
) {

    companion object {
        private val TAG = RemindersRepository::class.simpleName
    }

    /**
     * Each list the DAO emits is mapped to domain models. An upstream error is logged in catch and
     * ends the stream with no further emission, so collectors see completion rather than an
     * exception.
     */
    fun getRemindersStream(): Flow<List<Reminder>> {
        return reminderDao.getRemindsStream()
            .catch {
                Log.e(TAG, this.toString())
            }
            .map { it.map { reminderEntity -> reminderEntity.asExternalModel() } }
            .flowOn(Dispatchers.IO)
    }

    /**
     * A one-shot flow that emits once and emits null when no row has this id.
     */
    suspend fun getReminder(id: Int): Flow<Reminder?> {
        return flow {
            val reminder = reminderDao.getRemind(id)?.asExternalModel()
            emit(reminder)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Collectors may get two lists (cache, then network), one list, or none when the cache is
     * empty and the request fails. The cached list is emitted only if it is non-empty. Only the
     * network part is bounded by the 10 second timeout. A successful body replaces the whole
     * cached table before its list is emitted, so later cache reads match it.
     */
    fun getActivities(): Flow<List<ReminderActivity>> = flow {
        try {
            val localResult = activityDao.getActivities()
            if (localResult.isNotEmpty()) {
                emit(localResult.map { it.asExternalModel() })
            }
            withTimeout(10000) {
                val response = service.fetchActivities()
                if (response.isSuccessful) {
                    response.body()?.results?.let {
                        val reminderActivityEntityList = it.map { reminder ->
                            reminder.asEntity()
                        }
                        // The table is overwritten only when the body has results, so a failed or
                        // empty response keeps the old cache.
                        activityDao.overwriteActivities(reminderActivityEntityList)
                        emit(it.map { it.asExternalModel() })
                    }
                }
            }
        } catch (http: HttpException) {
            Log.e(TAG, "HttpException $http")
        } catch (time: TimeoutCancellationException) {
            Log.e(TAG, "timeout $time")
        } catch (exception: Exception) {
            Log.e(TAG, "Exception $exception")
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getActivity(id: Int): Flow<ReminderActivity?> {
        return flow {
            val reminder = activityDao.getActivity(id).asExternalModel()
            emit(reminder)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Replaces every local reminder with the server list. It returns true for any successful
     * response, even one with no results, in which case the local table ends up empty. A failed
     * response or a thrown exception returns false and leaves local rows and alarms unchanged.
     */
    suspend fun fetchReminders(): Boolean {
        return try {
            val response = service.fetchReminders(getLanguageCode())
            if (response.isSuccessful) {
                val reminders = response.body()?.results
                // delete previous existing reminders
                val localResult = reminderDao.getReminders()
                for (reminder in localResult) {
                    // Old alarms are cancelled with the previous language index, so the request
                    // code must match the one they were set with. New alarms below use the current
                    // index.
                    cancelAlarm(reminder, getPreviousLanguageIndex())
                    reminderDao.delete(reminder.id)
                }
                reminders?.let {
                    for (reminder in reminders) {
                        val reminderEntity = reminder.asEntity()
                        setAlarm(reminderEntity, getLanguageIndex())
                        reminderDao.insertReminder(reminderEntity)
                    }
                }
                true
            } else {
                false
            }
        } catch (http: HttpException) {
            Log.e(TAG, "HttpException $http")
            false
        } catch (time: TimeoutCancellationException) {
            Log.e(TAG, "timeout $time")
            false
        } catch (exception: Exception) {
            Log.e(TAG, "Exception $exception")
            false
        }
    }

    /**
     * On success the returned reminder is stored and its alarm set. onSuccess runs even when the
     * body is null. On an unsuccessful response the first entry of the "non_field_errors" array in
     * the JSON error body is passed to onFailure. A body that is not JSON or lacks that key throws
     * JSONException, which gives onFailure(null). Timeouts and other exceptions also end in
     * onFailure(null).
     */
    suspend fun createReminder(
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit,
        time: String,
        day: Int,
        activityKey: String,
    ) {
        try {
            withTimeout(10000) {
                val response = service.createReminder(
                    CreateReminderRequest(
                        time,
                        day,
                        activityKey,
                        getLanguageCode()
                    )
                )
                if (response.isSuccessful) {
                    val reminderEntity = response.body()?.asEntity()
                    Log.e(TAG, "Create, reminder from api $reminderEntity")
                    reminderEntity?.let {
                        reminderDao.insertReminder(reminderEntity)
                        setAlarm(reminderEntity, getLanguageIndex())
                        // This read only feeds the log line below. It does not change the result.
                        val remind = reminderDao.getRemind(reminderEntity.id)
                        Log.e(TAG, "Create, reminder from db $remind")
                    }
                    onSuccess()
                } else {
                    Log.e(TAG, "request is failed, ${response.errorBody()}")
                    try {
                        val jsonObj = response.errorBody()?.string()?.let { JSONObject(it) }
                        val jsonArray: JSONArray? = jsonObj?.getJSONArray("non_field_errors")
                        onFailure(jsonArray?.get(0).toString())
                    } catch (exception: JSONException) {

                        onFailure(null)

                    }
                }
            }
        } catch (http: HttpException) {
            Log.e(TAG, "HttpException $http")
            onFailure(null)
        } catch (time: TimeoutCancellationException) {
            Log.e(TAG, "timeout $time")
            onFailure(null)
        } catch (exception: Exception) {
            Log.e(TAG, "Exception $exception")
            onFailure(null)
        }
    }

    /**
     * Only time and day are taken from the response; the other fields of the local row are kept.
     * If no local row exists, the whole response is stored instead. The alarm is set again with
     * the same request code, so setAlarmClock replaces the earlier one for this reminder. An
     * unsuccessful response passes its HTTP status message to onError.
     */
    suspend fun updateReminder(
        id: Int,
        time: String,
        day: Int,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit,
    ) {
        try {
            withTimeout(10000) {
                val response = service.updateReminder(id, time, day)
                if (response.isSuccessful) {
                    val reminder = response.body()
                    if (reminder == null) {
                        onSuccess()
                    } else {
                        val entity = reminderDao.getRemind(id) ?: reminder.asEntity()
                        val newEntity = entity.copy(time = reminder.time, day = reminder.day)
                        reminderDao.insertReminder(newEntity)
                        setAlarm(newEntity, getLanguageIndex())
                        onSuccess()
                    }

                } else {
                    onError(response.message())
                }
            }
        } catch (http: HttpException) {
            Log.e(TAG, "HttpException $http")
            onError(null)
        } catch (time: TimeoutCancellationException) {
            Log.e(TAG, "timeout $time")
            onError(null)
        } catch (exception: Exception) {
            Log.e(TAG, "Exception $exception")
            onError(null)
        }
    }

    /**
     * The local row and its alarm are removed before the network call. A failed or timed-out
     * request is only logged and does not restore them. The response of deleteReminder is not
     * checked. A missing local row leaves nothing to cancel.
     */
    suspend fun deleteReminder(
        id: Int
    ) {
        try {
            val reminder = reminderDao.getRemind(id)
            cancelAlarm(reminder, getLanguageIndex())
            reminderDao.delete(id)
            withTimeout(10000) {
                service.deleteReminder(id)
            }
        } catch (http: HttpException) {
            Log.e(TAG, "HttpException $http")
        } catch (time: TimeoutCancellationException) {
            Log.e(TAG, "timeout $time")
        } catch (exception: Exception) {
            Log.e(TAG, "Exception $exception")
        }
    }

    /**
     * Does nothing for a null reminder or when parseTime returns null. setAlarmClock schedules one
     * exact, user-visible alarm at the calculated time. The PendingIntent is also passed as the
     * show intent of the alarm clock info.
     */
    private fun setAlarm(
        reminder: ReminderEntity?,
        languageIndex: Int
    ) {
        reminder?.let {
            val intent = createIntent(reminder, languageIndex)
            val calendar = parseTime(reminder) ?: return
            Log.d(TAG, "AlarmManager::setInexactRepeating()")
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            intent?.let {
                manager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(calendar.timeInMillis, intent),
                    intent
                )
            }
        }
    }

    /**
     * Cancelling matches the PendingIntent by its request code and receiver intent, not by the
     * extras, so the extras here need not be current.
     */
    private fun cancelAlarm(
        reminder: ReminderEntity?,
        languageIndex: Int
    ) {
        reminder?.let {
            val intent = createIntent(reminder, languageIndex)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            intent?.let {
                manager.cancel(intent)
            }
        }
    }

    /**
     * The request code packs the id and the language index: id 7 with index 2 gives 72. Codes stay
     * distinct only while the index is 0 to 9, since id 1 with index 12 also gives 22, like id 2
     * with index 2. The extras carry the activity as the title and the description as the text for
     * RemindersReceiver.
     */
    private fun createIntent(
        reminder: ReminderEntity,
        languageIndex: Int
    ): PendingIntent? {
        val intent = Intent(context, RemindersReceiver::class.java).apply {
            putExtra("reminder_title", reminder.activity)
            putExtra("reminder_text", reminder.description)
        }

        return PendingIntent.getBroadcast(
            context,
            reminder.id * 10 + languageIndex,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Builds the next time the reminder falls due. It starts from now, moves to the reminder's
     * weekday within the current calendar week and sets hour and minute, with seconds zeroed.
     * Hours are read before the first colon and minutes after the last one: "07:45" gives 7 and
     * 45. If that moment has already passed, it moves one week ahead. For example, with the
     * reminder due Monday 09:00 and now Wednesday 10:00, the Monday of this week is past, so the
     * alarm goes to next Monday. Text that is not a number returns null, so no alarm is set.
     */
    private fun parseTime(reminder: ReminderEntity): Calendar? {
        return try {
            val dayInt = reminder.day.toDayOfTheWeekInt()

            val calendar = Calendar.getInstance().also {
                it[Calendar.DAY_OF_WEEK] = dayInt
            }
            val hours = reminder.time.substringBefore(":").toInt()
            val minutes = reminder.time.substringAfterLast(":").toInt()

            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            calendar.set(Calendar.SECOND, 0)

            // if now is greater than calendar, set alarm clock on the next week
            if (System.currentTimeMillis() > calendar.timeInMillis) {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
            return calendar
        } catch (exception: NumberFormatException) {
            Log.e(TAG, exception.message.toString())
            null
        }
    }
}
