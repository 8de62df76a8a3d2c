/*
 * Keeps the device user's profile as a live stream and fetches other users' profiles on request,
 * exposing both as LiveData. On creation it subscribes to the repository's stream for the device's
 * own id and posts every emitted User to currentUser. getOtherUser does a single read and posts
 * the result as a DataState wrapped in an Event. setLastSeen writes to Firestore through
 * Constants.usersReference directly, not through the repository.
 */
package com.galsaro.betcodes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.Event
import com.galsaro.betcodes.domain.model.User
import com.galsaro.betcodes.domain.repository.UserRepository
import com.galsaro.betcodes.utils.Constants
import com.google.firebase.firestore.FieldValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    @Named("androidId") private val androidId: String,
    private val  userRepository: UserRepository
) : ViewModel() {

    private val _currentUser = MutableLiveData<User>()
    val currentUser: LiveData<User> get() = _currentUser

    var blockedUsers = listOf<String>()

    private val _otherUser = MutableLiveData<Event<DataState<User>>>()
    val otherUser: LiveData<Event<DataState<User>>> get() = _otherUser

    init {
        observeCurrentUser()
    }

    fun getOtherUser(userId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // One read of the user's document; a missing document or a failed read gives Failed.
        val state: DataState<User> = try {
            userRepository.getUserDetails(userId).first()
                ?.let { DataState.success(it) } ?: DataState.failed("User not found")
        } catch (e: Exception) {
            DataState.failed(e.localizedMessage)
        }
        // postValue rather than setValue, because this coroutine runs on Dispatchers.IO and
        // setValue must be called on the main thread.
        _otherUser.postValue(Event(state))
    }

    private fun observeCurrentUser(): Job = viewModelScope.launch(Dispatchers.IO) {

        // launchIn(this) runs the collection as a child of this job, so it stops when
        // viewModelScope is cancelled as the ViewModel is cleared.
        userRepository.getUserDetails(androidId).onEach {
            _currentUser.postValue(it)
        }.launchIn(this)
    }

    fun setLastSeen() {
        // FieldValue.serverTimestamp() has Firestore fill in its own time at write; update only
        // works on an existing document, and the returned Task is not awaited.
        Constants.usersReference.document(androidId).update(
            "lastOnline", FieldValue.serverTimestamp()
        )
    }
}
