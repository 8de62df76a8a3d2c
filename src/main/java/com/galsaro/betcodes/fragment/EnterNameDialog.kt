/*
 * Shows a bottom sheet where the user picks a user name, saved on the user document whose key is
 * the device's ANDROID_ID. The update button trims the input and rejects an empty value with an
 * error on the text field. It then queries the users collection for an exact match on userName, in
 * a coroutine tied to the view lifecycle. If any document already holds that name, the field shows
 * an error and the sheet stays open; otherwise the document's userName is updated and the sheet
 * closes.
 */
package com.galsaro.betcodes.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.DialogEnterNameBinding
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class EnterNameDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): EnterNameDialog {
            return EnterNameDialog()
        }
    }

    private lateinit var binding: DialogEnterNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why the DialogStyle theme is
        // applied in onCreate rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEnterNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read each time the view is created; this ID is the document key the chosen name is
        // written to.
        val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnUpdate.setOnClickListener {
            // Trimming first means input of only spaces counts as empty, and input such as "  bob
            // " is checked and stored as "bob".
            val username = binding.editLayout.editText?.text?.trim().toString()
            if (username.isEmpty()){
                binding.editLayout.error = "username cannot be empty"
                return@setOnClickListener
            }else{
                // Clears an error left by an earlier attempt before the lookup starts.
                binding.editLayout.isErrorEnabled = false
                binding.editLayout.error = null
            }
            // Runs on the view's lifecycle scope, so the query is cancelled if the view is
            // destroyed before it returns.
            viewLifecycleOwner.lifecycleScope.launch{
                val snapshot = Constants.usersReference.whereEqualTo("userName", username).get().await()
                val usernames = snapshot.toObjects(UserModel::class.java)
                // A single match is enough to refuse the name; the comparison is an exact
                // equality, so a name differing only in case is not found by it.
                if (usernames.isNotEmpty()){
                    binding.editLayout.error = "this username has already been chosen"
                    return@launch
                }else{
                    // With a null ID nothing is written and the sheet stays open.
                    androidId?.let { id ->
                        Constants.usersReference.document(id).update("userName", username)
                        dismiss()
                    }
                }
            }
        }
    }
}
