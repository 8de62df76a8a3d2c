/*
 * Streams one user's Firestore document under Constants.usersReference, turning each snapshot into
 * a domain User through UserModel.
 */
package com.galsaro.betcodes.data

import com.galsaro.betcodes.domain.model.User
import com.galsaro.betcodes.domain.repository.UserRepository
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.model.toUser
import com.galsaro.betcodes.utils.Constants
import com.google.firebase.firestore.ktx.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepositoryImpl : UserRepository {

    override fun getUserDetails(userId: String): Flow<User?> {

        val reference = Constants.usersReference
            .document(userId)

        // snapshots() emits again on every change to the document, so the flow stays live until
        // its collector cancels.
        return reference.snapshots().map {
            it.toObject(UserModel::class.java).toUser()

        }
    }



}
