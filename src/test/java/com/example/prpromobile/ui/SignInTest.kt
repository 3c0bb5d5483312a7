/*
 * Covers SplashActivity and LoginActivity against TestServer: the version check and routing at
 * launch, sign-in for both roles, the User's company dialog, fallbacks and error toasts. The
 * helper login sets the role, fills the form and taps the button. It returns the LoginActivity so
 * that a test can follow where it went. dialog and toast wait for Robolectric's latest dialog or
 * toast before returning it. Each test starts with UserProfile cleared, and each ends with the
 * server overrides removed.
 */
package com.example.prpromobile.ui

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleFor
import com.example.prpromobile.idleUntil
import com.example.prpromobile.nextActivity
import com.example.prpromobile.whileUnanswered
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * As a field initializer this runs when JUnit creates the test instance, before any test
     * builds an activity.
     */
    private val server = TestServer.server

    @Before
    fun clearProfile() {
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clearOverrides() = server.clearOverrides()

    private fun login(type: String, id: String, password: String): Activity {
        AppPreferences.userType = type
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(id)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    private fun assertStartsMain(from: Activity) {
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it;
        // only its class name is compared.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
    }

    private fun toast(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun dialog(): AlertDialog {
        idleUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun launchShowsVersionAndOpensMainWhenSignedIn() {
        AppPreferences.userType = "Employee"
        // A stored role and a JWT are enough for the splash to route to MainActivity.
        AppPreferences.jwtToken = "token"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version 1.0", splash.findViewById<TextView>(R.id.text_version).text.toString())
        assertStartsMain(splash)
    }

    @Test
    fun newerVersionOffersDownloadThenRoutes() {
        // Version 2 above the installed 1 makes the splash offer the update; finally restores
        // version 1 so that later launches see no dialog.
        server.store().setVersion(2, "2.0", "http://127.0.0.1/prpro-2.apk")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Accepting starts two activities in this order: SelectionActivity first, since no
            // role is stored, then the view intent for the APK URL.
            val started = listOf(shadowOf(splash).nextStartedActivity, shadowOf(splash).nextStartedActivity)
            assertEquals(SelectionActivity::class.java.name, started[0].component!!.className)
            assertEquals("http://127.0.0.1/prpro-2.apk", started[1].dataString)
        } finally {
            server.store().setVersion(1, "1.0", "http://127.0.0.1/prpro-mobile.apk")
        }
    }

    @Test
    fun employeeSignsInWithTheCompanyLogoAndNextLaunchShowsIt() {
        val main = nextActivity(login("Employee", "E100", "1234"))
        assertTrue(main is MainActivity)
        assertNotNull(AppPreferences.jwtToken)
        // An Employee gets no company dialog; the company is taken from the sign-in reply.
        assertEquals("C001", AppPreferences.companyId)
        val data = UserProfile.initialData.value!!
        assertEquals("Emma", data.userProfile.firstName)
        assertEquals("Acme Foods", data.activeCompany.companyName)
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        idleUntil { header.findViewById<ImageView>(R.id.company_logo_drawer).drawable is BitmapDrawable }

        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A fresh LoginActivity after sign-in shows the company logo kept from that sign-in.
        idleUntil { next.findViewById<ImageView>(R.id.company_logo).drawable is BitmapDrawable }
    }

    @Test
    fun userPicksCompanyFromDialogWithLogos() {
        val login = login("User", "user@example.com", "secret")
        val list = dialog().listView
        assertEquals(2, list.adapter.count)
        // getChildAt needs laid-out rows, so the wait covers both the layout and the logo
        // decoding.
        idleUntil { (list.getChildAt(1)?.findViewById<ImageView>(R.id.companyLogoImageView)?.drawable) is BitmapDrawable }
        assertEquals("Beta Logistics", list.getChildAt(1).findViewById<TextView>(R.id.companyNameTextView).text)
        // Position 1 is Beta Logistics, stored as C002 once MainActivity starts.
        list.performItemClick(list.getChildAt(1), 1, 1)
        assertStartsMain(login)
        assertEquals("C002", AppPreferences.companyId)
        assertEquals("Uma", UserProfile.initialData.value!!.userProfile.firstName)
        assertEquals("Beta Logistics", UserProfile.initialData.value!!.activeCompany.companyName)
    }

    @Test
    fun leavingTheScreenDuringSignInShowsNoCompanyDialogAfterwards() {
        // The click starts sign-in, then pause, stop and destroy run inside whileUnanswered;
        // afterwards neither a company dialog nor a toast may appear.
        AppPreferences.userType = "User"
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        controller.get().findViewById<EditText>(R.id.et_email).setText("user@example.com")
        controller.get().findViewById<EditText>(R.id.et_password).setText("secret")
        whileUnanswered {
            controller.get().findViewById<View>(R.id.btn_login).performClick()
            controller.pause().stop().destroy()
        }
        idleFor(1000)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedCompanyProfileFallsBackToSignInProfile() {
        // The profile GET fails, yet picking a company still opens MainActivity with the profile
        // from the sign-in reply, still on C001.
        server.override("GET", "/api/mobile/profile", 500, mapOf("Message" to "down"))
        val login = login("User", "user@example.com", "secret")
        // A null view still runs the list's item listener for position 0.
        dialog().listView.performItemClick(null, 0, 0)
        assertStartsMain(login)
        assertEquals("Uma", UserProfile.initialData.value!!.userProfile.firstName)
        assertEquals("C001", UserProfile.initialData.value!!.activeCompany.companyId)
    }

    @Test
    fun wrongPinShowsServersMessage() {
        login("Employee", "E100", "9999")
        // The server's message is shown as it came.
        assertEquals("Invalid employee code or PIN.", toast())
    }

    @Test
    fun httpFailureShowsItsCode() {
        // Empty code and PIN bring an HTTP 400, shown as Login failed: followed by the code.
        login("Employee", "", "")
        assertEquals("Login failed: 400", toast())
    }

    @Test
    fun replyWithoutProfileIsRefused() {
        // A 200 reply with Success and Token but no profile must still be refused.
        server.override("POST", "/api/auth/login", 200, mapOf("Success" to true, "Token" to "token"))
        login("Employee", "E100", "1234")
        assertEquals("Login failed: User Profile missing.", toast())
    }
}
