/*
 * Declares Room access to local_notifications: a newest-first list, either observed or fetched
 * once, a live count of rows by viewed flag, and single-row insert, update and delete.
 */
package com.galsaro.betcodes.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationsDao {
    @Query("SELECT * FROM local_notifications ORDER BY timestamp DESC")
    fun getNotificationsListAsLiveData(): LiveData<List<LocalNotificationsModel>>

    @Query("SELECT * FROM local_notifications ORDER BY timestamp DESC")
    suspend fun getNotificationList(): List<LocalNotificationsModel>

    /**
     * Counts rows whose viewed flag equals the argument, unviewed by default, and re-emits
     * whenever the table changes.
     */
    @Query("SELECT Count(*) FROM local_notifications WHERE viewed = :viewed ORDER BY timestamp")
    fun getUnreadNotifications(viewed: Boolean = false): LiveData<Int>

    /**
     * One duplicate id makes the list insert fail with an exception, whereas insertNotification
     * below silently skips a duplicate row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNotificationList(localNotificationsList: List<LocalNotificationsModel>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNotification(localNotificationsModel: LocalNotificationsModel)

    @Update
    suspend fun updateNotification(localNotificationsModel: LocalNotificationsModel)

    @Delete
    suspend fun deleteNotification(localNotificationsModel: LocalNotificationsModel)
}
