/*
 * Keeps a local copy of remote notifications and exposes it to the UI. The list and the unread
 * count are read from the repository as LiveData. On creation the ViewModel collects a remote
 * notification stream, maps each emission to local models and inserts them into the repository.
 * The repository gets a callback that deletes a given local item. Deletes and updates run as
 * separate coroutines in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.galsaro.betcodes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsaro.betcodes.data.local.LocalNotificationsModel
import com.galsaro.betcodes.model.mapToLocalNotificationsModelList
import com.galsaro.betcodes.repositories.notification.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
): ViewModel() {

    /**
     * Both LiveData values are fetched once, at construction, so observers read the same
     * repository that the init block writes into.
     */
    val notifications: LiveData<List<LocalNotificationsModel>> = notificationRepository.getNotifications()
    val unreadNotifications: LiveData<Int> = notificationRepository.getUnreadNotifications()

    init {

        viewModelScope.launch {

            /** get the remote  "notification" collection **/
            notificationRepository.getNotificationList ({ deleteItem(it)
            }).onEach {
                /** after this we now add the notification collection to our local db **/
                val notificationList = mapToLocalNotificationsModelList(it)
                Timber.d("local items:  ${notificationList.size}")

                // Every emission inserts its whole mapped list, even when it is empty.
                notificationRepository.insertNotificationList(notificationList)
            }.launchIn(this)
        }

    }

    /**
     * Returns the Job without waiting, so the callback never blocks the remote stream.
     */
    private fun deleteItem(localNotificationsModel: LocalNotificationsModel) = viewModelScope.launch {
        notificationRepository.deleteNotification(localNotificationsModel)
    }

    fun updateItem(localNotificationsModel: LocalNotificationsModel) = viewModelScope.launch {
        notificationRepository.updateNotification(localNotificationsModel)
    }

}
