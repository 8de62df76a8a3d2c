/*
 * Declares the data source for bet codes, mixed tips, no-risk games, notifications and
 * predictions, each exposed as a Flow.
 */
package com.galsaro.betcodes.domain.repository

import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Notification
import com.galsaro.betcodes.domain.model.Prediction
import kotlinx.coroutines.flow.Flow

interface BetCodesRepository {

  /**
   * Unlike the other methods, this emits bare lists with no DataState wrapper.
   */
  fun getBetCodes(): Flow<List<BetCode>>

  fun getMixedTips(): Flow<DataState<List<MixedTips>>>

    fun getNoRiskGames(): Flow<DataState<List<Prediction>>>

  fun getNotifications(): Flow<DataState<List<Notification>>>

    fun getPredictions(): Flow<DataState<List<Prediction>>>

}
