/*
 * Checks under Robolectric that ShortcutUtils pins a home-screen shortcut for one company, that
 * the shortcut reopens the app on that company, and that a launcher without pin support gets a
 * toast instead of a shortcut. The first test signs in on C001, fetches C002's logo through
 * RetrofitClient and decodes its Base64 into the shortcut's Bitmap. It then launches
 * SplashActivity with the pinned shortcut's intent and waits for the profile data to switch to
 * C002. The second test turns pin support off on the ShortcutManager shadow before the call, so
 * the call must show a notice and pin nothing.
 */
package com.example.prpromobile.utils

import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.nextActivity
import com.example.prpromobile.signIn
import com.example.prpromobile.ui.MainActivity
import com.example.prpromobile.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortcutUtilsTest {

    @Test
    fun pinsACompanyShortcutThatOpensTheAppOnThatCompany() {
        signIn("User", "user@example.com", "secret", "C001")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logo = runBlocking { RetrofitClient.instance.getCompanyLogo("C002") }.body()!!.logoBase64!!
        val bytes = Base64.decode(logo, Base64.DEFAULT)
        // Checked before the call, so the later true can only come from createCompanyShortcut and
        // not from an earlier pin.
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C002"))

        ShortcutUtils.createCompanyShortcut(context, "C002", "Beta Logistics", BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

        assertTrue(ShortcutUtils.isShortcutPinned(context, "C002"))
        // Pinning is per company, so the C002 shortcut must not count as one for the signed-in
        // C001.
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C001"))
        // single() throws unless exactly one shortcut is pinned, so this also catches a duplicate
        // or a missing pin.
        val shortcut = context.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Beta Logistics", shortcut.shortLabel)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shortcut.intent).setup().get()
        assertTrue(nextActivity(splash) is MainActivity)
        // The company switch is not finished when setup returns, so the test idles until the
        // active company's name changes before it reads the saved companyId.
        idleUntil { UserProfile.initialData.value?.activeCompany?.companyName == "Beta Logistics" }
        assertEquals("C002", AppPreferences.companyId)
    }

    @Test
    fun unsupportedLauncherGetsANotice() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)

        // The bitmap's content does not matter here, because no shortcut should be created.
        ShortcutUtils.createCompanyShortcut(context, "C002", "Beta Logistics", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        assertEquals("Home screen shortcuts are not supported on this device.", ShadowToast.getTextOfLatestToast())
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C002"))
    }
}
