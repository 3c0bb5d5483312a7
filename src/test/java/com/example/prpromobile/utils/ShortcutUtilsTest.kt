package com.example.prpromobile.utils

import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortcutUtilsTest {

    @Test
    fun pinsACompanyShortcutThatOpensTheApp() {
        TestServer.server
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logo = runBlocking { RetrofitClient.instance.getCompanyLogo("C001") }.body()!!.logoBase64!!
        val bytes = Base64.decode(logo, Base64.DEFAULT)
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C001"))

        ShortcutUtils.createCompanyShortcut(context, "C001", "Acme Foods", BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

        assertTrue(ShortcutUtils.isShortcutPinned(context, "C001"))
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C002"))
        val shortcut = context.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Acme Foods", shortcut.shortLabel)
        assertEquals(SplashActivity::class.java.name, shortcut.intent!!.component!!.className)
    }

    @Test
    fun unsupportedLauncherGetsANotice() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)

        ShortcutUtils.createCompanyShortcut(context, "C002", "Beta Logistics", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        assertEquals("Home screen shortcuts are not supported on this device.", ShadowToast.getTextOfLatestToast())
        assertFalse(ShortcutUtils.isShortcutPinned(context, "C002"))
    }
}
