/*
 * Keeps session and settings values in one private SharedPreferences file, exposed as properties
 * that read on every get and write on every set. init must run before any property is touched,
 * because the backing field is lateinit and an early access throws. AuthInterceptor reads jwtToken
 * here on each request, so a change takes effect on the next call.
 */
package com.example.prpromobile.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object AppPreferences {
    private const val NAME = "PRPro_Prefs"
    private const val MODE = Context.MODE_PRIVATE
    private lateinit var preferences: SharedPreferences
    private val gson = Gson()

    private const val KEY_USER_TYPE = "user_type"
    private const val KEY_COMPANY_ID = "company_id"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_JWT_TOKEN = "jwt_token"
    private const val KEY_FCM_TOKEN = "fcm_token"
    private const val KEY_AVAILABLE_COMPANIES = "available_companies"

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * This private overload takes a lambda and is distinct from the platform's no-argument edit().
     * apply() updates memory at once and writes to disk in the background, so write failures are
     * not reported.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Assigning null to any of these String properties removes the key, because putString with a
     * null value acts as remove.
     */
    var userType: String?
        get() = preferences.getString(KEY_USER_TYPE, null)
        set(value) = preferences.edit { it.putString(KEY_USER_TYPE, value) }

    var companyId: String?
        get() = preferences.getString(KEY_COMPANY_ID, null)
        set(value) = preferences.edit { it.putString(KEY_COMPANY_ID, value) }

    var userId: String?
        get() = preferences.getString(KEY_USER_ID, null)
        set(value) = preferences.edit { it.putString(KEY_USER_ID, value) }

    var jwtToken: String?
        get() = preferences.getString(KEY_JWT_TOKEN, null)
        set(value) = preferences.edit { it.putString(KEY_JWT_TOKEN, value) }

    var fcmToken: String?
        get() = preferences.getString(KEY_FCM_TOKEN, null)
        set(value) = preferences.edit { it.putString(KEY_FCM_TOKEN, value) }

    var availableCompanies: List<Company>?
        get() = preferences.getString(KEY_AVAILABLE_COMPANIES, null)?.let {
            // The TypeToken keeps the List<Company> element type, which erasure would otherwise
            // lose. Malformed stored JSON makes this getter throw.
            gson.fromJson(it, object : TypeToken<List<Company>>() {}.type)
        }
        set(value) = preferences.edit {
            if (value != null) it.putString(KEY_AVAILABLE_COMPANIES, gson.toJson(value))
            else it.remove(KEY_AVAILABLE_COMPANIES)
        }

    /**
     * Drops only the user id and token; user type, company id, FCM token and the company list
     * remain.
     */
    fun clearSession() {
        preferences.edit {
            it.remove(KEY_USER_ID)
            it.remove(KEY_JWT_TOKEN)
        }
    }

    /**
     * Wipes every key in the file, not just the session ones.
     */
    fun clear() {
        preferences.edit { it.clear() }
    }
}
