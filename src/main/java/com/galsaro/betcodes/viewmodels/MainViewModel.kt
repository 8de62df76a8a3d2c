/*
 * Holds state shared across screens: a navigation state holder, bookmaker names parsed from remote
 * config, and several Firestore feeds tied to this device's android id. Construction starts an
 * app-update listener and a one-shot admin-id fetch, and the property initializers attach
 * listeners on the user and subscriber documents. Every listener handle goes into registrations so
 * that onCleared can detach them all. Results go into LiveData for the UI to observe, but
 * adminList is a plain list that fills asynchronously and stays empty until the fetch completes.
 */
package com.galsaro.betcodes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsaro.betcodes.NavState
import com.galsaro.betcodes.model.AdminId
import com.galsaro.betcodes.model.AppUpdate
import com.galsaro.betcodes.model.Bookmaker
import com.galsaro.betcodes.model.Subscriber
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.utils.Constants
import com.google.common.reflect.TypeToken
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    @Named("androidId") val androidId: String,
    private val remoteConfig: FirebaseRemoteConfig
) : ViewModel() {
    private val _navState = MutableLiveData<NavState>()
    val navState:LiveData<NavState> = _navState

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setNavState(state: NavState) {
        _navState.value = state
    }

    var isCodeDetailsOpened: Boolean = false

    // This view model's Firestore listeners, removed in onCleared.
    private val registrations = mutableListOf<ListenerRegistration>()

    /**
     * Receives each AppUpdate parsed from Settings/update. It stays unset until the first existing
     * snapshot arrives, and callers can also write to it.
     */
    val appUpdate = MutableLiveData<AppUpdate>()
    /**
     * The bookmakers' names from remote config "bookmakers", the JSON list of Bookmaker that
     * PostBetCodeViewModel reads. Read on first use: the provider sets the defaults asynchronously.
     */
    val bookmakerPostList: List<String> by lazy {
        val type = object : TypeToken<List<Bookmaker>>() {}.type
        val bookmakers: List<Bookmaker> = Gson().fromJson(remoteConfig.getValue("bookmakers").asString(), type)
        bookmakers.map { it.name }
    }
    val adminList = mutableListOf<String>()

    /**
     * Kotlin runs initializers in declaration order, so this block runs after registrations exists
     * and before the userDetails and subscriptionsStatus initializers attach their listeners.
     * Because of this, registrations must stay declared above every block that appends to it.
     */
    init {
        checkForUpdate()
        getAdminIds()
    }

    private fun checkForUpdate() = viewModelScope.launch {
        try {
            val docRef = Firebase.firestore.collection(
                "Settings"
            ).document("update")
            // The listener outlives this coroutine and delivers every later change until
            // onCleared. The catch covers only errors thrown while registering. Listen errors
            // arrive as exception.
            registrations += docRef.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // On a listen error, the previous update value is left unchanged.
                    Timber.w("Listen failed: ${exception.localizedMessage}")
                    return@addSnapshotListener
                }
                // An absent document, or one that does not map to AppUpdate, posts nothing rather
                // than null.
                if (snapshot != null && snapshot.exists()) {
                    snapshot.toObject(AppUpdate::class.java)?.let {
                        appUpdate.postValue(it)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    private fun getAdminIds() = viewModelScope.launch {
        try {
            // This is a single read, not a listener, so admins added later are seen only by a new
            // view model.
            val adminIdSnapshots = Constants.adminsRef.get().await()
            val adminIds = adminIdSnapshots.toObjects(AdminId::class.java)
            // The list is cleared only after the read succeeds, so a failed read leaves earlier
            // contents untouched. Entries with a null adminId are skipped.
            adminList.clear()
            for (adminId in adminIds) {
                adminId.adminId?.let {
                    adminList.add(it)
                    Timber.d(it)
                }
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * This user's document (older screens); a missing document posts nothing.
     */
    val userDetails: LiveData<UserModel> = MutableLiveData<UserModel>().also { details ->
        registrations += Constants.usersReference.document(androidId).addSnapshotListener { snapshot, _ ->
            snapshot?.toObject(UserModel::class.java)?.let { details.postValue(it) }
        }
    }

    /**
     * This user's Paystack subscription (PremiumFragment); null when there is none.
     */
    val subscriptionsStatus: LiveData<Subscriber?> = MutableLiveData<Subscriber?>().also { status ->
        registrations += Constants.subscribersRef.document(androidId).addSnapshotListener { snapshot, _ ->
            status.postValue(snapshot?.toObject(Subscriber::class.java))
        }
    }

    override fun onCleared() {
        // Detaches every Firestore listener so that none keeps posting to the LiveData of this
        // cleared view model.
        registrations.forEach { it.remove() }
        super.onCleared()
    }
}
