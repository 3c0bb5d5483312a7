/*
 * Robolectric tests of the profile screen for employee E100, run with native graphics so bitmaps
 * really encode and decode. emma is the server store's own person object. Its email, phone,
 * picture, password and last name are copied into saved when the test instance is built and
 * written back after each test, because the tests change them in place. openProfile() logs in
 * through the api, copies the reply into AppPreferences, starts MainActivity and taps the
 * dashboard's profile card. The tests then edit fields and check both the screen and the stored
 * record.
 */
package com.example.prpromobile.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.LoginRequest
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    private val emma = TestServer.server.store().person("E100")
    /**
     * JUnit makes a new instance for each test, so saved holds the values as they stand before
     * that test.
     */
    private val saved = listOf(emma.email, emma.phone, emma.picture, emma.password, emma.lastName)

    @Before
    fun clearProfile() {
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun restore() {
        TestServer.server.clearOverrides()
        // Restored by position, in the same order as the saved list.
        emma.email = saved[0]; emma.phone = saved[1]; emma.picture = saved[2]; emma.password = saved[3]; emma.lastName = saved[4]
    }

    /**
     * Returns the login body so a test can check success for a given PIN; !! throws on a missing
     * body.
     */
    private fun signIn(pin: String) =
        runBlocking { RetrofitClient.instance.login(LoginRequest("E100", pin, "C001", "Employee")) }.body()!!

    /** Emma signed in, on the profile screen opened from the dashboard's card. */
    private fun openProfile(): MainActivity {
        val reply = signIn("1234")
        AppPreferences.userType = "Employee"
        AppPreferences.companyId = "C001"
        AppPreferences.jwtToken = reply.token
        AppPreferences.availableCompanies = reply.availableCompanies
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { UserProfile.initialData.value != null }
        // After the card tap the looper is idled so the profile screen is showing before return.
        main.findViewById<View>(R.id.cardProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits for a toast with exactly this text.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun savesEmailPhoneAndAPickedPhoto() {
        val main = openProfile()
        assertEquals("Emma Employee", main.text(R.id.tv_profile_name))
        assertEquals("emma@acme.example", main.text(R.id.et_email_edit))
        assertEquals("+1 555 0100", main.text(R.id.et_phone))

        main.findViewById<View>(R.id.fab_change_photo).performClick()
        // The photo button starts an activity for result; its intent is kept so the result can be
        // delivered to it.
        val pick = shadowOf(main).nextStartedActivityForResult
        val photo = File(main.cacheDir, "photo.png")
        // A 40 by 30 red PNG in the cache directory, so the stored picture can be checked for size
        // and colour.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the pick with RESULT_OK and the file's Uri, as if the user had chosen it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        main.findViewById<EditText>(R.id.et_email_edit).setText("emma.e@acme.example")
        main.findViewById<EditText>(R.id.et_phone).setText("+1 555 0199")
        main.findViewById<View>(R.id.btn_update_profile).performClick()

        toast("Profile updated successfully")
        assertEquals("emma.e@acme.example", emma.email)
        assertEquals("+1 555 0199", emma.phone)
        // The stored picture is Base64 text; decoding it back to 40 by 30 with red at pixel (5, 5)
        // shows the picked image was sent.
        val stored = Base64.decode(emma.picture, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        assertEquals(listOf(40, 30, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(5, 5)))
        // The header email follows the save.
        idleUntil { main.text(R.id.tv_profile_email) == "emma.e@acme.example" }
    }

    @Test
    fun aMissingLastNameIsLeftOutOfTheName() {
        // With lastName null the shown name is the first name alone.
        emma.lastName = null
        assertEquals("Emma", openProfile().text(R.id.tv_profile_name))
    }

    @Test
    fun aNewPasswordWorksAtTheNextSignIn() {
        val main = openProfile()
        main.findViewById<EditText>(R.id.et_new_password).setText("9876")
        main.findViewById<View>(R.id.btn_update_password).performClick()

        toast("Profile updated successfully")
        // The password field is cleared after a successful change.
        assertEquals("", main.text(R.id.et_new_password))
        // The old PIN no longer signs in, while the new one does.
        assertFalse(signIn("1234").success)
        assertTrue(signIn("9876").success)
    }

    @Test
    fun aFailedUpdateShowsItsError() {
        val main = openProfile()
        // The override is set after the screen has loaded, so only the update call fails.
        TestServer.server.override("PUT", "/api/mobile/profile", 500, mapOf("Message" to "down"))
        main.findViewById<View>(R.id.btn_update_profile).performClick()
        // The toast wraps the failure message with its status code.
        toast("Error updating profile: Failed to update profile: 500")
        // A failed update leaves the stored email unchanged.
        assertEquals("emma@acme.example", emma.email)
    }
}
