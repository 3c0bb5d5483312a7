/*
 * Sets up AppPreferences with the Application itself when the process starts, before any screen
 * opens.
 */
package com.example.prpromobile

import android.app.Application
import com.example.prpromobile.data.AppPreferences

class PRProApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
    }
}
