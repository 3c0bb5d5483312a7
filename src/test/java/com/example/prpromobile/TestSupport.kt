package com.example.prpromobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.LoginRequest
import com.example.prpromobile.data.LoginResponse
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.stub.ApiStubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The API stand-in, started once per test JVM; RetrofitClient reads its base URL on first use. */
object TestServer {
    var server: ApiStubServer = ApiStubServer.start(0).also { System.setProperty("prpro.api.baseUrl", it.baseUrl()) }
        private set

    /** Runs [block] while the stand-in is stopped, then starts it again on the same port, from the seed. */
    fun whileDown(block: () -> Unit) {
        val port = server.port()
        server.stop()
        try { block() } finally { server = ApiStubServer.start(port) }
    }
}

/** Runs [block] while the stand-in's port takes connections and answers none; what was sent meanwhile then fails or is sent again. */
fun whileUnanswered(block: () -> Unit) {
    val port = TestServer.server.port()
    TestServer.whileDown { ServerSocket(port).use { block() } }
}

/** What the main thread would crash on while [block] runs: a coroutine hands it to the thread's handler. */
fun crashesDuring(block: () -> Unit): List<Throwable> {
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    val crashes = mutableListOf<Throwable>()
    thread.setUncaughtExceptionHandler { _, e -> crashes += e }
    try { block() } finally { thread.uncaughtExceptionHandler = handler }
    return crashes
}

/** Runs the main looper for [timeMs], letting OkHttp's threads answer in between. */
fun idleFor(timeMs: Long) {
    val end = System.currentTimeMillis() + timeMs
    idleUntil(timeoutMs = timeMs + 1000) { System.currentTimeMillis() > end }
}

/** Runs the main looper until [done] holds, letting OkHttp's threads answer in between. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Waits for [from] to start an activity and creates that activity the way the system would. */
fun nextActivity(from: Activity): Activity {
    TestServer.server
    var intent: Intent? = null
    idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
    val started = intent!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(started.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, started).setup().get()
}

/** Signs in on the stand-in and stores the session as LoginActivity does; returns the login reply. */
fun signIn(type: String, login: String, password: String, companyId: String): LoginResponse {
    val reply = runBlocking {
        RetrofitClient.instance.login(LoginRequest(login, password, if (type == "Employee") companyId else "", type))
    }.body()!!
    AppPreferences.userType = type
    AppPreferences.companyId = companyId
    AppPreferences.jwtToken = reply.token
    AppPreferences.availableCompanies = reply.availableCompanies
    return reply
}
