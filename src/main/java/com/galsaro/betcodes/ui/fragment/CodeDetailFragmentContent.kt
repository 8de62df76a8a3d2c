/*
 * Builds the code-detail screen in a full-size Surface. It gets a CodeDetailsViewModel and a
 * UserViewModel, asks the first to load comments for the bet id from the arguments, then turns the
 * comment-text flow and the LiveData for local comments, bet code and current user into Compose
 * state. These values go to the fragment's CodeDetailScreen, with updateCommentText as the edit
 * callback, so typed text goes back through the view model and returns as new state.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsaro.betcodes.viewmodels.CodeDetailsViewModel
import com.galsaro.betcodes.viewmodels.UserViewModel

class CodeDetailFragmentContent(
    private val fragment: CodeDetailFragment2
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            val viewModel = viewModel<CodeDetailsViewModel>()
            val userViewModel = viewModel<UserViewModel>()

            viewModel.getLocalComments(fragment.args.betId)
            viewModel.getComments(fragment.args.betId)
            // The bet code is fetched on its own only when the arguments carry none. Below, a code
            // from the arguments always wins over the fetched one.
            if (fragment.args.betCode == null) {
                viewModel.getBetCodeOnly(fragment.args.betId)
            }

            val comment by viewModel.commentText.collectAsStateWithLifecycle()
            val localComments by viewModel.localComments.observeAsState(emptyList())
            val betCodeOnly by viewModel.betCodeOnly.observeAsState()
            // Until this LiveData emits, the screen uses fragment.mUser.
            val updatedUser by userViewModel.currentUser.observeAsState()

            fragment.CodeDetailScreen(
                comment,
                fragment.args.betCode ?: betCodeOnly,
                updatedUser ?: fragment.mUser,
                localComments,
                viewModel::updateCommentText
            )
        }
    }
}
