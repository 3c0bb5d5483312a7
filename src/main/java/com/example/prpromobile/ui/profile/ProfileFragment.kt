/*
 * Shows the signed-in user's profile from UserProfile.initialData and lets them change email,
 * phone, photo and password through ProfileViewModel. A picked photo is decoded, turned into
 * Base64 by the view model and kept in pickedPhotoBase64 until an update succeeds. While it is
 * pending, a refresh of initialData does not replace the preview. The loading flag disables both
 * update buttons while a request runs, and each success message is cleared in the view model once
 * it has been handled.
 */
package com.example.prpromobile.ui.profile

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.prpromobile.R
import com.example.prpromobile.data.UserProfile
import com.google.android.material.textfield.TextInputEditText

class ProfileFragment : Fragment() {

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * The picked photo, sent with the next profile update; null keeps the stored one.
     */
    private var pickedPhotoBase64: String? = null

    /**
     * Registered in a field initializer, because activity result launchers have to be registered
     * before the fragment is started.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@registerForActivityResult
        // If the stream can't be opened or the file doesn't decode as an image, the callback ends
        // and any earlier pick stays in place.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@registerForActivityResult
        pickedPhotoBase64 = viewModel.convertBitmapToBase64(bitmap)
        // view is null when the result arrives while no view exists; the Base64 is still kept and
        // is sent with the next update.
        view?.findViewById<ImageView>(R.id.profile_image)?.let { Glide.with(this).load(bitmap).circleCrop().into(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.profile_image)
        val etEmail = view.findViewById<TextInputEditText>(R.id.et_email_edit)
        val etPhone = view.findViewById<TextInputEditText>(R.id.et_phone)
        val etNewPassword = view.findViewById<TextInputEditText>(R.id.et_new_password)
        val btnUpdateProfile = view.findViewById<View>(R.id.btn_update_profile)
        val btnUpdatePassword = view.findViewById<View>(R.id.btn_update_password)
        val progressBar = view.findViewById<ProgressBar>(R.id.profile_progress_bar)

        UserProfile.initialData.observe(viewLifecycleOwner) { data ->
            val profile = data?.userProfile ?: return@observe
            view.findViewById<TextView>(R.id.tv_profile_name).text = UserProfile.fullName
            view.findViewById<TextView>(R.id.tv_profile_email).text = profile.emailAddress
            etEmail.setText(profile.emailAddress)
            etPhone.setText(profile.phoneNumber)
            // Skipped while a picked photo is pending, so the preview is not overwritten by the
            // stored picture.
            if (pickedPhotoBase64 == null) showPhoto(image, profile.profilePictureBase64)
        }

        view.findViewById<View>(R.id.fab_change_photo).setOnClickListener {
            pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        btnUpdateProfile.setOnClickListener {
            viewModel.updateProfile(etEmail.text.toString().trim(), etPhone.text.toString().trim(), pickedPhotoBase64)
        }
        btnUpdatePassword.setOnClickListener {
            viewModel.updatePassword(etNewPassword.text.toString())
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            btnUpdateProfile.isEnabled = !loading
            btnUpdatePassword.isEnabled = !loading
        }
        viewModel.operationSuccess.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            Toast.makeText(context, R.string.profile_updated_successfully, Toast.LENGTH_SHORT).show()
            // The pending photo is dropped so that the next update keeps the stored one. The
            // password field is emptied so that it is not sent again.
            pickedPhotoBase64 = null
            etNewPassword.text?.clear()
            viewModel.clearOperationSuccess()
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) Toast.makeText(context, getString(R.string.error_updating_profile, error), Toast.LENGTH_LONG).show()
        }
    }

    private fun showPhoto(image: ImageView, base64: String?) {
        // With no stored picture the placeholder is shown.
        if (base64 == null) {
            image.setImageResource(R.drawable.ic_profile_placeholder)
            return
        }
        try {
            Glide.with(this).load(Base64.decode(base64, Base64.DEFAULT)).circleCrop().into(image)
        } catch (e: IllegalArgumentException) {
            image.setImageResource(R.drawable.ic_profile_placeholder)
        }
    }
}
