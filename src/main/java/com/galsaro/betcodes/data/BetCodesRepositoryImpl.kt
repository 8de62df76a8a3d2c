/*
 * Exposes Firestore collections as flows of domain objects, each query sorted newest first. Every
 * method orders a reference from Constants, converts each document to its Model class, then maps
 * it to a domain type along with the document id. Bet codes map live snapshots straight into a
 * plain list, while the other four feeds use FirebaseExt's observeStatefulCollection and arrive
 * wrapped in DataState.
 */
package com.galsaro.betcodes.data

import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Notification
import com.galsaro.betcodes.domain.model.Prediction
import com.galsaro.betcodes.domain.repository.BetCodesRepository
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.MixedTipsModel
import com.galsaro.betcodes.model.NotificationModel
import com.galsaro.betcodes.model.PredictionsModel
import com.galsaro.betcodes.model.toBetCode
import com.galsaro.betcodes.model.toMixedTips
import com.galsaro.betcodes.model.toNotification
import com.galsaro.betcodes.model.toPrediction
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.xtentions.FirebaseExt
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BetCodesRepositoryImpl : BetCodesRepository {
    override fun getBetCodes(): Flow<List<BetCode>> {
        // snapshots() emits a new QuerySnapshot whenever the ordered result changes, and each
        // emission is rebuilt into a whole new list.
        return Constants
            .codesReference
            .orderBy("timePosted", Query.Direction.DESCENDING)
            .snapshots()
            .map { snapshot ->
                snapshot.documents.map {
                    // The id comes from the snapshot rather than the stored fields, and the !!
                    // makes a null from toObject throw inside the collector.
                    it.toObject(BetCodeModel::class.java)!!.toBetCode(
                        id = it.id
                    )
                }
            }
    }

    override fun getNotifications(): Flow<DataState<List<Notification>>> {
        val ref = Constants.notificationsRef
            .orderBy("timePosted", Query.Direction.DESCENDING)
        // with brings FirebaseExt into scope so its member extension observeStatefulCollection can
        // be called on the query.
        return with(FirebaseExt) {
            ref.observeStatefulCollection { document ->
                document.toObject(NotificationModel::class.java)!!.toNotification(document.id)
            }
        }
    }

    override fun getPredictions(): Flow<DataState<List<Prediction>>> {
        // Predictions, no-risk games and mixed tips sort on timestamp, while bet codes and
        // notifications sort on timePosted.
        val ref = Constants.predictionsRef
            .orderBy("timestamp", Query.Direction.DESCENDING)
        return with(FirebaseExt) {
            ref.observeStatefulCollection { document ->
                document.toObject(PredictionsModel::class.java)!!.toPrediction(document.id)
            }
        }
    }

    override fun getNoRiskGames(): Flow<DataState<List<Prediction>>> {
        val ref = Constants.botdRef
            .orderBy("timestamp", Query.Direction.DESCENDING)
        return with(FirebaseExt) {
            // This is the same mapping as getPredictions but reads from botdRef, so both feeds
            // produce the Prediction type.
            ref.observeStatefulCollection { document ->
                document.toObject(PredictionsModel::class.java)!!.toPrediction(document.id)
            }
        }
    }

    override fun getMixedTips(): Flow<DataState<List<MixedTips>>> {
        val ref = Constants.mixedTipsRef
            .orderBy("timestamp", Query.Direction.DESCENDING)
        return with(FirebaseExt) {
            ref.observeStatefulCollection { document ->
                document.toObject(MixedTipsModel::class.java)!!.toMixedTips(document.id)
            }
        }
    }
}
