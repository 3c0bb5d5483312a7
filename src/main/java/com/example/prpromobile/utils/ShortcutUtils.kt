/*
 * Pins a home-screen shortcut that opens SplashActivity for one company, and checks whether such a
 * shortcut is already pinned. Both functions build the id as "company_" plus the company id, so
 * the two formats must match for the check to find shortcuts made here. Pinning goes through the
 * AndroidX compat API. The check uses the platform ShortcutManager.
 */
package com.example.prpromobile.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.example.prpromobile.ui.SplashActivity

object ShortcutUtils {

    /**
     * Requests a pinned shortcut on the home screen for a specific company.
     */

    fun createCompanyShortcut(context: Context, companyId: String, companyName: String, logoBitmap: Bitmap) {
        // Where pinning is unsupported, the user sees a toast instead, and nothing is thrown.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {

            val shortcutIntent = Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                // SplashActivity makes this the active company.
                putExtra("COMPANY_ID", companyId)
                // Together these flags clear any existing task before SplashActivity starts, so
                // the shortcut always starts from a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            val pinShortcutInfo = ShortcutInfoCompat.Builder(context, "company_$companyId")
                .setShortLabel(companyName)
                .setLongLabel(companyName)
                .setIcon(IconCompat.createWithBitmap(logoBitmap))
                .setIntent(shortcutIntent)
                .build()

            // The returned boolean is ignored and no callback is passed, so this call does not
            // learn whether the user accepted.
            ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, null)
        } else {
            Toast.makeText(context, "Home screen shortcuts are not supported on this device.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks if a shortcut for the given company ID is already pinned on the home screen.
     */


    fun isShortcutPinned(context: Context, companyId: String): Boolean {
        // The platform ShortcutManager exists only from API 26, so older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            val pinnedShortcuts = shortcutManager.pinnedShortcuts
            // For example, company id "42" matches only a pinned shortcut with id "company_42".
            return pinnedShortcuts.any { it.id == "company_$companyId" }
        }
        return false
    }
}
