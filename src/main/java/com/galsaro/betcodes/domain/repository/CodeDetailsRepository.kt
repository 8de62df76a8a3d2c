/*
 * Declares access to one bet code and its comments, as remote streams wrapped in DataState and as
 * plain local reads.
 */
package com.galsaro.betcodes.domain.repository

import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.Comment
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow

interface CodeDetailsRepository {

    fun getBetCode(betId: String): Flow<DataState<BetCode>>

    fun getBetCodeOnly(betId: String): Flow<BetCode?>

    /**
     * Comments arrive as Firestore snapshots through processSnapshot; the flow itself emits only a
     * Boolean wrapped in DataState.
     */
    fun getComments(
        betId: String,
        processSnapshot: (QuerySnapshot) -> Unit
    ): Flow<DataState<Boolean>>

    fun getLocalComments(betId: String): Flow<List<Comment>>


}
