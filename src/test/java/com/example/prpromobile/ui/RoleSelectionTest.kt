/*
 * Follows the first launch with no role stored: SplashActivity hands over to SelectionActivity,
 * choosing a card stores AppPreferences.userType and opens a LoginActivity whose ID hint follows
 * that role, and resetting the choice clears it and returns to selection.
 */
package com.example.prpromobile.ui

import android.view.View
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.nextActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoleSelectionTest {

    @Test
    fun choosingARoleStoresItAndLoginFollowsIt() {
        // The bare read initializes TestServer.server before the splash is built; its value is
        // discarded.
        TestServer.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val selection = nextActivity(splash)
        assertTrue(selection is SelectionActivity)
        assertTrue(splash.isFinishing)

        selection.findViewById<View>(R.id.card_user).performClick()
        assertEquals("User", AppPreferences.userType)
        val login = nextActivity(selection)
        // A User signs in with an email address, while an Employee sees Employee Code in the same
        // field.
        assertEquals("Email Address", login.findViewById<TextInputLayout>(R.id.til_email).hint)

        login.findViewById<View>(R.id.tv_reset_selection).performClick()
        // Resetting the choice clears the stored role before SelectionActivity opens again.
        assertNull(AppPreferences.userType)
        val again = nextActivity(login)
        assertTrue(again is SelectionActivity)

        again.findViewById<View>(R.id.card_employee).performClick()
        assertEquals("Employee", AppPreferences.userType)
        val employeeLogin = nextActivity(again)
        assertEquals("Employee Code", employeeLogin.findViewById<TextInputLayout>(R.id.til_email).hint)
    }
}
