/*
 * Keeps locally stored notifications in step with a remote Firebase notifications reference
 * through the injected DAO. Both LiveData fields are taken from the DAO once, at construction.
 * getNotificationList turns each remote snapshot into a list of NotificationModel and hands each
 * remotely removed document to the caller's callback for local deletion. The three suspend methods
 * write to the DAO and log failures through Timber instead of throwing.
 */
package com.galsaro.betcodes.repositories.notification

import androidx.lifecycle.LiveData
import com.galsaro.betcodes.data.local.LocalNotificationsModel
import com.galsaro.betcodes.data.local.NotificationsDao
import com.galsaro.betcodes.model.NotificationModel
import com.galsaro.betcodes.model.mapToLocalNotificationsModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.xtentions.FirebaseExt.getDataFlow
import com.google.firebase.firestore.DocumentChange
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class NotificationRepositoryImpl @Inject constructor(
    private val notificationsDao: NotificationsDao
): NotificationRepository {

    override val unreadNotifications = notificationsDao.getUnreadNotifications()
    override val notifications: LiveData<List<LocalNotificationsModel>> =
        notificationsDao.getNotificationsListAsLiveData()

    override fun getNotificationList(
        deleteNotification: (LocalNotificationsModel) -> Unit
    ): Flow<List<NotificationModel>> {
        // Each snapshot is mapped to its full current document list, not only the changes; a null
        // snapshot yields an empty list.
        return Constants.notificationsRef.getDataFlow {
            // Documents removed remotely are passed on for local deletion
            if (this != null)
                for (document in documentChanges) {
                    // ADDED and MODIFIED changes need no work here, because their documents still
                    // appear in the full list built below.
                    when (document.type) {
                        DocumentChange.Type.ADDED -> {

                        }
                        DocumentChange.Type.MODIFIED -> {

                        }
                        DocumentChange.Type.REMOVED -> {
                            // The callback runs inside the mapping lambda, so the caller sees each
                            // removal before this snapshot's list is built.
                            deleteNotification(
                                document.document.toObject(NotificationModel::class.java)
                                    .mapToLocalNotificationsModel()
                            )
                        }
                    }
                }
            // toObject is asserted non-null, so a document that cannot be read as a
            // NotificationModel throws here.
            this?.documents?.map { document ->
                document.toObject(NotificationModel::class.java)!!
            } ?: emptyList()
        }
    }

    override suspend fun deleteNotification(localNotificationsModel: LocalNotificationsModel) {
        // Any exception from the DAO is caught and only logged, so callers cannot tell a failed
        // delete from a successful one.
        try {
            notificationsDao.deleteNotification(localNotificationsModel)
            Timber.tag("DeleteNotification")
                .d("notification deleted ...")

        } catch (e: Exception) {
            Timber.tag("DeleteNotification")
                .d(e.localizedMessage)
        }
    }

    override suspend fun updateNotification(localNotificationsModel: LocalNotificationsModel) {
        try {
            notificationsDao.updateNotification(localNotificationsModel)
            Timber.d("notification updated successfully ...")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    override suspend fun insertNotificationList(localNotificationsList: List<LocalNotificationsModel>) {
        try {
            notificationsDao.insertNotificationList(localNotificationsList)
            Timber.d("notification list inserted")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }
}
