package com.example.prpromobile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.data.VersionResponse
import kotlinx.coroutines.launch

/**
 * Launcher screen: shows the app version, offers a newer build when the server names one, then
 * routes on what is stored.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.text_version).text = "Version ${packageInfo.versionName}"
        val currentVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.checkUpdate()
                val version = response.body()
                if (response.isSuccessful && version != null && version.versionCode > currentVersionCode) {
                    showUpdateDialog(version)
                    return@launch
                }
            } catch (e: Exception) {
                // A failed check just routes
            }
            route()
        }
    }

    private fun showUpdateDialog(version: VersionResponse) {
        AlertDialog.Builder(this)
            .setTitle("Update available")
            .setMessage("Version ${version.versionName} can be downloaded.")
            .setPositiveButton("Download") { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)))
                route()
            }
            .setNegativeButton("Later") { _, _ -> route() }
            .setCancelable(false)
            .show()
    }

    private fun route() {
        // A company shortcut opens the app on its company, as switching company does.
        intent.getStringExtra("COMPANY_ID")?.let { AppPreferences.companyId = it; UserProfile.clear() }
        val target = when {
            AppPreferences.userType.isNullOrEmpty() -> SelectionActivity::class.java
            AppPreferences.jwtToken.isNullOrEmpty() -> LoginActivity::class.java
            else -> MainActivity::class.java
        }
        // The launch intent's extras (a notification's TARGET_SCREEN) go on to the routed screen.
        startActivity(Intent(this, target).putExtras(intent))
        finish()
    }
}
