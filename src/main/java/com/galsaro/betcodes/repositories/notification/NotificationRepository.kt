/*
 * Declares the notification data contract: two LiveData views of locally stored notifications, a
 * Flow of remote notifications that reports removals through a callback, and suspend calls that
 * delete, update or insert local entries.
 */
package com.galsaro.betcodes.repositories.notification

import androidx.lifecycle.LiveData
import com.galsaro.betcodes.data.local.LocalNotificationsModel
import com.galsaro.betcodes.model.NotificationModel
import kotlinx.coroutines.flow.Flow

interface NotificationRepository{
    val unreadNotifications: LiveData<Int>
    val notifications: LiveData<List<LocalNotificationsModel>>

    fun getNotificationList(deleteNotification: (LocalNotificationsModel) -> Unit): Flow<List<NotificationModel>>

    suspend fun deleteNotification(localNotificationsModel: LocalNotificationsModel)

    suspend fun updateNotification(localNotificationsModel: LocalNotificationsModel)

    suspend fun insertNotificationList(localNotificationsList: List<LocalNotificationsModel>)

}
