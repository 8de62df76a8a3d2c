/*
 * Shows a live, newest-first list of bet codes from a Firestore collection and lets the user post
 * a new code through a dialog. After a post is saved, a short dynamic link is generated for it and
 * written back onto the same document. onViewCreated wires the list through initData, the settings
 * button and setupObservers; setupObservers picks what the add button does from the user details:
 * a blocked message, a daily-limit message, or showDialog. showDialog creates dialogBinding, which
 * shareCode and generateLink read and change, so those two only work after a dialog has been
 * shown.
 */
package com.galsaro.betcodes.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.NavState
import com.galsaro.betcodes.R
import com.galsaro.betcodes.activity.SettingsActivity
import com.galsaro.betcodes.databinding.FragmentBetcodesBinding
import com.galsaro.betcodes.databinding.FragmentPostcodeBinding
import com.galsaro.betcodes.databinding.ItemBetcodesBinding
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.utils.Constants.BLOCKED_MSG
import com.galsaro.betcodes.utils.Constants.codesReference
import com.galsaro.betcodes.utils.Xtensions.toast
import com.galsaro.betcodes.viewHolder.BetCodeViewHolder
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class BetCodesFragment : Fragment() {

    private lateinit var binding: FragmentBetcodesBinding
    /**
     * Replaced by each showDialog call; shareCode and the callbacks in generateLink always act on
     * the most recently inflated dialog.
     */
    private lateinit var dialogBinding: FragmentPostcodeBinding
    /**
     * Kept so the dialog can be dismissed from the link callbacks, whether the link succeeds or
     * fails.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var adapter: FirestoreRecyclerAdapter<BetCodeModel, BetCodeViewHolder>
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var options: FirestoreRecyclerOptions<BetCodeModel>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBetcodesBinding.inflate(inflater, container, false)
        // Runs each time the view is recreated, so the shared view model is told this screen is
        // current again after returning from the back stack.
        mainViewModel.setNavState(NavState.BetCodes)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(), DividerItemDecoration.VERTICAL
                )
            )
        }
        initData()

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }

        setupObservers()

    }

    /**
     * The options are tied to viewLifecycleOwner, so the adapter starts and stops listening with
     * the view rather than the fragment. The query orders by timePosted descending, which puts the
     * newest codes first.
     */
    private fun initData(): RecyclerView {
        options = FirestoreRecyclerOptions.Builder<BetCodeModel>().setLifecycleOwner(
            this@BetCodesFragment.viewLifecycleOwner
        ).setQuery(
            codesReference.orderBy("timePosted", Query.Direction.DESCENDING),
            BetCodeModel::class.java
        ).build()

        adapter = object : FirestoreRecyclerAdapter<BetCodeModel, BetCodeViewHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BetCodeViewHolder {
                val binding = ItemBetcodesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BetCodeViewHolder(binding)
            }

            override fun onBindViewHolder(
                viewHolder: BetCodeViewHolder,
                position: Int,
                model: BetCodeModel
            ) {
                // The document id is read from the snapshot at the same position as the model.
                // That way each row knows which Firestore document it came from; the admin list
                // from the view model is passed along with it.
                viewHolder.bind(
                    model,
                    snapshots.getSnapshot(position).id,
                    mainViewModel.adminList
                )
            }

            // Hidden once the first result arrives, an empty one too.
            override fun onDataChanged() {
                binding.progressBar.visibility = View.GONE
            }

        }
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        return recyclerView
    }

    private fun showDialog() {
        // A fresh layout is inflated on each call, so text typed into an earlier dialog is not
        // carried over.
        dialogBinding = FragmentPostcodeBinding.inflate(layoutInflater)

        dialogBinding.apply {
            // One chip is added per entry in bookmakerPostList. Its text is the bookmaker name
            // that shareCode later reads back from the checked chip.
            bookmakerGroup.removeAllViews()
            mainViewModel.bookmakerPostList.forEach {
                val chip: Chip = layoutInflater.inflate(
                    R.layout.chip,
                    bookmakerGroup,
                    false
                ) as Chip
                chip.text = it
                bookmakerGroup.addView(chip)
            }

            btnShare.setOnClickListener {
                shareCode()
            }
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(dialogBinding.root)

        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * Shows progress, then asks for a short link pointing at the document's id. On success, it
     * dismisses the dialog, clears the fields and stores the link on the document. On failure, it
     * dismisses the dialog and only logs, so the document stays without a shareLink field.
     */
    private fun generateLink(ref: DocumentReference, bookmaker: String, odds: String) {
        dialogBinding.progressBar2.visibility = View.VISIBLE

        Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            link = Uri.parse("https://tipshare.example/bet-codes/${ref.id}")
            domainUriPrefix = "https://tipshare.example/codes"
            androidParameters(packageName = requireActivity().packageName) {
                minimumVersion = -1
            }
            socialMetaTagParameters {
                // For example, bookmaker "Alpha" and odds "2.5" give the title "Free Alpha Code"
                // and a description mentioning 2.5 odds.
                title = "Free $bookmaker Code"
                description = "Take a look at this $odds odds bet code from Sure Bet Codes App."
                imageUrl = Uri.parse(
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ic_launcher-web.png" +
                            "?alt=media&token=YOUR_STORAGE_TOKEN"
                )
            }
        }.addOnSuccessListener { (shortLink, _) ->
            dialogBinding.progressBar2.visibility = View.GONE
            alertDialog?.dismiss()

            Toast.makeText(
                requireActivity(),
                "Thank you for sharing ...",
                Toast.LENGTH_SHORT
            ).show()

            dialogBinding.apply {
                betCode.setText("")
                bookmakerGroup.clearCheck()
                txtOdds.setText("")
            }

            // Only reached after the document was created by shareCode, so this updates an
            // existing document rather than creating one.
            ref.update("shareLink", shortLink.toString())
        }.addOnFailureListener { exception ->
            dialogBinding.progressBar2.visibility = View.GONE
            alertDialog?.dismiss()
            Timber.d(exception.localizedMessage)
        }
    }

    private fun shareCode() {
        val checkedChipId = dialogBinding.bookmakerGroup.checkedChipId
        // When no chip is checked, the group reports View.NO_ID (-1), which this test treats as no
        // selection.
        if (checkedChipId < 1) {
            requireContext().toast("choose a bookmaker")
            return
        }
        val checkedChip =
            dialogBinding.bookmakerGroup.findViewById<View>(checkedChipId) as Chip
        val betCode = dialogBinding.betCode.text.toString().trim()
        val bookmaker = checkedChip.text.toString()
        val odds = dialogBinding.txtOdds.text.toString().trim()

        // Text fields are trimmed first, so input made only of spaces counts as empty and falls
        // through to the "fill all the fields" toast.
        if (betCode.isNotEmpty() && bookmaker.isNotEmpty() && odds.isNotEmpty()) {
            // A code such as "AB12" (4 characters) is rejected, while "AB123" passes.
            if (betCode.length < 5) {
                requireContext().toast("enter a correct bet code")
                return
            }
            // Odds such as "0.8" or "05" are rejected, while "1.5" passes.
            if (odds.startsWith("0")) {
                requireContext().toast("enter correct odds")
                return
            }
            dialogBinding.progressBar2.visibility = View.VISIBLE
            // Off until the post fails, so a second tap can't post the code twice.
            dialogBinding.btnShare.isEnabled = false
            // document() makes a new id on the client before anything is written. That lets the
            // same id be used for the stored code, the shared link and the messaging topic.
            val document = codesReference.document()
            document.set(BetCodeModel(betCode, bookmaker, odds, mainViewModel.androidId)).addOnSuccessListener {
                generateLink(document, bookmaker, odds)

                // subscribe to the topic of the posted code
                FirebaseMessaging.getInstance().subscribeToTopic(document.id)
            }.addOnFailureListener {
                Timber.d(it.localizedMessage)
                dialogBinding.progressBar2.visibility = View.GONE
                dialogBinding.btnShare.isEnabled = true
                // Falls back to an empty string when the exception carries no message.
                dialogBinding.root.context.toast(it.localizedMessage ?: "")
            }

            // Returns here so the "fill all the fields" toast below only shows when a field was
            // empty.
            return
        }

        requireContext().toast("Please fill all the fields ...")
    }

    private fun setupObservers() {
        // Each new userDetails value replaces the add button's listener, so a tap always follows
        // the latest state. The checks run in order, so being blocked wins over the daily limit.
        mainViewModel.userDetails.observe(viewLifecycleOwner) {
            if (it.isBlocked) {
                binding.btnAdd.setOnClickListener {
                    Snackbar.make(
                        binding.root,
                        BLOCKED_MSG,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                return@observe
            }

            // The comparison is strict. With codesPerDay 5, codesToday 5 still opens the dialog,
            // and only codesToday 6 shows this message.
            if (it.codesToday > it.codesPerDay) {
                // The click parameter is named _ so that "it" in the message below still refers to
                // the user details.
                binding.btnAdd.setOnClickListener { _ ->
                    Timber.d("you have exhausted all your options for today")
                    Snackbar.make(
                        binding.root,
                        "You have posted ${it.codesToday}/${it.codesPerDay} codes today. Try again tomorrow",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                return@observe
            }

            // Only reached when the user is neither blocked nor over the daily limit.
            binding.btnAdd.setOnClickListener {
                showDialog()
            }
        }
    }

}
