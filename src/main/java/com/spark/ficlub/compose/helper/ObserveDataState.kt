/*
 * Routes a DataState to one callback: Loading to onLoading, Failed to onError, and Success to the
 * composable onSuccess, which gets the unwrapped data.
 */
package com.spark.ficlub.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galsaro.betcodes.domain.DataState

@Composable
fun<T> ObserveDataState(
    modifier: Modifier = Modifier,
    state: DataState<T>,
    onLoading: (() -> Unit)? = null,
    showError: Boolean = false,
    onError: (String) -> Unit = {},
    onSuccess: @Composable (T) -> Unit
) {
    when(state) {
        is DataState.Loading -> {
            onLoading?.invoke()
        }
        is DataState.Failed -> {
            // A Failed state with a null message calls nothing.
            state.message?.let { onError(it) }
        }
        is DataState.Success -> {
            // The data is asserted non-null, so a Success holding null throws here.
            onSuccess(state.data!!)
        }
    }


}
