/*
 * Declares a Flow of one user's details by id, with nullable values.
 */
package com.galsaro.betcodes.domain.repository

import com.galsaro.betcodes.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    fun getUserDetails(userId: String): Flow<User?>

}
