/*
 * Shows a dialog for posting a bet code: the user types a code and odds and picks a bookmaker from
 * chips built from the activity-scoped MainViewModel's bookmakerPostList. Tapping share runs
 * shareCode, which checks the three fields and writes a new BetCodeModel document tagged with the
 * device's Android ID. Only after that write succeeds does it bump the user's daily count, call
 * generateLink and subscribe to a messaging topic named after the new document's id. generateLink
 * then builds a short dynamic link, closes the dialog, clears the inputs and stores the link on
 * the same document. Both steps share the progress bar and share button as their busy indicator.
 */
package com.galsaro.betcodes.fragment

import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.FragmentPostcodeBinding
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class PostCodeDialog : DialogFragment() {

    private lateinit var binding: FragmentPostcodeBinding
    /**
     * Scoped to the hosting activity, so the dialog reads the same view model instance the
     * activity and its other fragments hold.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated before the share listener is set, so shareCode always sees it; it
     * is both the poster id in the model and the key of the user's document.
     */
    private lateinit var androidId: String

    companion object {
        fun newInstance() = PostCodeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        androidId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val bookmakersList = mainViewModel.bookmakerPostList
        val bookmakerAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_dropdown_item_1line,
            bookmakersList
        )
        bookmakersList.forEach {
            // Inflated with attachToRoot false and then added by hand, so each chip gets the
            // group's layout params and is added exactly once.
            val chip = layoutInflater.inflate(R.layout.chip, binding.bookmakerGroup, false) as Chip
            chip.text = it
            binding.bookmakerGroup.addView(chip)
        }

        binding.btnShare.setOnClickListener {
            shareCode()
        }
    }

    private fun shareCode() {

        val bCode = binding.betCode.text.toString().trim()
        // The checked chip's name; empty when none is checked.
        val bookmaker = binding.bookmakerGroup.findViewById<Chip>(binding.bookmakerGroup.checkedChipId)
            ?.text?.toString().orEmpty().trim()
        val odds = binding.txtOdds.text.toString().trim()

        // The values are trimmed first, so whitespace-only input fails the check just like empty
        // input.
        if (bCode.isNotEmpty() && bookmaker.isNotEmpty() && odds.isNotEmpty()) {

            binding.progressBar2.visibility = View.VISIBLE
            // Off until the post fails, so a second tap can't post the code twice.
            binding.btnShare.isEnabled = false
            // document() with no path makes a reference with a generated id before anything is
            // written, so the id is already known for the link, the topic and the later shareLink
            // update.
            val document = Constants.codesReference.document()

            document.set(BetCodeModel(bCode, bookmaker, odds, androidId))
                .addOnSuccessListener {

                    // Update the number of codes posted
                    // Runs only after the code document is saved; increment is applied on the
                    // server, so concurrent posts don't overwrite each other's counts.
                    Constants.usersReference.document(androidId).update(
                        "codesToday",
                        FieldValue.increment(1)
                    )

                    // The dialog is closed and the fields are cleared by generateLink's own
                    // listeners, not here.
                    generateLink(document, bookmaker, odds)

                    // Subscribe user to a notification related to the specific post
                    FirebaseMessaging.getInstance().subscribeToTopic(document.id)

                }.addOnFailureListener {

                    // A failed write restores the progress bar and share button, so the user can
                    // retry with the same input.
                    Timber.d(it.localizedMessage)
                    binding.progressBar2.visibility = View.GONE
                    binding.btnShare.isEnabled = true
                    Toast.makeText(binding.root.context, it.localizedMessage, Toast.LENGTH_SHORT).show()

                }
        } else {
            Toast.makeText(
                requireActivity(),
                "Please fill all the fields ...",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a short link whose target URL ends in the document id, with social preview text built
     * from the bookmaker and odds. On success it closes the dialog, clears the inputs and writes
     * the link to the document's shareLink field. On failure it only hides the progress bar and
     * shows the error, so the code document stays without a shareLink.
     */
    private fun generateLink(ref: DocumentReference, bookmaker: String, odds: String): Task<ShortDynamicLink> {

        binding.progressBar2.visibility = View.VISIBLE
        // SHORT asks the service for the shorter suffix form of the link.
        return Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            link = (Uri.parse("https://portal.example/items/${ref.id}"))
            domainUriPrefix = "https://portal.example/links"
            // Open links with this app on Android. The view's context, since the dialog may be
            // closed before the post completes.
            androidParameters(binding.root.context.packageName) { minimumVersion = -1 }
            // These tags set the title, description and image that link previews show when the
            // link is shared.
            socialMetaTagParameters {
                title = "Free $bookmaker Code"
                description = "Take a look at this $odds odds bet code from Sure Bet Codes App."
                imageUrl =
                    Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/ic_launcher-web.png?alt=media&token=YOUR_TOKEN")
            }
        }.addOnSuccessListener { shortDynamicLink ->


            val shortLink = shortDynamicLink.shortLink
            binding.progressBar2.visibility = View.GONE
            dismiss()
            Toast.makeText(binding.root.context, "Thank you for sharing ...", Toast.LENGTH_SHORT).show()
            binding.betCode.setText("")
            binding.bookmakerGroup.clearCheck()
            binding.txtOdds.setText("")
            // update changes only the shareLink field, so the fields already written by set are
            // kept.
            ref.update("shareLink", shortLink.toString())

        }.addOnFailureListener {

            binding.progressBar2.visibility = View.GONE
            Timber.d(it.localizedMessage)
            Toast.makeText(binding.root.context, it.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
