/*
 * Shows a comment's text in a dialog and lets the user report it, optionally blocking its author.
 * The comment arrives in the arguments set by newInstance. onViewCreated builds a ReportModel from
 * it and asks UserViewModel for the commenter's profile, then reveals the block checkbox when that
 * lookup fails or succeeds. Ticking the checkbox changes the same ReportModel that the report
 * button reads on click, so the blocking choice is decided at the moment of reporting.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.FragmentReportCommentBinding
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.Comment
import com.galsaro.betcodes.domain.model.ReportModel
import com.galsaro.betcodes.domain.model.toLocalComment
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.CodeDetailsViewModel
import com.galsaro.betcodes.viewmodels.UserViewModel
import com.google.firebase.firestore.FieldValue
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@AndroidEntryPoint
class ReportCommentFragment : Hilt_ReportCommentFragment() {
    private val userViewModel:UserViewModel by viewModels()
    private val codeDetailsViewModel:CodeDetailsViewModel by viewModels()

    /**
     * Used both as the reporter id inside ReportModel and as the user document key for the block
     * update.
     */
    @Inject
    @Named("androidId")
    lateinit var androidId: String

    private lateinit var binding: FragmentReportCommentBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if called before it is created, hence onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle1)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportCommentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without newInstance, which is what puts the
        // COMMENT argument in place.
        val commentToReport = requireArguments().getParcelable<Comment>(COMMENT)!!
        // blockCommenter starts false, so the commenter is blocked only after the checkbox is
        // ticked.
        val reportModel = ReportModel(commentToReport.betId, commentToReport.commentId, commentToReport.userID,androidId, commentToReport.comment, false)
        // The result comes back through the otherUser LiveData observed below.
        userViewModel.getOtherUser(reportModel.commenterId)

        binding.apply {
            tvCommentToReport.setText(reportModel.comment)
            btnCancel.setOnClickListener{dismiss()}
            btnReport.setOnClickListener{
                Timber.tag("REPORT").d(Gson().toJson(reportModel))

                // The if covers only the next line; updateComment and dismiss run whether or not
                // the commenter is blocked.
                if(reportModel.blockCommenter)
                // arrayUnion leaves the array unchanged if the id is already present, so reporting
                // the same commenter twice adds no duplicate.
                Constants.usersReference.document(androidId).update("blockedUsers", FieldValue.arrayUnion(reportModel.commenterId))
                codeDetailsViewModel.updateComment(commentToReport.toLocalComment(true))
                dismiss()
            }
            checkBox.setOnCheckedChangeListener{_,isChecked ->
                reportModel.blockCommenter = isChecked
            }
        }

        userViewModel.otherUser.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { otherUser ->
                when(otherUser){
                    is DataState.Failed -> {
                        // A failed lookup still offers blocking, labelled with the raw commenter
                        // id; Loading leaves the checkbox as it is.
                        Timber.tag("otherUser").e(otherUser.message)
                        binding.checkBox.apply {
                            text = "Block ${reportModel.commenterId}"
                            visibility = View.VISIBLE
                        }
                    }
                    is DataState.Loading -> {}
                    is DataState.Success -> {
                        binding.checkBox.apply {
                            // Falls back to the user's id when userName is null.
                            text = "Block ${otherUser.data.userName ?: otherUser.data.id}"
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val COMMENT = "COMMENT"
        fun newInstance(comment: Comment):ReportCommentFragment {
            val fragment = ReportCommentFragment()
            val args = Bundle()
            args.putParcelable(COMMENT, comment)
            fragment.arguments = args
            return fragment
        }
    }
}
