/*
 * Drives MainActivity under Robolectric against TestServer. It checks that the drawer and
 * dashboard follow the signed-in role and rights, that push tokens are sent and cleared around
 * sign-in and logout, that switching company restarts the screen, and that TARGET_SCREEN extras
 * choose the opening destination. Each test starts from an empty UserProfile via clearProfile. It
 * then either calls signIn and builds MainActivity through openMain, or goes through
 * LoginActivity's form with submitTheForm. Tests that put a token on E100 in the server's store
 * set it back to null at the end, so the next test finds E100 without one.
 */
package com.example.prpromobile.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleFor
import com.example.prpromobile.idleUntil
import com.example.prpromobile.signIn
import com.example.prpromobile.whileUnanswered
import com.example.prpromobile.stub.StubStore
import com.example.prpromobile.nextActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Drawer items an Employee sees only with the matching right: E100 gets all four, while E101
     * lacks incidents and documents.
     */
    private val rightsItems = listOf(R.id.nav_payslips, R.id.nav_leave, R.id.nav_incidents, R.id.nav_documents)
    /**
     * Drawer items a User sees and an Employee never does; the drawer test adds nav_hr_reviews,
     * nav_dashboard, nav_home and nav_logout on top of both lists.
     */
    private val userItems = listOf(R.id.nav_scanner, R.id.nav_timesheets, R.id.nav_payroll_reports, R.id.nav_breakages,
        R.id.nav_other_deductions, R.id.nav_other_income, R.id.nav_hr, R.id.nav_switch_company, R.id.nav_stock_take)

    @Before
    fun clearProfile() {
        // The bare read of TestServer.server is kept only for its side effect of initializing that
        // property before any activity is built; the value is discarded.
        TestServer.server
        // Granted up front, so MainActivity's permission request starts no activity of its own.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Dropping the profile a previous test loaded means openMain's wait for initialData can
        // only end on this test's own refresh.
        UserProfile.clear()
        // Runs work already queued on the main thread before the test body starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in as Employee E100 on [login]'s form and opens the main screen. */
    private fun submitTheForm(login: Activity) {
        // Callers set AppPreferences.userType and companyId first (or have signed in before), as
        // the push-token tests do, so E100 and 1234 are read as an employee code and PIN.
        login.findViewById<TextView>(R.id.et_email).text = "E100"
        login.findViewById<TextView>(R.id.et_password).text = "1234"
        login.findViewById<View>(R.id.btn_login).performClick()
        // Fails at once if the click led anywhere other than MainActivity, for example to an error
        // toast.
        assertTrue(nextActivity(login) is MainActivity)
    }

    /** Signs in as Employee E100 on [login]'s form; returns once the stand-in holds this install's push token. */
    private fun signInOnTheForm(login: Activity): StubStore.Person {
        submitTheForm(login)
        // Looked up after the form is sent, so the assertion below reads what the server stored
        // for E100 after this sign-in.
        val person = TestServer.server.store().person("E100")
        // The app keeps the token once the stand-in has answered.
        idleUntil { AppPreferences.fcmToken != null }
        // The server's copy must equal the token FirebaseMessaging reports for this install.
        assertEquals(FirebaseMessaging.getInstance().token.result, person.fcmToken)
        return person
    }

    /** MainActivity started with no profile loaded, after its profile refresh has answered. */
    private fun openMain(intent: Intent? = null): MainActivity {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Any non-null initialData ends the wait; this only proves a fresh load because
        // clearProfile reset it to null beforehand.
        idleUntil { UserProfile.initialData.value != null }
        return main
    }

    /**
     * Reaches the NavController through the NavHostFragment held in
     * nav_host_fragment_content_main.
     */
    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /**
     * Menu.findItem gives null for an id the menu lacks, so a caller's isVisible would then throw
     * rather than fail an assertion.
     */
    private fun MainActivity.drawerItem(id: Int) =
        findViewById<NavigationView>(R.id.nav_view).menu.findItem(id)

    private fun MainActivity.tap(id: Int) {
        // Runs the item's selection handling as a drawer tap would, with flag 0, without the
        // drawer having to be open.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    }

    @Test
    fun drawerShowsTheUsersNameCompanyLogoAndItems() {
        signIn("User", "user@example.com", "secret", "C001")
        val main = openMain()
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Uma User", header.findViewById<TextView>(R.id.user_name_drawer).text.toString())
        assertEquals("Acme Foods", header.findViewById<TextView>(R.id.company_name_drawer).text.toString())
        // The logo arrives after the name texts, so the test waits until the ImageView holds a
        // BitmapDrawable instead of asserting at once.
        idleUntil { header.findViewById<ImageView>(R.id.company_logo_drawer).drawable is BitmapDrawable }
        (rightsItems + userItems + R.id.nav_hr_reviews + R.id.nav_dashboard + R.id.nav_home + R.id.nav_logout)
            .forEach { assertTrue(main.drawerItem(it).isVisible) }

        // Up on a top-level screen opens the drawer; elsewhere it goes back.
        assertTrue(main.onSupportNavigateUp())
        // Home is not top-level here: Up from it goes back and lands on nav_dashboard, the start
        // destination.
        main.tap(R.id.nav_home)
        // Lets the navigation started by the tap settle before Up is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.onSupportNavigateUp())
        assertEquals(R.id.nav_dashboard, main.nav().currentDestination?.id)
    }

    @Test
    fun anEmployeeSeesTheRightsItemsButNoUserItems() {
        signIn("Employee", "E100", "1234", "C001")
        val main = openMain()
        rightsItems.forEach { assertTrue(main.drawerItem(it).isVisible) }
        userItems.forEach { assertFalse(main.drawerItem(it).isVisible) }
        // E100 holds every right, so the payslips card shows, while the timesheets card, a User
        // item, is gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cardPayslips).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cardTimesheets).visibility)
    }

    @Test
    fun missingRightsHideTheirItemsAndCards() {
        // E101 keeps payslips but lacks incidents and documents, so those drawer items and the
        // documents card must be hidden.
        signIn("Employee", "E101", "2345", "C001")
        val main = openMain()
        assertTrue(main.drawerItem(R.id.nav_payslips).isVisible)
        assertFalse(main.drawerItem(R.id.nav_incidents).isVisible)
        assertFalse(main.drawerItem(R.id.nav_documents).isVisible)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cardDocuments).visibility)
    }

    @Test
    fun anUnknownTokenSendsTheUserBackToSignIn() {
        signIn("User", "user@example.com", "secret", "C001")
        // Replaces the JWT that signIn stored with one the server does not know.
        AppPreferences.jwtToken = "expired"
        // Built without openMain, because that helper's wait for initialData is not expected to
        // end on this path.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(nextActivity(main) is LoginActivity)
        assertTrue(main.isFinishing)
    }

    @Test
    fun signingInSendsThePushTokenWithTheProfile() {
        AppPreferences.userType = "Employee"
        AppPreferences.companyId = "C001"
        val person = signInOnTheForm(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        // signInOnTheForm already checked the server's copy; this also confirms the app stored the
        // same token locally.
        assertEquals(person.fcmToken, AppPreferences.fcmToken)
        // Reset so later tests start with E100 holding no token.
        person.fcmToken = null
    }

    @Test
    fun aPushTokenTheServerRefusedIsSentAgainAtTheNextLaunch() {
        AppPreferences.userType = "Employee"
        AppPreferences.companyId = "C001"
        // The profile PUT answers 500 until clearOverrides, so the token sync after sign-in is
        // refused.
        TestServer.server.override("PUT", "/api/mobile/profile", 500, mapOf("Message" to "down"))
        try {
            submitTheForm(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
            // Waits for MainActivity's log line naming the 500 rather than for a fixed time, so
            // the refusal is known to have happened before the override is removed.
            idleUntil { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Failed to sync FCM Token: 500" } }
        } finally {
            // Clearing in finally keeps the override from leaking into later tests even if the
            // wait fails.
            TestServer.server.clearOverrides()
        }
        // No token is stored locally after the refused sync, and that is what lets the next launch
        // send it again.
        assertNull(AppPreferences.fcmToken)
        // A second MainActivity on the same session, with the server answering normally again,
        // must send the token and then store it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { AppPreferences.fcmToken != null }
        assertEquals(AppPreferences.fcmToken, TestServer.server.store().person("E100").fcmToken)
        // Reset so later tests start with E100 holding no token.
        TestServer.server.store().person("E100").fcmToken = null
    }

    @Test
    fun switchingCompanyRestartsOnTheChosenCompany() {
        signIn("User", "user@example.com", "secret", "C001")
        val main = openMain()
        main.tap(R.id.nav_switch_company)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // This User belongs to two companies, so the dialog lists exactly two rows.
        assertEquals(2, list.adapter.count)
        // Position 1 with id 1 picks the second row, C002.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        assertEquals("C002", AppPreferences.companyId)
        // After the switch, every company kept in availableCompanies carries a non-empty logo
        // string.
        assertTrue(AppPreferences.availableCompanies!!.all { !it.companyLogoBase64.isNullOrEmpty() })
        // The switch restarts the screen: a new MainActivity is the next started activity and the
        // old one finishes.
        val restarted = nextActivity(main) as MainActivity
        assertTrue(main.isFinishing)
        // The header is read only after the new instance's refresh reports C002 as the active
        // company.
        idleUntil { UserProfile.initialData.value?.activeCompany?.companyId == "C002" }
        val header = restarted.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Beta Logistics", header.findViewById<TextView>(R.id.company_name_drawer).text.toString())
    }

    @Test
    fun theCompanyDialogIsNotShownOnAScreenRecreatedWhileTheLogosLoad() {
        signIn("User", "user@example.com", "secret", "C001")
        // Kept as a controller rather than through openMain, so the same activity can be recreated
        // below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { UserProfile.initialData.value != null }
        // The tap on the first instance and the recreate both happen inside whileUnanswered; no
        // dialog may later appear on either instance.
        whileUnanswered {
            controller.get().tap(R.id.nav_switch_company)
            controller.recreate()
        }
        // Leaves time for any late reply to arrive before checking that no dialog was shown.
        idleFor(1000)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun logoutClearsThePushTokenAndTheSessionAndTheNextSignInSendsItAgain() {
        signIn("Employee", "E100", "1234", "C001")
        val person = TestServer.server.store().person("E100")
        // As after an earlier sign-in that sent this install's token.
        AppPreferences.fcmToken = FirebaseMessaging.getInstance().token.result
        person.fcmToken = AppPreferences.fcmToken
        val main = openMain()
        // Logout must open LoginActivity and clear three things: E100's token on the server, the
        // local JWT and the loaded profile.
        main.tap(R.id.nav_logout)
        val login = nextActivity(main)
        assertTrue(login is LoginActivity)
        assertNull(person.fcmToken)
        assertNull(AppPreferences.jwtToken)
        assertNull(UserProfile.initialData.value)
        // Signing in again on that same LoginActivity must send the token once more, which
        // signInOnTheForm checks against the server.
        signInOnTheForm(login)
        // Reset so later tests start with E100 holding no token.
        person.fcmToken = null
    }

    @Test
    fun logoutWithTheServerDownStillSignsOut() {
        signIn("User", "user@example.com", "secret", "C001")
        val main = openMain()
        // With the server down the logout request cannot succeed, yet LoginActivity must still
        // open and the JWT must be dropped.
        TestServer.whileDown {
            main.tap(R.id.nav_logout)
            assertTrue(nextActivity(main) is LoginActivity)
        }
        assertNull(AppPreferences.jwtToken)
    }

    @Test
    fun aNotificationsTargetScreenOpensFromTheLauncher() {
        signIn("Employee", "E100", "1234", "C001")
        // The extra is given to SplashActivity, so it must carry TARGET_SCREEN on to MainActivity
        // for LEAVE to open nav_leave.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("TARGET_SCREEN", "LEAVE")).setup().get()
        val main = nextActivity(splash) as MainActivity
        assertEquals(R.id.nav_leave, main.nav().currentDestination?.id)
    }

    @Test
    fun aTargetScreenIsNotOpenedAgainWhenTheScreenIsRecreated() {
        signIn("Employee", "E100", "1234", "C001")
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("TARGET_SCREEN", "LEAVE")).setup()
        idleUntil { UserProfile.initialData.value != null }
        // After recreate the restored back stack already holds nav_leave; opening it a second time
        // would leave two copies, so one pop must reach nav_dashboard.
        controller.recreate()
        val nav = controller.get().nav()
        assertEquals(R.id.nav_leave, nav.currentDestination?.id)
        assertTrue(nav.popBackStack())
        assertEquals(R.id.nav_dashboard, nav.currentDestination?.id)
    }

    @Test
    fun aNewIntentWithATargetScreenNavigates() {
        signIn("User", "user@example.com", "secret", "C001")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { UserProfile.initialData.value != null }
        // Delivers the intent to the running instance, where HR_PERFORMANCE maps to
        // nav_hr_reviews.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(controller.get(), Intent().putExtra("TARGET_SCREEN", "HR_PERFORMANCE"))
        assertEquals(R.id.nav_hr_reviews, controller.get().nav().currentDestination?.id)
    }

    @Test
    fun anUnknownTargetScreenStaysOnTheDashboard() {
        signIn("User", "user@example.com", "secret", "C001")
        // PAYROLL maps to no screen, so the start destination stays current.
        val main = openMain(Intent().putExtra("TARGET_SCREEN", "PAYROLL"))
        assertEquals(R.id.nav_dashboard, main.nav().currentDestination?.id)
    }

    @Test
    fun dashboardGreetsAndItsCardsOpenTheirScreens() {
        signIn("User", "user@example.com", "secret", "C001")
        val main = openMain()
        // The dashboard greets by first name only, Uma, while the drawer header shows Uma User.
        assertEquals("Uma", main.findViewById<TextView>(R.id.tvUserName).text.toString())
        main.findViewById<View>(R.id.cardLeave).performClick()
        assertEquals(R.id.leaveHistoryFragment, main.nav().currentDestination?.id)
        main.findViewById<View>(R.id.cardBreakages).performClick()
        // The breakages card opens nav_payroll_adhoc and passes MODE as BREAKAGES in its
        // arguments.
        assertEquals(R.id.nav_payroll_adhoc, main.nav().currentDestination?.id)
        assertEquals("BREAKAGES", main.nav().currentBackStackEntry?.arguments?.getString("MODE"))
    }

    @Test
    fun homeIsADrawerItemWithTheGreetingAndQuickButtons() {
        signIn("User", "user@example.com", "secret", "C001")
        val main = openMain()
        main.tap(R.id.nav_home)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_home, main.nav().currentDestination?.id)
        // Home has its own title, and its greeting sits in tv_username, a different view from the
        // dashboard's tvUserName.
        assertEquals("Home", main.supportActionBar!!.title)
        assertEquals("Uma", main.findViewById<TextView>(R.id.tv_username).text.toString())
        main.findViewById<View>(R.id.btn_payslips).performClick()
        // Home's payslips button navigates to the same nav_payslips destination as the drawer
        // item.
        assertEquals(R.id.nav_payslips, main.nav().currentDestination?.id)
    }
}
