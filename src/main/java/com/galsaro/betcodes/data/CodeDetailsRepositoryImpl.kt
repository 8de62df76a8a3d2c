/*
 * Exposes one bet code's details as flows: comments stored locally through the DAO, plus live
 * comments and the bet code itself from its Firestore document under Constants.codesReference. The
 * stateful streams hand the listening work to FirebaseExt helpers, which return DataState flows.
 */
package com.galsaro.betcodes.data

import com.galsaro.betcodes.data.local.model.toListOfComments
import com.galsaro.betcodes.data.local.dao.CommentsDao
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.Comment
import com.galsaro.betcodes.domain.repository.CodeDetailsRepository
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.toBetCode
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.xtentions.FirebaseExt
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class CodeDetailsRepositoryImpl @Inject constructor(
    private val commentsDao: CommentsDao
) : CodeDetailsRepository {
    override fun getLocalComments(
        betId: String
    ): Flow<List<Comment>> {
        // Each emission of the DAO flow for this bet is converted to domain comments, so the
        // result updates whenever the stored rows change.
        return commentsDao.getComments(betId = betId).map {
            it.toListOfComments()
        }
    }

    override fun getComments(
        betId: String,
        processSnapshot: (QuerySnapshot) -> Unit
    ): Flow<DataState<Boolean>> {
        // Comments sit in a "Comments" subcollection of the bet document, and ascending timePosted
        // puts the oldest first.
        val query = Constants.codesReference
            .document(betId)
            .collection("Comments")
            .orderBy("timePosted", Query.Direction.ASCENDING)

        // The with block brings FirebaseExt's extensions into scope; raw snapshots go to
        // processSnapshot while the flow carries only state.
        return with(FirebaseExt) {
            query.observeStatefulSnapshots(processSnapshot)
        }

    }


    override fun getBetCode(
        betId: String
    ): Flow<DataState<BetCode>> {
        val reference = Constants.codesReference.document(betId)
        return with(FirebaseExt) {
            // The document id is passed along so the domain BetCode carries it.
            reference.observeStatefulDoc { snapshot ->
                snapshot.toObject(BetCodeModel::class.java)!!.toBetCode(snapshot.id)
            }
        }
    }

    override fun getBetCodeOnly(betId: String): Flow<BetCode?> {
        val reference = Constants.codesReference.document(betId)

        // There is no DataState wrapper here, and toObject gives null for a missing document, so
        // null is emitted.
        return reference.snapshots().map {
            it.toObject(BetCodeModel::class.java)?.toBetCode(it.id)

        }

    }


}
