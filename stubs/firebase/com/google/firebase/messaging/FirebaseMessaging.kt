// Stand-in for FirebaseMessaging of com.google.firebase:firebase-messaging, which needs Google Play
// services and Google's push servers. It hands out one registration token made in this process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString()

    /**
     * A task already completed with the token; its listeners run on the main thread.
     */
    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val default by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = default
    }
}
