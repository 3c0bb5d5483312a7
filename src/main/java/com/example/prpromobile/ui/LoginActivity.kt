/*
 * Runs sign-in for the two roles stored in AppPreferences.userType, "Employee" and "User",
 * adjusting field hints and the logo to the stored role before any input. A login request runs on
 * the IO dispatcher; on success, the token, user id and company list are saved to AppPreferences,
 * and the result is handled on the main thread. A User with at least one company gets each
 * company's logo fetched in turn, then picks one in a dialog that loads a profile for that
 * company, falling back to the login profile if that load fails. Every other successful login
 * builds one active company directly. Each completed path ends by passing InitialData to
 * UserProfile.updateData and opening MainActivity in a cleared task.
 */
package com.example.prpromobile.ui

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.Company
import com.example.prpromobile.data.InitialData
import com.example.prpromobile.data.LoginRequest
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.data.UserProfileData
import com.example.prpromobile.databinding.ActivityLoginBinding
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any helper reads a view, so no helper may run before onCreate.
     */
    private lateinit var binding: ActivityLoginBinding
    /**
     * Taken once when the activity is constructed and shared by the login, logo and profile
     * requests below.
     */
    private val apiService = RetrofitClient.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the click listeners are set, so the hints and logo already match the stored
        // role when the user can first tap.
        configureUiForUserType()

        binding.btnLogin.setOnClickListener {
            performLogin()
        }

        binding.tvResetSelection.setOnClickListener {
            resetUserSelection()
        }
    }

    override fun onResume() {
        super.onResume()
        // The wave animation runs only while the activity is in the foreground; onPause stops it
        // and onResume restarts it.
        binding.waveBackground.startAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.waveBackground.stopAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * User wants to change their selection (Employee vs User).
     * Clears all preferences and restarts the app flow.
     */
    private fun resetUserSelection() {
        AppPreferences.clear()
        
        // Navigate to SelectionActivity and clear task
        val intent = Intent(this, SelectionActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes this activity and anything under it, so
            // Back cannot return to a login screen set up for the old role.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Role strings are compared exactly, so null, an empty string or any other value leaves the
     * layout's default hints, logo and reset link unchanged.
     */
    private fun configureUiForUserType() {
        val type = AppPreferences.userType

        if (type == "Employee") {
            // Show the company logo for Employee flow
            binding.companyLogo.visibility = View.VISIBLE
            binding.tvResetSelection.visibility = View.VISIBLE
            binding.tvResetSelection.text = "Not an Employee? Change selection."
            
            binding.tilEmail.hint = "Employee Code"
            binding.tilPassword.hint = "PIN / Password"

            // The company id is saved by an earlier Employee login, so on a first launch no id
            // exists and the layout's default image stays.
            val companyId = AppPreferences.companyId
            if (!companyId.isNullOrEmpty()) {
                fetchSingleCompanyLogo(companyId)
            }

        } else if (type == "User") {
            // Show the app logo for general User flow
            binding.companyLogo.visibility = View.VISIBLE
            binding.companyLogo.setImageResource(R.mipmap.ic_launcher)
            binding.tvResetSelection.visibility = View.VISIBLE
            binding.tvResetSelection.text = "Not a User? Change selection."
            
            binding.tilEmail.hint = "Email Address"
            binding.tilPassword.hint = "Password"
        }
    }

    /**
     * Returns early on a null or empty id, so no request is sent and the logo's visibility is not
     * touched.
     */
    private fun fetchSingleCompanyLogo(companyId: String?) {
        if (companyId.isNullOrEmpty()) return

        // INVISIBLE rather than GONE keeps the logo's space, so the form does not shift while the
        // request runs.
        setLogoLoading(true)

        // The request runs on IO; the views are updated only inside withContext(Main), because
        // Android views may only be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getCompanyLogo(companyId)
                withContext(Dispatchers.Main) {
                    setLogoLoading(false)
                    // Both a 2xx status and success == true in the body are required; a 200 reply
                    // with success false still shows the default icon.
                    if (response.isSuccessful && response.body()?.success == true) {
                        val base64Logo = response.body()?.logoBase64
                        if (!base64Logo.isNullOrEmpty()) {
                            // A malformed string makes Base64.decode throw, and the outer catch
                            // then restores the default icon.
                            val decodedBytes = Base64.decode(base64Logo, Base64.DEFAULT)
                            Glide.with(this@LoginActivity)
                                .asBitmap()
                                .load(decodedBytes)
                                .circleCrop()
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        binding.companyLogo.setImageBitmap(resource)
                                    }
                                    // Nothing is cleared here, so the bitmap set in
                                    // onResourceReady stays on the view.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                        } else {
                            binding.companyLogo.setImageResource(R.drawable.ic_launcher_foreground)
                        }
                    } else {
                        binding.companyLogo.setImageResource(R.drawable.ic_launcher_foreground)
                    }
                }
            } catch (e: Exception) {
                // Any failure, in the request or in decoding, makes the logo visible again and
                // shows the default icon.
                withContext(Dispatchers.Main) {
                    setLogoLoading(false)
                    binding.companyLogo.setImageResource(R.drawable.ic_launcher_foreground)
                }
            }
        }
    }

    private fun performLogin() {
        setLoading(true)

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val emailInput = binding.etEmail.text.toString() 
                val password = binding.etPassword.text.toString()

                // A missing role is sent as an empty string, and a company id is sent only for the
                // Employee role, so a User always sends "".
                val roleType = AppPreferences.userType ?: ""
                val companyId = if (roleType == "Employee") AppPreferences.companyId ?: "" else ""

                val loginRequest = LoginRequest(
                    email = emailInput, 
                    password = password, 
                    companyId = companyId,
                    userType = roleType
                )

                val response = apiService.login(loginRequest)

                withContext(Dispatchers.Main) {
                    setLoading(false)

                    if (response.isSuccessful && response.body()?.success == true) {
                        // The body cannot be null here, because the condition above read success
                        // == true from it.
                        val data = response.body()!!
                        // The token, user id and company list are saved before the profile check,
                        // so a reply without a profile still leaves them stored.
                        AppPreferences.jwtToken = data.token
                        data.userProfile?.userId?.let { AppPreferences.userId = it }
                        
                        data.availableCompanies?.let { companies -> 
                            AppPreferences.availableCompanies = companies 
                        }
                        
                        val userProfile = data.userProfile
                        if (userProfile == null) {
                            Toast.makeText(this@LoginActivity, "Login failed: User Profile missing.", Toast.LENGTH_LONG).show()
                            // This leaves only the main-thread block; the spinner was already
                            // hidden above, so the form is usable again.
                            return@withContext 
                        }
                        
                        val companiesFromApi = data.availableCompanies

                        // A User with a null or empty company list skips the dialog and takes the
                        // else branch, ending with "Unknown Company".
                        if (roleType == "User" && companiesFromApi != null && companiesFromApi.isNotEmpty()) {

                            // A separate IO coroutine fetches the logos one by one, so the
                            // main-thread block returns at once and the dialog opens only when
                            // every fetch has finished.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val companiesBase = companiesFromApi.map { Company(companyId = it.companyId, companyName = it.companyName) }
                                val finalCompanies = fetchCompanyLogos(companiesBase)

                                withContext(Dispatchers.Main) {
                                    // Replaces the list saved above with copies that carry logos.
                                    AppPreferences.availableCompanies = finalCompanies
                                    showCompanySelectionDialog(finalCompanies, userProfile)
                                }
                            }

                        } else {
                            val finalCompany: Company
                            // An Employee takes the first company in the response, with its logo
                            // for the drawer header, and its id is persisted so the next launch can
                            // fetch that company's logo in configureUiForUserType.
                            if (roleType == "Employee" && companiesFromApi != null && companiesFromApi.isNotEmpty()) {
                                // Only the first company is used, and it gets its logo before
                                // navigation. For example, a reply listing companies "7" and "9"
                                // makes "7" the active company and the saved companyId.
                                val company = companiesFromApi[0]
                                finalCompany = fetchSingleCompanyLogoSync(company.companyId.orEmpty(), Company(company.companyId, company.companyName))
                                AppPreferences.companyId = finalCompany.companyId 
                            } else if (roleType == "Employee") {
                                // With no companies in the reply, the saved id is reused. The name
                                // comes from the saved list, and an empty reply list has just been
                                // saved over it, so that case gives "My Company".
                                val cachedCompanyId = AppPreferences.companyId
                                
                                if (!cachedCompanyId.isNullOrEmpty()) {
                                    val savedName = AppPreferences.availableCompanies?.find { it.companyId == cachedCompanyId }?.companyName ?: "My Company"
                                    finalCompany = Company(cachedCompanyId, savedName)
                                } else {
                                    finalCompany = Company("", "Unknown Company")
                                }
                            } else {
                                finalCompany = Company("", "Unknown Company")
                            }
                            
                            // This list carries no logos, unlike the User path, where each entry
                            // was fetched.
                            val companiesList = companiesFromApi?.map { Company(it.companyId, it.companyName) } ?: emptyList()

                            val initialData = InitialData(
                                userProfile = userProfile,
                                activeCompany = finalCompany,
                                availableCompanies = companiesList,
                                accessRights = userProfile.accessRights 
                            )
                            UserProfile.updateData(initialData)
                            navigateToMain()
                        }

                    } else if (response.isSuccessful) {
                        val errorMessage = response.body()?.message ?: "Invalid credentials."
                        Toast.makeText(this@LoginActivity, errorMessage, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(this@LoginActivity, "Login failed: ${response.code()}", Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    setLoading(false)
                    Toast.makeText(this@LoginActivity, "Login error: ${e.message}", Toast.LENGTH_LONG).show()
                    android.util.Log.e("LoginActivity", "Login Exception", e)
                }
            }
        }
    }

    /**
     * Never throws: it returns a copy of company with the logo on success, and returns company
     * unchanged on a failed status, a false flag or an exception. The request uses companyId, not
     * company.companyId, so an empty string is still sent.
     */
    private suspend fun fetchSingleCompanyLogoSync(companyId: String, company: Company): Company {
        return try {
            val response = apiService.getCompanyLogo(companyId)
            if (response.isSuccessful && response.body()?.success == true) {
                company.copy(companyLogoBase64 = response.body()?.logoBase64)
            } else {
                company
            }
        } catch (e: Exception) {
            company
        }
    }

    /**
     * The result has the same length and order as the input, because every branch adds exactly one
     * entry. This keeps dialog indices aligned with the list; entries with a null or empty id are
     * added without a request.
     */
    private suspend fun fetchCompanyLogos(companies: List<Company>): List<Company> {
        // Requests run one after another, so the total wait grows with the number of companies.
        val companiesWithLogos = ArrayList<Company>()

        for (company in companies) {
            if (!company.companyId.isNullOrEmpty()) {
                try {
                    val response = apiService.getCompanyLogo(company.companyId)
                    if (response.isSuccessful && response.body()?.success == true) {
                        companiesWithLogos.add(company.copy(companyLogoBase64 = response.body()?.logoBase64))
                    } else {
                        companiesWithLogos.add(company)
                    }
                } catch (e: Exception) {
                    companiesWithLogos.add(company)
                }
            } else {
                companiesWithLogos.add(company)
            }
        }
        return companiesWithLogos
    }

    private fun showCompanySelectionDialog(companies: List<Company>, userProfile: UserProfileData?) {
        // Not cancellable, so the user must pick a company; which indexes companies in the same
        // order the adapter shows them.
        val adapter = CompanyAdapter(this, companies)

        AlertDialog.Builder(this)
            .setTitle("Select a Company")
            .setAdapter(adapter) { _, which ->
                val selectedCompany = companies[which]
                // The choice is saved before the profile request, so it persists even if the
                // request fails.
                AppPreferences.companyId = selectedCompany.companyId 

                setLoading(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                         // A null company id is sent as an empty string.
                         val response = apiService.getUserProfile(selectedCompany.companyId ?: "")
                         withContext(Dispatchers.Main) {
                             setLoading(false)
                             
                             // Unlike the login check, only a non-null body is required here; no
                             // success flag is read.
                             if (response.isSuccessful && response.body() != null) {
                                 val newProfile = response.body()!!
                                 
                                 val newData = InitialData(
                                     userProfile = newProfile,
                                     activeCompany = selectedCompany,
                                     availableCompanies = companies,
                                     accessRights = newProfile.accessRights
                                 )
                                 UserProfile.updateData(newData)
                                 android.util.Log.d("LoginActivity", "User profile and rights loaded for company: ${selectedCompany.companyName}") 
                                 
                                 navigateToMain()
                             } else {
                                  // Falls back to the profile from the login reply; if its access
                                  // rights are null, a default AccessRights is used.
                                  android.util.Log.w("LoginActivity", "Failed to refresh profile for company, using cached login profile.")
                                  if (userProfile != null) {
                                      val newData = InitialData(
                                          userProfile = userProfile,
                                          activeCompany = selectedCompany,
                                          availableCompanies = companies,
                                          accessRights = userProfile.accessRights ?: com.example.prpromobile.data.AccessRights()
                                      )
                                      UserProfile.updateData(newData)
                                      navigateToMain()
                                  } else {
                                      // Without a login profile the dialog has already closed, so
                                      // the user stays on the login form with the toast.
                                      Toast.makeText(this@LoginActivity, "Failed to load company profile context", Toast.LENGTH_LONG).show()
                                  }
                             }
                         }
                    } catch (e: Exception) {
                         withContext(Dispatchers.Main) {
                             setLoading(false)
                             
                             // The exception path repeats the fallback above but reports the
                             // exception message when no login profile exists.
                             if (userProfile != null) {
                                  val newData = InitialData(
                                      userProfile = userProfile,
                                      activeCompany = selectedCompany,
                                      availableCompanies = companies,
                                      accessRights = userProfile.accessRights ?: com.example.prpromobile.data.AccessRights()
                                  )
                                  UserProfile.updateData(newData)
                                  navigateToMain()
                             } else {
                                 Toast.makeText(this@LoginActivity, "Error loading profile: ${e.message}", Toast.LENGTH_LONG).show()
                             }
                         }
                    }
                }
            }
            .setCancelable(false)
            .show()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // The cleared task means Back from MainActivity closes the app instead of returning to
            // login.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE keeps the button's place in the layout and hides it, so it cannot be tapped
        // again while a request runs.
        binding.btnLogin.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
    
    private fun setLogoLoading(isLoading: Boolean) {
        // Called with true before a logo fetch and with false on every outcome of
        // fetchSingleCompanyLogo.
        binding.companyLogo.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}
