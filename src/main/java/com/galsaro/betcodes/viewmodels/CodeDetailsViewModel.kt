/*
 * A view model for a bet code's details screen that collects repository flows into LiveData and
 * mirrors remote comment snapshots into a local comments table through CommentsDao. Each get call
 * launches a coroutine on Dispatchers.IO that collects one repository flow and posts each emission
 * with postValue, because it runs off the main thread. The draft comment text lives in a StateFlow
 * and keyboard visibility in LiveData. All collectors end with viewModelScope, and calling a get
 * method twice starts a second collector that posts the same data again.
 */
package com.galsaro.betcodes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsaro.betcodes.data.local.dao.CommentsDao
import com.galsaro.betcodes.data.local.model.LocalComment
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.Comment
import com.galsaro.betcodes.domain.repository.CodeDetailsRepository
import com.galsaro.betcodes.model.CommentModel
import com.galsaro.betcodes.model.toLocalComment
import com.google.firebase.firestore.DocumentChange
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CodeDetailsViewModel @Inject constructor(
    private val codeDetailsRepository: CodeDetailsRepository,
    private val commentsDao: CommentsDao
) : ViewModel() {

    /**
     * Starts empty, and updateCommentText replaces the whole string.
     */
    private val _commentText = MutableStateFlow("")
    val commentText: StateFlow<String> = _commentText.asStateFlow()

    /**
     * Holds the DataState from the repository's comments flow, not the comments; the list itself
     * reaches observers through localComments.
     */
    private val _comments: MutableLiveData<DataState<Boolean>> = MutableLiveData()
    private val _localComments: MutableLiveData<List<Comment>> = MutableLiveData()
    private val _betCode: MutableLiveData<DataState<BetCode>> = MutableLiveData()
    private val _betCodeOnly: MutableLiveData<BetCode> = MutableLiveData()
    /**
     * Has no initial value, so observers get nothing until setKeyboardVisibility is first called.
     */
    private val _isKeyboardVisible: MutableLiveData<Boolean> = MutableLiveData()

    val comments: LiveData<DataState<Boolean>> get() = _comments
    val localComments: LiveData<List<Comment>> get() = _localComments
    val betCode: LiveData<DataState<BetCode>> get() = _betCode
    val betCodeOnly: LiveData<BetCode> get() = _betCodeOnly
    val isKeyboardVisible: LiveData<Boolean> get() = _isKeyboardVisible

    fun setKeyboardVisibility(value: Boolean) {
        // Sets value directly rather than posting, so this must be called from the main thread.
        _isKeyboardVisible.value = value
    }

    /**
     * Each snapshot first deletes local rows for REMOVED changes, because removed documents no
     * longer appear in documents. It then inserts every document still present, so the local table
     * follows the full snapshot, not only the changes; rows already stored keep their flag.
     * Collection is tied to the returned Job, and every call starts another listener.
     */
    fun getComments(betId: String) = viewModelScope.launch(Dispatchers.IO) {
        // The callback runs for each snapshot the repository delivers, while the returned flow
        // separately emits DataState<Boolean> values into comments.
        codeDetailsRepository.getComments(betId) { querySnapshot ->
            with(querySnapshot) {
                //runs whenever a document changes in the querysnapshot
                documentChanges.forEach { documentChange ->
                    if (documentChange.type == DocumentChange.Type.REMOVED) {
                        // The removed document is still mapped in full so deleteComment receives a
                        // LocalComment built the same way as inserted rows.
                        val remoteComment = documentChange.document
                            .toObject(CommentModel::class.java)
                        val documentId = documentChange.document.id
                        val localComment = remoteComment.toLocalComment(betId, documentId)
                        deleteComment(localComment)
                    }
                }

                documents.forEach { queryDocumentSnapshot ->
                    val remoteComment = queryDocumentSnapshot.toObject(CommentModel::class.java)!!
                    val documentId = queryDocumentSnapshot.id
                    val localComment = remoteComment.toLocalComment(betId, documentId)
                    insertComment(localComment)
                }
            }
        }.onEach { comments ->
            _comments.postValue(comments)
        }.launchIn(this)
    }

    /**
     * Each DAO call runs in its own coroutine in viewModelScope, so the snapshot callback returns
     * without waiting for the delete or insert.
     */
    private fun deleteComment(localComment: LocalComment) = viewModelScope.launch {
        commentsDao.deleteComment(localComment)
    }

    private fun insertComment(localComment: LocalComment) = viewModelScope.launch {
        commentsDao.insertComment(localComment)
    }

    /**
     * This writes to the database; updateCommentText only changes the draft text.
     */
    fun updateComment(localComment: LocalComment) = viewModelScope.launch {
        commentsDao.updateComment(localComment = localComment)
    }

    fun getBetCode(betId: String) = viewModelScope.launch(Dispatchers.IO) {
        // Every DataState from the flow is posted, so observers can see each state the repository
        // emits, not just the final value.
        codeDetailsRepository.getBetCode(betId).onEach { betCode ->
            _betCode.postValue(betCode)
        }.launchIn(this)
    }

    fun getBetCodeOnly(betId: String)= viewModelScope.launch(Dispatchers.IO){
        // Unlike getBetCode, this posts plain BetCode values without a DataState wrapper.
        codeDetailsRepository.getBetCodeOnly(betId).onEach {betCode ->
            _betCodeOnly.postValue(betCode)
        }.launchIn(this)
    }

    fun getLocalComments(betId: String) = viewModelScope.launch(Dispatchers.IO){
        // Reads the local rows that getComments writes, so the list changes as snapshots are
        // mirrored in.
        codeDetailsRepository.getLocalComments(betId).onEach { comments ->
            _localComments.postValue(comments)
        }.launchIn(this)
    }

    fun updateCommentText(input:String){
        // StateFlow ignores a value equal to the current one, so setting the same text does not
        // notify collectors again.
        _commentText.value = input
    }
}
