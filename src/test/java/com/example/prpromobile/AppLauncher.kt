/*
 * Drives the app in Robolectric from SplashActivity through role selection and login against
 * TestServer's API server, and saves a picture of every screen it passes. Each pass of the launch
 * loop captures the current activity, acts on it, then waits in awaitStart for the activity it
 * starts and builds that one. The run stops at the first screen that is not splash, selection or
 * login, when a toast appears with no new activity, or when the next activity can't be created.
 * dialogs counts the shown dialogs already handled so that each is answered once, and shots
 * numbers the PNG files in order.
 */
package com.example.prpromobile

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.prpromobile.ui.LoginActivity
import com.example.prpromobile.ui.SelectionActivity
import com.example.prpromobile.ui.SplashActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Runs the app in its host (not part of `mvn test`): starts the API stand-in, launches SplashActivity
 * and goes on as a user would with -Dprpro.role, -Dprpro.login and -Dprpro.password, saving a PNG of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppLauncher {
    /**
     * Any value other than "User" signs in as an employee.
     */
    private val role = System.getProperty("prpro.role", "Employee")
    private val user = role == "User"
    /**
     * Deletes the previous run's screenshots when the test class is constructed.
     */
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var dialogs = 0

    @Test
    fun launch() {
        println("API stand-in at ${TestServer.server.baseUrl()}, role $role")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            show(activity.javaClass.simpleName, activity.window.decorView)
            when (activity) {
                is SelectionActivity -> activity.findViewById<View>(if (user) R.id.card_user else R.id.card_employee).performClick()
                is LoginActivity -> {
                    activity.findViewById<EditText>(R.id.et_email).setText(System.getProperty("prpro.login", if (user) "user@example.com" else "E100"))
                    activity.findViewById<EditText>(R.id.et_password).setText(System.getProperty("prpro.password", if (user) "secret" else "1234"))
                    show("LoginActivity-filled", activity.window.decorView)
                    activity.findViewById<View>(R.id.btn_login).performClick()
                }
                // SplashActivity falls through to the wait because it starts the next screen by
                // itself.
                !is SplashActivity -> return println("Reached ${activity.javaClass.simpleName}.")
            }
            // null when the wait ended on a toast and no activity was started, e.g. after a
            // rejected login.
            val started = awaitStart(activity) ?: return
            val type = Class.forName(started.component!!.className)
            activity = try {
                Robolectric.buildActivity(type.asSubclass(Activity::class.java), started).setup().get()
            } catch (e: Throwable) {
                // Throwable is caught so that a screen failing to build ends the run with a
                // message instead of a test failure.
                return println("Stopped: ${type.simpleName} can't be created yet ($e).")
            }
        }
    }

    /** Waits for the next activity; answers dialogs on the way (Later, the first company) and stops on a toast. */
    private fun awaitStart(from: Activity) = run {
        val toasts = ShadowToast.shownToastCount()
        // idleUntil throws if neither an activity start nor a new toast happens within 15 seconds.
        idleUntil(15000) {
            // drop(dialogs) skips dialogs that are already answered, so each dialog is handled
            // once.
            val dialog = ShadowDialog.getShownDialogs().drop(dialogs).firstOrNull { it.isShowing }
            if (dialog != null) answer(dialog)
            shadowOf(from).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts
        }
        if (ShadowToast.shownToastCount() > toasts) {
            println("Toast: ${ShadowToast.getTextOfLatestToast()}")
            show("${from.javaClass.simpleName}-after", from.window.decorView)
        }
        // Takes the started intent off the shadow's queue. It is null when only a toast ended the
        // wait.
        shadowOf(from).nextStartedActivity
    }

    private fun answer(dialog: Dialog) {
        // Recorded before clicking, so this dialog is skipped on later polls even while it is
        // still showing.
        dialogs = ShadowDialog.getShownDialogs().size
        show("dialog", dialog.window!!.decorView)
        dialog as AlertDialog
        // A list dialog gets its first item picked; any other dialog gets its negative button
        // pressed.
        if (dialog.listView?.adapter != null) dialog.listView.performItemClick(null, 0, 0)
        else dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    /** Saves view as a PNG and prints the texts it shows. */
    private fun show(name: String, view: View) {
        // Idles the main looper twenty times with 25 ms pauses, about half a second, so pending
        // layout and posted work finish before drawing.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The counter prefix keeps files in visit order, e.g. the third shot of the login screen
        // is "03-LoginActivity.png".
        val file = File(dir, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$file: ${texts(view)}")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything inside them add no text.
        view.visibility != View.VISIBLE -> emptyList()
        // Checked before the ViewGroup case so that a field shows as one "[hint: value]" entry
        // instead of its inner views' texts.
        view is TextInputLayout -> listOf("[${view.hint}: ${view.editText?.text}]")
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
