/*
 * Loads bet codes, predictions, no-risk games, notifications and mixed tips from the repository,
 * each into its own LiveData. It also optionally loads native ads and keeps Remote Config current.
 * Every load starts from init, so creating the view model starts all of them. The repository flows
 * are collected in viewModelScope and end when the view model is cleared. betCodeItems merges the
 * bet code and ad lists into one list for display. onCleared undoes the config listener
 * registration and destroys any loaded ads.
 */
package com.galsaro.betcodes.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.BetCodesItem
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Notification
import com.galsaro.betcodes.domain.model.Prediction
import com.galsaro.betcodes.domain.repository.BetCodesRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BetCodesViewModel @Inject constructor(
    private val betCodesRepository: BetCodesRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Starts empty so that combine in betCodeItems can emit the bet codes before any ad arrives,
     * or when ads are never requested.
     */
    private val _nativeAds: MutableLiveData<List<NativeAd>> = MutableLiveData(emptyList())
    private val _betCodes: MutableLiveData<List<BetCode>> = MutableLiveData(emptyList())
    private val _predictions: MutableLiveData<DataState<List<Prediction>>> = MutableLiveData(DataState.loading())
    private val _noRiskGames: MutableLiveData<DataState<List<Prediction>>> = MutableLiveData(DataState.loading())

    /**
     * Unlike the other DataState fields, this has no initial value, so observers receive nothing
     * until the first notification emission.
     */
    private val _notifications: MutableLiveData<DataState<List<Notification>>> = MutableLiveData()
    private val _mixedTips: MutableLiveData<DataState<List<MixedTips>>> = MutableLiveData(DataState.loading())

    /**
     * Insert cursor used only inside the betCodeItems combine, where it is reset after each pass.
     */
    private var position = AD_START_POSITION
    // Removed in onCleared, so the app-wide config no longer holds this view model.
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    val betCodes: LiveData<List<BetCode>> = _betCodes
    val predictions: LiveData<DataState<List<Prediction>>> = _predictions
    val noRiskGames: LiveData<DataState<List<Prediction>>> = _noRiskGames
    val notifications: LiveData<DataState<List<Notification>>> = _notifications
    val mixedTips: LiveData<DataState<List<MixedTips>>> = _mixedTips

    init {
        loadBetCodes()

        // Reads the flag before fetchParameters runs, so it uses already activated or default
        // values; a newly fetched value only takes effect for a later view model.
        if (remoteConfig.getBoolean("show_native_ads_in_bet_codes_screen")) {
            loadNativeAds()
        }
        loadNotifications()
        loadPredictions()
        loadNoRiskGames()
        loadMixedTips()
        fetchParameters()
        listenForRealtimeConfigUpdates()
    }

    // Interleaves native ads into the bet code list, starting at AD_START_POSITION and every AD_FREQUENCY items
    val betCodeItems: StateFlow<List<BetCodesItem>> = _betCodes.asFlow().combine(_nativeAds.asFlow()) { betCodes, nativeAds ->
        val combinedItems = mutableListOf<BetCodesItem>()
        // With 20 bet codes and 3 ads, the ads land at indices 3, 11 and 19; a fourth would need
        // 27 > 20 and stops the loop. With 10 codes, only one ad is placed, because 11 > 10.
        combinedItems.addAll(betCodes.map { BetCodesItem.Code(it) })

        for (ad in nativeAds) {
            // Each inserted ad grows the list by one, so an index no greater than betCodes.size is
            // always a valid insert point.
            if (position > betCodes.size) break
            combinedItems.add(position, BetCodesItem.Ad(ad))
            position += AD_FREQUENCY
        }
        // Without this reset, the next emission would start inserting where the previous one
        // stopped.
        position = AD_START_POSITION
        combinedItems
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * launchIn(this) starts a child collector in the same IO coroutine, so postValue is needed off
     * the main thread; values posted in quick succession may coalesce into the last one.
     */
    private fun loadBetCodes() = viewModelScope.launch(Dispatchers.IO) {
        betCodesRepository.getBetCodes()
            .onEach { betCodes ->
                _betCodes.postValue(betCodes)
            }
            .launchIn(this)
    }

    /**
     * Each requested ad arrives separately through forNativeAd, so betCodeItems recomputes once
     * per loaded ad.
     */
    private fun loadNativeAds() {
        val adLoader = AdLoader.Builder(context, NATIVE_AD_UNIT_ID)
            .forNativeAd { nativeAd ->
                (_nativeAds.value ?: emptyList()).toMutableList().run {
                    add(nativeAd)
                    _nativeAds.value = this
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Timber.tag("AdmobNativeAd ").d("onAdFailedToLoad $adError")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.tag("AdmobNativeAd ").d("onAdLoaded")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Timber.tag("AdmobNativeAd ").d("onAdImpression")
                }
            })
            .build()

        // Requests up to MAX_NUMBER_OF_ADS ads in a single call; fewer may arrive.
        adLoader.loadAds(AdRequest.Builder().build(), MAX_NUMBER_OF_ADS)
    }

    private fun fetchParameters() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // True when fetched values were newly activated, false when the active config
                    // was already current.
                    val updated = task.result
                    Timber.tag("REMOTE_CONFIG").d("Configs fetched ...")
                    Timber.tag("REMOTE_CONFIG").d("Config params updated: $updated")
                } else {
                    Timber.tag("REMOTE_CONFIG").d("Fetch failed")
                }
            }
    }

    private fun listenForRealtimeConfigUpdates() {
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.tag("REMOTE_CONFIG").d("Updated keys: ${configUpdate.updatedKeys}")
                // Only activates the new values; nothing here reloads ads or other data that
                // depends on them.
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.tag("REMOTE_CONFIG").d("Config update error with code: $error")
            }
        })
    }

    private fun loadPredictions() = viewModelScope.launch(Dispatchers.IO) {
        betCodesRepository.getPredictions()
            .onEach { predictions ->
                _predictions.postValue(predictions)
            }
            .launchIn(this)
    }

    private fun loadNoRiskGames() = viewModelScope.launch(Dispatchers.IO) {
        betCodesRepository.getNoRiskGames()
            .onEach { predictions ->
                _noRiskGames.postValue(predictions)
            }
            .launchIn(this)
    }

    /**
     * stateIn(this) suspends until the repository emits a first value, then collect forwards each
     * state; it runs on viewModelScope's main dispatcher.
     */
    private fun loadNotifications() = viewModelScope.launch {
        betCodesRepository.getNotifications()
            .stateIn(this)
            .collect { notifications ->
                _notifications.postValue(notifications)
            }
    }

    /**
     * Runs on viewModelScope's default main dispatcher rather than IO, unlike bet codes and
     * predictions.
     */
    private fun loadMixedTips() = viewModelScope.launch {
        betCodesRepository.getMixedTips()
            .onEach { mixedTips ->
                _mixedTips.postValue(mixedTips)
            }.launchIn(this)
    }

    override fun onCleared() {
        configUpdateRegistration?.remove()
        // Native ads hold resources until destroyed, and this view model is the only owner of the
        // loaded list.
        _nativeAds.value?.forEach { it.destroy() }
        super.onCleared()
    }

    companion object {
        /**
         * Gap between ad insert indices, measured in the combined list, so 7 bet codes sit between
         * consecutive ads.
         */
        const val AD_FREQUENCY = 8
        const val AD_START_POSITION = 3
        /**
         * Upper bound passed to loadAds; betCodeItems may place fewer if the bet code list is
         * short.
         */
        const val MAX_NUMBER_OF_ADS = 8
        const val NATIVE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
