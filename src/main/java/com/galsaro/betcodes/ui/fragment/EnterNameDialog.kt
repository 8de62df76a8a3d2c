/*
 * A dialog that asks for a username, checks it on every edit and saves it to the user's document,
 * which is keyed by the injected androidId. The text watcher sets the error text and turns the
 * continue button on or off. Clicking continue trims the text, rejects it if empty, writes the
 * "userName" field and closes the dialog. Cancel closes the dialog without writing.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.DialogEnterNameBinding
import com.galsaro.betcodes.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@AndroidEntryPoint
class EnterNameDialog : Hilt_EnterNameDialog(){

    private var _binding: DialogEnterNameBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so only use it from onViewCreated
     * onward.
     */
    private val binding get() = _binding!!

    @Inject @Named("androidId")lateinit var androidId:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEnterNameBinding.inflate(inflater,container,false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnContinue.setOnClickListener {
            // The watcher only runs after an edit, so an untouched field reaches this point as an
            // empty string and is caught by the check below.
            val name = binding.editLayout.editText?.text?.trim().toString()
            if (name.isEmpty()){
                binding.editLayout.error = "username cannot be empty"
                return@setOnClickListener
            }
            binding.editLayout.isErrorEnabled = false
            binding.editLayout.error = null
            // Only the "userName" field is changed. The update is not awaited, and the dialog
            // closes whether or not the write succeeds.
            Constants.usersReference.document(androidId).update("userName", name)
            dismiss()
        }

        binding.editLayout.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?){

                Timber.tag("textChanged").d(s.toString())
                when{
                    // Clearing the field removes the error message but leaves the button as the
                    // previous edit set it.
                    s.toString().isEmpty()-> {
                        binding.editLayout.error = null

                    }
                    // "\w" matches letters, digits and underscore across the whole string. For
                    // example, "bet_1" passes and "bet 1" fails here.
                    !("^\\w+$".toRegex().matches(s.toString()))->{
                        binding.editLayout.error = "You cannot have spaces, capital letters, or special characters in your username except underscore."
                        binding.btnContinue.isEnabled = false
                    }
                    // Length is checked only after the character check passes. For example, "ab_1"
                    // (4 characters) gets this message, while "ab_12" reaches the else branch and
                    // enables the button.
                    s.toString().length < 5 ->{
                        binding.editLayout.error = "Username has to be at least 5 characters long."
                        binding.btnContinue.isEnabled = false
                    }
                    else -> {
                        binding.editLayout.error = null
                        binding.btnContinue.isEnabled = true
                    }

                }
            }

        })
    }
    companion object{
        /**
         * Takes no arguments; the dialog reads its ID through injection.
         */
        fun newInstance(): EnterNameDialog = EnterNameDialog()
    }




}
