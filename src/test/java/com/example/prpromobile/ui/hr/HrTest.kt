/*
 * Robolectric tests of the HR list screens reached through MainActivity. Each test signs in, opens
 * the main activity, and reaches a list through the drawer, a TARGET_SCREEN extra or the
 * NavController. It then compares the rows, read as strings from the RecyclerView. rows() waits
 * for the loaded state and lays the list out so its children exist. openReview() taps a row's
 * action button and returns the newest dialog, and message() reads that dialog's text. Server
 * overrides are cleared after every test so a forced 500 cannot reach the next one, and the one
 * test that edits a stored review restores it in a finally block.
 */
package com.example.prpromobile.ui.hr

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.crashesDuring
import com.example.prpromobile.idleFor
import com.example.prpromobile.idleUntil
import com.example.prpromobile.signIn
import com.example.prpromobile.whileUnanswered
import com.example.prpromobile.ui.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HrTest {

    @Before
    fun clearProfile() {
        // Reading TestServer.server touches it before the profile is cleared and the looper idled;
        // the value itself is discarded.
        TestServer.server
        // Clears the shared UserProfile so initialData left by an earlier test cannot end
        // openMain's wait before this test's data arrives.
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Removes any response override a test installed, such as the 500 for the reviews endpoint set
     * in aFailedLoadOfReviewsSaysSo.
     */
    @After
    fun clearOverrides() = TestServer.server.clearOverrides()

    /** Signs in on the stand-in, stores the session as LoginActivity does and opens the main screen. */
    private fun openMain(type: String, login: String, password: String, target: String? = null): MainActivity {
        signIn(type, login, password, "C001")
        // A null target still puts the TARGET_SCREEN key in the extras, with a null value; a value
        // such as HR_TRAINING makes the activity open that list itself, as
        // anEmployeeOpensEachHrListFromANotification relies on.
        val intent = Intent().putExtra("TARGET_SCREEN", target)
        // setup() takes the activity through create, start and resume, and the wait then lasts
        // until UserProfile.initialData holds a value.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { idleUntil { UserProfile.initialData.value != null } }
    }

    /**
     * Navigates by destination id through the NavHostFragment's controller, without going through
     * the drawer.
     */
    private fun MainActivity.navigate(id: Int) =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController.navigate(id)

    /** The list's rows once loaded, each as its visible texts joined by "|". */
    private fun MainActivity.rows(): List<String> {
        // Queued main-thread work runs first, then the wait lasts until the list has an adapter
        // and the progress bar is gone, which is the loaded state.
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null && findViewById<View>(R.id.progressBar).visibility == View.GONE }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at 1080 by 5000 pixels gives the RecyclerView room to create
        // and bind its rows, since nothing else lays it out here; childCount then counts only the
        // rows that fit that height.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Only the ids a row actually contains survive mapNotNull, so one helper serves every
            // HR list: a training row yields course, date, status and score, and an incentive row
            // yields plan, period, amount and status.
            listOf(R.id.tvCourseName, R.id.tvPlanName, R.id.tvDate, R.id.tvPeriod, R.id.tvAmount, R.id.tvRating,
                R.id.tvReviewer, R.id.tvStatus, R.id.tvScore)
                .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }.joinToString("|")
        }
    }

    /**
     * Loads the rows first so the child at the index exists, taps its action button and returns
     * the dialog once it is showing; the cast throws if the newest dialog is not an AlertDialog.
     */
    private fun MainActivity.openReview(row: Int): AlertDialog {
        rows()
        findViewById<RecyclerView>(R.id.recyclerView).getChildAt(row).findViewById<View>(R.id.btnAction).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The !! throws if the dialog has no standard message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aUserAcknowledgesAReviewWithAComment() {
        // Holds the server store's own review object for U1, so the assertions and the finally
        // block see the record the screen updates; single() throws unless U1 has exactly one
        // review.
        val review = TestServer.server.store().hr("U1").reviews.single()
        try {
            val main = openMain("User", "user@example.com", "secret")
            main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_hr_reviews, 0)
            assertEquals(listOf("2024-05-20|Rating: 4.0|Reviewer: Omar Owner|Pending"), main.rows())

            val dialog = main.openReview(0)
            assertEquals("Reviewer: Omar Owner\nDate: 2024-05-20\n\nManager Comments:\nGood team lead; delegate more.\n\n" +
                "Your Comments:\n(None)", dialog.message())
            (dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Will do, thanks.")
            // The positive button submits the text placed in the dialog's custom EditText.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Waits for the confirmation toast, then for the list to show the new status.
            idleUntil { ShadowToast.getTextOfLatestToast() == "Review acknowledged" }
            idleUntil { main.rows() == listOf("2024-05-20|Rating: 4.0|Reviewer: Omar Owner|Completed") }
            // The typed comment reached the stored record itself, not just the screen.
            assertEquals("Will do, thanks.", review.employeeComments)

            val again = main.openReview(0)
            // A completed review opens without the positive button, and the message now shows the
            // saved comment in place of the none marker.
            assertEquals(View.GONE, again.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
            assertTrue(again.message().endsWith("Your Comments:\nWill do, thanks."))
        } finally {
            // Puts the shared record back even when an assertion fails, so later tests find it
            // pending and without comments.
            review.reviewStatus = "Pending"
            review.employeeComments = null
        }
    }

    @Test
    fun anEmployeeOpensEachHrListFromANotification() {
        // The fourth argument is the notification target, which opens the training list directly.
        val main = openMain("Employee", "E100", "1234", "HR_TRAINING")
        assertEquals(listOf("Food Safety Level 2|2024-03-10|Completed|Score: 92.0%",
            "Forklift Operation|Not Completed|In Progress|Score: 0.0%"), main.rows())

        // Each following list is reached through the NavController rather than the drawer.
        main.navigate(R.id.nav_hr_pips)
        assertEquals(listOf("Stock counts within 1% of the system figure|2024-07-01 - 2024-09-30|Active|Expected: Accurate monthly stock takes",
            "Arrive on time for every shift|2023-01-09 - 2023-03-31|Closed|Expected: No late check-ins"), main.rows())

        main.navigate(R.id.nav_hr_certifications)
        assertEquals(listOf("First Aid at Work|Issued: 2023-05-02  Expires: 2026-05-01|Valid|No. FA-88213",
            "Food Hygiene|Issued: 2021-02-11  Expires: 2024-02-10|Expired|No. -"), main.rows())

        main.navigate(R.id.nav_hr_incentives)
        assertEquals(listOf("Quarterly Sales Bonus|Period ending 2024-06-30|1250.50|Approved",
            "Zero Waste Award|Period ending 2024-03-31|300.00|Paid"), main.rows())

        main.navigate(R.id.nav_hr_reviews)
        assertEquals(listOf("2024-06-30|Rating: 4.5|Reviewer: Uma User|Pending",
            "2023-12-15|Rating: 3.8|Reviewer: Uma User|Completed",
            "No Date|Rating: 0.0|Reviewer: Omar Owner|Draft"), main.rows())
        // With rows present the empty text stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvEmpty).visibility)
        // Row 1 is a completed review, so its dialog shows no positive button.
        assertEquals(View.GONE, main.openReview(1).getButton(DialogInterface.BUTTON_POSITIVE).visibility)
    }

    @Test
    fun noRecordsShowTheEmptyText() {
        // This employee has no incentives, so the list loads with no rows and tvEmpty shows in
        // their place.
        val main = openMain("Employee", "E101", "2345", "HR_INCENTIVES")
        assertEquals(emptyList<String>(), main.rows())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvEmpty).visibility)
    }

    @Test
    fun leavingHrListsWhileTheyLoadLeavesTheAppRunning() {
        val main = openMain("Employee", "E100", "1234")
        // Navigates away from each HR list right after it opens; the result of crashesDuring must
        // be an empty list of throwables, and no toast may appear.
        val crashes = crashesDuring {
            whileUnanswered {
                main.navigate(R.id.nav_hr_training)
                shadowOf(Looper.getMainLooper()).idle()
                main.navigate(R.id.nav_hr_reviews)
                shadowOf(Looper.getMainLooper()).idle()
                main.navigate(R.id.nav_dashboard)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Gives the looper time after the navigation block, before the crashes are collected.
            idleFor(1000)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedLoadOfReviewsSaysSo() {
        // GET on the reviews endpoint answers 500 with a message body until clearOverrides runs
        // after the test.
        TestServer.server.override("GET", "/api/mobile/hr/reviews", 500, mapOf("Message" to "down"))
        // HR_PERFORMANCE opens the reviews list at once, so its load meets the 500.
        val main = openMain("Employee", "E100", "1234", "HR_PERFORMANCE")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Error loading reviews" }
        // rows() is not used here because it waits for an adapter that never arrives; after the
        // error the progress bar is hidden and the list stays without an adapter.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar).visibility)
        assertNull(main.findViewById<RecyclerView>(R.id.recyclerView).adapter)
    }
}
