/*
 * Holds the one required incidentId string for the incident chat screen and converts it to and
 * from a Bundle and a SavedStateHandle under the key "incidentId". Both readers apply the same
 * rule: the key must be present and its value non-null, or an IllegalArgumentException is thrown.
 * As a result, every instance built through them holds a real string, and writing then reading
 * back gives an equal object.
 */
package com.example.prpromobile.ui.incidents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class IncidentChatFragmentArgs(
    val incidentId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("incidentId", this.incidentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["incidentId"] = this.incidentId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncidentChatFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = IncidentChatFragmentArgs::class.java.classLoader
            val __incidentId : String?
            if (bundle.containsKey("incidentId")) {
                __incidentId = bundle.getString("incidentId")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different error messages.
                if (__incidentId == null) {
                    throw IllegalArgumentException("Argument \"incidentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"incidentId\" is missing and does not have an android:defaultValue")
            }
            return IncidentChatFragmentArgs(__incidentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IncidentChatFragmentArgs {
            val __incidentId : String?
            if (savedStateHandle.contains("incidentId")) {
                __incidentId = savedStateHandle["incidentId"]
                if (__incidentId == null) {
                    throw IllegalArgumentException("Argument \"incidentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"incidentId\" is missing and does not have an android:defaultValue")
            }
            return IncidentChatFragmentArgs(__incidentId)
        }
    }
}
