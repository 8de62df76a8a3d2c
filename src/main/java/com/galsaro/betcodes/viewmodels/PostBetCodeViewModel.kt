/*
 * Holds the post-bet-code form state. Two text fields are exposed as read-only StateFlows that the
 * screen writes through the update methods, and the bookmaker list is parsed once from remote
 * config.
 */
package com.galsaro.betcodes.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galsaro.betcodes.model.Bookmaker
import com.google.common.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostBetCodeViewModel @Inject constructor(
    remoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    private val _betCodeText = MutableStateFlow("")
    val betCodeText: StateFlow<String> = _betCodeText.asStateFlow()

    private val _oddsText = MutableStateFlow("")
    val oddsText: StateFlow<String> = _oddsText.asStateFlow()

    private var _bookmakerPostList = MutableLiveData<List<Bookmaker>>()
    val bookmakerPostList: LiveData<List<Bookmaker>> get() = _bookmakerPostList

    init {
        // The list is parsed eagerly at construction, so it reflects the remote config values
        // active at that moment, and later fetches do not update it. setValue below requires
        // construction on the main thread.
        val bookmakersJson = remoteConfig.getValue("bookmakers").asString()
        val type = object : TypeToken<List<Bookmaker>>() {}.type
        val bookmakerObjects: List<Bookmaker> = Gson().fromJson(bookmakersJson, type)
        _bookmakerPostList.value = bookmakerObjects
    }

    fun updateBetCodeText(input: String) {
        // Each call replaces the value, and StateFlow emits nothing when the new text equals the
        // current text.
        _betCodeText.value = input
    }

    fun updateOddsText(input: String) {
        _oddsText.value = input
    }
}
