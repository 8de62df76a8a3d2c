/*
 * Handles a successful comment send by clearing the sending flag, adding one to the bet code's
 * commentCount in Firestore and subscribing this device to messages on the bet id topic.
 */
package com.galsaro.betcodes.ui.fragment

import com.galsaro.betcodes.utils.Constants
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging

internal class SendCommentCallback(
    private val onSendingChanged: (Boolean) -> Unit,
    private val fragment: CodeDetailFragment2
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        onSendingChanged(false)

        // FieldValue.increment is applied on the server, so concurrent senders do not overwrite
        // each other's counts.
        Constants.codesReference.document(fragment.args.betId)
            .update("commentCount", FieldValue.increment(1L))

        FirebaseMessaging.getInstance().subscribeToTopic(fragment.args.betId)
    }
}
