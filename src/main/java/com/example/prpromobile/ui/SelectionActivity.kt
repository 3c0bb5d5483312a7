/*
 * Shows two cards and, on a tap, records the matching role in AppPreferences before moving on to
 * LoginActivity.
 */
package com.example.prpromobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences

/**
 * Stores the chosen role ("Employee" or "User"), which decides how LoginActivity signs in.
 */
class SelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)

        findViewById<View>(R.id.card_employee).setOnClickListener { select("Employee") }
        findViewById<View>(R.id.card_user).setOnClickListener { select("User") }
    }

    /**
     * The role is stored before LoginActivity starts so that screen can read it. finish removes
     * this screen, so Back from login does not return here.
     */
    private fun select(userType: String) {
        AppPreferences.userType = userType
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
