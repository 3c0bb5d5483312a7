/*
 * Hosts the signed-in app shell: a toolbar, a navigation drawer and a navigation host for the
 * feature screens. onCreate routes drawer taps to destinations and observes the shared
 * UserProfile.initialData. Each non-null value redraws the drawer header and shows or hides menu
 * items according to access rights. If no data is loaded yet, refreshUserProfile fetches it on an
 * IO coroutine and publishes an InitialData on the main thread, which fires that observer. Logout
 * and company switching both clear UserProfile, adjust AppPreferences and restart into a fresh
 * task, while push-token sync and TARGET_SCREEN deep-link extras run alongside.
 */
package com.example.prpromobile.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.example.prpromobile.R
import com.example.prpromobile.data.AccessRights
import com.example.prpromobile.data.ApiService
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.Company
import com.example.prpromobile.data.InitialData
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UpdateUserProfileRequest
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.data.UserProfileData
import com.example.prpromobile.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read by onSupportNavigateUp, which therefore depends on onCreate
     * having run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    /**
     * One client instance serves every network call in this activity: profile, company logos and
     * profile updates.
     */
    val apiService: ApiService = RetrofitClient.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. Notification Permission for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                // Asked for on each launch while not granted; the answer isn't awaited, so the
                // rest of onCreate carries on either way.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }

        setSupportActionBar(binding.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // The nav host must already be in the layout set just above; the cast throws if the id is
        // missing or names another fragment type.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHostFragment.navController

        // Destinations in this set count as top level: the toolbar shows the drawer toggle instead
        // of an Up arrow, and passing drawerLayout lets navigateUp open the drawer from them.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_dashboard, R.id.nav_payslips, R.id.nav_leave,
                R.id.nav_incidents, R.id.nav_documents, R.id.nav_profile,
                R.id.nav_leave,
                R.id.nav_hr_reviews,
                R.id.nav_hr_pips,
                R.id.nav_hr_training,
                R.id.nav_hr_certifications,
                R.id.nav_hr_incentives
            ),
            drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Set after setupWithNavController, this replaces the listener that call installed, so
        // every drawer item must be routed by hand in this when.
        navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_switch_company -> showCompanySelectionDialog()
                R.id.nav_logout -> performLogout()
                R.id.nav_leave -> {
                    if (AppPreferences.userType == "User") {
                        navController.navigate(R.id.nav_leave)
                    } else {
                        navController.navigate(R.id.nav_leave)
                    }
                    drawerLayout.closeDrawers()
                }
                R.id.nav_timesheets -> {
                    navController.navigate(R.id.nav_timesheets)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_payroll_reports -> {
                    navController.navigate(R.id.nav_payroll_reports)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_breakages -> {
                    // Breakages, other deductions and other income all open nav_payroll_adhoc; the
                    // "MODE" string in the bundle is the only thing that tells those three entries
                    // apart.
                    val bundle = Bundle()
                    bundle.putString("MODE", "BREAKAGES")
                    navController.navigate(R.id.nav_payroll_adhoc, bundle)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_other_deductions -> {
                    val bundle = Bundle()
                    bundle.putString("MODE", "OTHER_DEDUCTIONS")
                    navController.navigate(R.id.nav_payroll_adhoc, bundle)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_other_income -> {
                    val bundle = Bundle()
                    bundle.putString("MODE", "OTHER_INCOME")
                    navController.navigate(R.id.nav_payroll_adhoc, bundle)
                    drawerLayout.closeDrawers()
                }
                // --- HR CASES ---
                R.id.nav_hr_reviews -> {
                    navController.navigate(R.id.nav_hr_reviews)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_hr_pips -> {
                    navController.navigate(R.id.nav_hr_pips)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_hr_training -> {
                    navController.navigate(R.id.nav_hr_training)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_hr_certifications -> {
                    navController.navigate(R.id.nav_hr_certifications)
                    drawerLayout.closeDrawers()
                }
                R.id.nav_hr_incentives -> {
                    navController.navigate(R.id.nav_hr_incentives)
                    drawerLayout.closeDrawers()
                }
                else -> {
                    // Any other item is offered to the options handling first; if that doesn't
                    // consume it, the item id is used as a destination id, so it must match one in
                    // the navigation graph or navigate throws IllegalArgumentException.
                    if (!super.onOptionsItemSelected(menuItem)) {
                        navController.navigate(menuItem.itemId)
                    }
                    drawerLayout.closeDrawers()
                }
            }
            // Returning true reports every tap as handled, including switch company and logout.
            true
        }

        // 2. Observe Data
        UserProfile.initialData.observe(this) { data ->
            if (data != null) {
                // Runs on every published value while the activity is at least started; null, set
                // by UserProfile.clear, is skipped, so the drawer keeps its last content.
                updateNavHeader(data)
                updateNavMenu(data.accessRights)
            }
        }

        if (UserProfile.initialData.value == null) {
            // Data is missing after a process restart, and after a company switch or logout
            // cleared it, so a restarted MainActivity always refetches for the stored company.
            refreshUserProfile()
        }

        // 3. Sync FCM Token
        syncFcmToken()

        // 4. Handle Deep Linking, on the first creation only: a recreated activity gets its
        // destination back from the saved navigation state.
        if (savedInstanceState == null) handleDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // Without the extra nothing happens; a value not listed below also falls through without
        // navigating, and "HR_PERFORMANCE", for example, opens nav_hr_reviews.
        val target = intent?.getStringExtra("TARGET_SCREEN") ?: return
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHostFragment.navController

        when (target) {
            "LEAVE" -> navController.navigate(R.id.nav_leave)
            "INCIDENTS" -> navController.navigate(R.id.nav_incidents)
            "HR_TRAINING" -> navController.navigate(R.id.nav_hr_training)
            "HR_CERTIFICATIONS" -> navController.navigate(R.id.nav_hr_certifications)
            "HR_PIPS" -> navController.navigate(R.id.nav_hr_pips)
            "HR_PERFORMANCE" -> navController.navigate(R.id.nav_hr_reviews)
            "HR_INCENTIVES" -> navController.navigate(R.id.nav_hr_incentives)
        }
    }

    private fun refreshUserProfile() {
        // Runs on an IO coroutine, so every UI step below goes back to the main thread through
        // withContext.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null id becomes "" and stops the refresh before any call, so nothing is
                // published and the drawer keeps its inflated defaults.
                val companyId = AppPreferences.companyId ?: ""
                val token = AppPreferences.jwtToken

                // Only the first ten characters of the token are logged.
                Log.d("MainActivity", "Refreshing Profile. CompanyId: '$companyId', Token: '${token?.take(10)}...'")

                if (companyId.isEmpty()) {
                    Log.w("MainActivity", "Cannot refresh profile: CompanyId is empty.")
                    return@launch
                }

                val response = apiService.getUserProfile(companyId)
                if (response.isSuccessful) {
                    // A successful reply with no body falls back to a profile built from the
                    // stored user id alone.
                    val profileData = response.body() ?: UserProfileData(AppPreferences.userId, null, null, null, null)

                    Log.d("MainActivity", "Profile refresh successful: ${profileData.displayName}, Rights: ${profileData.accessRights}")

                    val companies = AppPreferences.availableCompanies ?: emptyList()
                    val currentCompanyId = AppPreferences.companyId
                    // The active company is matched by the stored id within the cached list; its
                    // logo is fetched only when it was found, has a non-empty id and has no cached
                    // logo.
                    var activeCompany = companies.find { it.companyId == currentCompanyId }
                    val activeCompanyId = activeCompany?.companyId

                    if (activeCompany != null && (activeCompany.companyLogoBase64.isNullOrEmpty()) && !activeCompanyId.isNullOrEmpty()) {
                        val logoResponse = apiService.getCompanyLogo(activeCompanyId)
                        if (logoResponse.isSuccessful && logoResponse.body()?.success == true) {
                            val logoBase64 = logoResponse.body()?.logoBase64
                            // The copy with the logo becomes activeCompany in the published data;
                            // the companies list still holds the entries as cached.
                            activeCompany = activeCompany.copy(companyLogoBase64 = logoBase64)
                        }
                    }

                    // No match, for example an empty cached list, yields a placeholder named "My
                    // Company", so the header always has a company to show.
                    if (activeCompany == null) activeCompany = Company(currentCompanyId, "My Company")

                    // Null rights are replaced by a default-constructed AccessRights, so the
                    // published data never carries null rights.
                    val result = InitialData(profileData, activeCompany, companies, profileData.accessRights ?: AccessRights())
                    withContext(Dispatchers.Main) {
                        UserProfile.updateData(result)
                    }
                } else {
                    Log.e("MainActivity", "Profile refresh failed: ${response.code()} - ${response.message()}")
                    withContext(Dispatchers.Main) {
                        // A 401 sends the user to LoginActivity and ends this activity; any other
                        // failing code only shows a toast and publishes nothing.
                        if (response.code() == 401) {
                            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                            finish()
                        } else {
                            Toast.makeText(this@MainActivity, "Could not sync profile (${response.code()})", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from the logo call, ends the refresh here with a
                // toast and nothing published.
                Log.e("MainActivity", "Error refreshing profile", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "Network error refreshing profile", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun performLogout() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Remove FCM Token from backend
                val companyId = AppPreferences.companyId
                // The request carries only the company id and an empty token.
                val request = UpdateUserProfileRequest(
                    companyId = companyId ?: "",
                    fcmToken = ""
                )
                apiService.updateUserProfile(request)
            } catch (e: Exception) {
                Log.e("MainActivity", "Error clearing FCM token on logout", e)
            }

            // Runs after the network attempt, whatever its outcome.
            withContext(Dispatchers.Main) {
                AppPreferences.clearSession()
                // The server no longer holds the token, so the next sign-in sends it again.
                AppPreferences.fcmToken = null
                // Sets the shared data to null, which the observer skips; the next MainActivity
                // finds it empty and refreshes.
                UserProfile.clear()
                val intent = Intent(this@MainActivity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the
                // login screen can't return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    private fun syncFcmToken() {
        // The token arrives asynchronously and the listener runs on the main thread, possibly
        // before refreshUserProfile has published anything.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MainActivity", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result

            // A sync needs a token, a loaded profile and a non-empty JWT. If any is missing, the
            // listener returns and the sync isn't tried again during this launch.
            val userProf = UserProfile.initialData.value?.userProfile
            if (token != null && userProf != null) {
                val currentToken = AppPreferences.jwtToken
                if (!currentToken.isNullOrEmpty()) {
                    // A token equal to the last one the server accepted isn't sent again; after
                    // logout that stored value is null, so the next sign-in sends it.
                    if (token == AppPreferences.fcmToken) return@addOnCompleteListener

                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val companyId = AppPreferences.companyId ?: ""
                            // The name, phone and email come from the profile read when the token
                            // arrived and are sent back alongside the new token.
                            val request = UpdateUserProfileRequest(
                                firstName = userProf.firstName,
                                lastName = userProf.lastName,
                                phoneNumber = userProf.phoneNumber,
                                emailAddress = userProf.emailAddress,
                                fcmToken = token,
                                companyId = companyId
                            )
                            val response = apiService.updateUserProfile(request)
                            if (response.isSuccessful) {
                                // Stored only once the server has it, so a failed sync is tried
                                // again on a later launch.
                                AppPreferences.fcmToken = token
                                Log.d("MainActivity", "FCM Token synced successfully")
                            } else {
                                Log.e("MainActivity", "Failed to sync FCM Token: ${response.code()}")
                            }
                        } catch (e: Exception) {
                            Log.e("MainActivity", "Error syncing FCM Token", e)
                        }
                    }
                }
            }
        }
    }

    private fun showCompanySelectionDialog() {
        // The live list from the shared data is preferred, then the cached one; when both are null
        // or empty, a toast replaces the dialog.
        val companies = UserProfile.initialData.value?.availableCompanies ?: AppPreferences.availableCompanies
        if (companies.isNullOrEmpty()) {
            Toast.makeText(this, "No other companies available.", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(this, "Fetching company logos...", Toast.LENGTH_SHORT).show()
        // The dialog opens only after every logo call has finished, and not at all once this
        // activity is destroyed.
        lifecycleScope.launch {
            val companiesWithLogos = fetchCompanyLogos(companies)
            // fetchCompanyLogos keeps going through a cancellation, so it is checked here.
            ensureActive()
            // Indexes in the dialog line up with companiesWithLogos, which keeps the input order
            // with one entry per company.
            val adapter = CompanyAdapter(this@MainActivity, companiesWithLogos)

            AlertDialog.Builder(this@MainActivity)
                .setTitle("Select a Company")
                .setAdapter(adapter) { _, which ->
                    val selectedCompany = companiesWithLogos[which]
                    AppPreferences.companyId = selectedCompany.companyId
                    // Storing the list with fetched logos lets later dialogs and
                    // refreshUserProfile skip those logo calls.
                    AppPreferences.availableCompanies = companiesWithLogos
                    // Clearing makes the restarted activity refetch the profile for the newly
                    // chosen company id.
                    UserProfile.clear()
                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
                .setCancelable(false)
                .create().show()
        }
    }

    /**
     * Returns one entry per input, in the same order, making its logo calls one after another. A
     * company with an empty id or an existing logo is passed through untouched, and a failed or
     * unsuccessful call keeps the original. For example, given A with a logo, B with an empty id
     * and C whose call throws, it returns A, B and C unchanged after one call. Catching Exception
     * also swallows cancellation, which is why the caller checks ensureActive.
     */
    private suspend fun fetchCompanyLogos(companies: List<Company>): List<Company> {
        val result = mutableListOf<Company>()
        for (company in companies) {
            val companyId = company.companyId
            if (companyId.isNullOrEmpty()) {
                result.add(company)
                continue
            }
            if (!company.companyLogoBase64.isNullOrEmpty()) {
                result.add(company)
            } else {
                try {
                    val logoResponse = apiService.getCompanyLogo(companyId)
                    if (logoResponse.isSuccessful && logoResponse.body()?.success == true) {
                        val logoBase64 = logoResponse.body()?.logoBase64
                        // The reply may still carry a null logo; the copy then stays without one.
                        result.add(company.copy(companyLogoBase64 = logoBase64))
                    } else {
                        result.add(company)
                    }
                } catch (e: Exception) {
                    result.add(company)
                }
            }
        }
        return result
    }

    private fun updateNavHeader(data: InitialData) {
        // Reads the first header view, so the drawer layout must declare a header.
        val headerView = binding.navView.getHeaderView(0)
        val userNameTextView: TextView = headerView.findViewById(R.id.user_name_drawer)
        val companyNameTextView: TextView = headerView.findViewById(R.id.company_name_drawer)
        val companyLogoImageView: ImageView = headerView.findViewById(R.id.company_logo_drawer)
        // Missing parts become empty before trimming: first "Ann" with no last name gives "Ann",
        // and neither name gives an empty string shown as "User".
        val fullName = "${data.userProfile.firstName ?: ""} ${data.userProfile.lastName ?: ""}".trim()
        userNameTextView.text = fullName.ifEmpty { "User" }
        companyNameTextView.text = data.activeCompany.companyName
        val logoBase64 = data.activeCompany.companyLogoBase64
        if (logoBase64 != null) {
            try {
                val imageBytes = Base64.decode(logoBase64, Base64.DEFAULT)
                Glide.with(this).asBitmap().load(imageBytes).circleCrop().into(companyLogoImageView)
            } catch (e: IllegalArgumentException) { companyLogoImageView.setImageResource(R.drawable.ic_launcher_foreground) }
        } else { companyLogoImageView.setImageResource(R.drawable.ic_launcher_foreground) }
    }

    /**
     * Rights must be explicitly true to show an item, so null rights hide every permission item
     * and leave only dashboard, profile and logout from the base group. Any userType other than
     * exactly "User" also hides the user-only items and the HR group header.
     */
    private fun updateNavMenu(rights: AccessRights?) {
        val menu = binding.navView.menu
        val isUser = AppPreferences.userType == "User"
        Log.d("MainActivity", "Updating Nav Menu. isUser: $isUser")
        Log.d("MainActivity", "AccessRights received: $rights")

        // Base Items
        menu.findItem(R.id.nav_dashboard)?.isVisible = true
        menu.findItem(R.id.nav_profile)?.isVisible = true
        menu.findItem(R.id.nav_logout)?.isVisible = true

        // Permission Items
        menu.findItem(R.id.nav_payslips)?.isVisible = rights?.payslips == true
        menu.findItem(R.id.nav_leave)?.isVisible = rights?.leave == true
        menu.findItem(R.id.nav_incidents)?.isVisible = rights?.incidents == true
        menu.findItem(R.id.nav_documents)?.isVisible = rights?.documents == true

        // User-only Items
        menu.findItem(R.id.nav_scanner)?.isVisible = isUser && rights?.documents == true
        menu.findItem(R.id.nav_timesheets)?.isVisible = isUser && rights?.timesheets == true
        menu.findItem(R.id.nav_payroll_reports)?.isVisible = isUser && rights?.payrollReports == true
        menu.findItem(R.id.nav_breakages)?.isVisible = isUser && rights?.breakages == true
        menu.findItem(R.id.nav_other_deductions)?.isVisible = isUser && rights?.otherDeduction == true
        menu.findItem(R.id.nav_other_income)?.isVisible = isUser && rights?.otherIncome == true

        // --- HR Group Logic ---
        val hrReviews = rights?.hrReviews == true
        val hrPips = rights?.hrPips == true
        val hrTraining = rights?.hrTraining == true
        val hrCerts = rights?.hrCertifications == true
        val hrIncentives = rights?.hrIncentives == true

        val hasAnyHrRight = hrReviews || hrPips || hrTraining || hrCerts || hrIncentives
        // For example, a "User" with only hrPips true sees the HR group with just its PIP entry; a
        // non-"User" with HR rights gets the child items marked visible under a hidden group.
        val showHrGroup = isUser && hasAnyHrRight

        menu.findItem(R.id.nav_hr)?.isVisible = showHrGroup

        // Individual HR Group items
        menu.findItem(R.id.nav_hr_reviews)?.isVisible = hrReviews
        menu.findItem(R.id.nav_hr_pips)?.isVisible = hrPips
        menu.findItem(R.id.nav_hr_training)?.isVisible = hrTraining
        menu.findItem(R.id.nav_hr_certifications)?.isVisible = hrCerts
        menu.findItem(R.id.nav_hr_incentives)?.isVisible = hrIncentives

        menu.findItem(R.id.nav_switch_company)?.isVisible = isUser
        // Stock take depends on the user type alone, with no access right checked.
        menu.findItem(R.id.nav_stock_take)?.isVisible = isUser

        if (!isUser) {
            menu.findItem(R.id.nav_timesheets)?.isVisible = false
            menu.findItem(R.id.nav_payroll_reports)?.isVisible = false
            menu.findItem(R.id.nav_breakages)?.isVisible = false
            menu.findItem(R.id.nav_other_deductions)?.isVisible = false
            menu.findItem(R.id.nav_other_income)?.isVisible = false
            menu.findItem(R.id.nav_switch_company)?.isVisible = false
            menu.findItem(R.id.nav_scanner)?.isVisible = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the toolbar actions from main_activity_toolbar; returning true lets the menu
        // appear.
        menuInflater.inflate(R.menu.main_activity_toolbar, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar profile action opens nav_profile; every other item goes to the default
            // handling.
            R.id.action_profile -> {
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_profile)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On a top-level destination this opens the drawer, elsewhere it pops the back stack, and
        // the default handling runs only when neither applies.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
