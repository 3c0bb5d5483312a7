/*
 * Runs the leave screens end to end in Robolectric against TestServer's API server and the data it
 * serves. Each test signs in with signIn, starts MainActivity, waits for UserProfile.initialData
 * and navigates to a destination. It then compares rows, each the joined texts of one attached
 * list child. Overrides make chosen endpoints answer 500, and they are removed after every test
 * because the server is shared by the whole JVM. The names, balances and dates asserted come from
 * the server's seeded data.
 */
package com.example.prpromobile.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeaveTest {

    @After
    fun clearOverrides() = TestServer.server.clearOverrides()

    /** Signs in on the stand-in as LoginActivity does and opens the main screen on [destination]. */
    private fun open(type: String, login: String, password: String, companyId: String, destination: Int): MainActivity {
        // Reading TestServer.server starts the server and sets its base URL property before
        // RetrofitClient is first used.
        TestServer.server
        // Clears what is left in UserProfile from an earlier open in the same test before the new
        // session is stored.
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
        signIn(type, login, password, companyId)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigation waits until the profile has arrived for the new MainActivity.
        idleUntil { UserProfile.initialData.value != null }
        main.nav().navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** The texts of each row shown in the list, joined by spaces. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        texts(list.getChildAt(i)).joinToString(" ")
    }

    /**
     * Unlike the launcher's version, this keeps hidden and empty texts, so a row's joined string
     * can carry extra spaces or hidden labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(list: RecyclerView, text: String) {
        // If no row contains text, indexOfFirst gives -1, getChildAt returns null and the click
        // throws, which fails the test.
        list.getChildAt(rows(list).indexOfFirst { text in it }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list of tab [position] in the leave management screen, once it has loaded. */
    private fun page(main: MainActivity, position: Int): RecyclerView {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // The host's primary navigation fragment is the current destination's fragment, which owns
        // the ViewPager2.
        val history = host.childFragmentManager.primaryNavigationFragment!!
        history.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // is the position.
        val list = history.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view_leave_list)
        // Waits for at least one row, so a tab that stays empty times out here.
        idleUntil { list.childCount > 0 }
        return list
    }

    private fun pickDate(main: MainActivity, field: Int, year: Int, month: Int, day: Int) {
        main.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 11 here is passed as 10, which is November.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEmployeeSeesBalancesAndAppliesForLeave() {
        val main = open("Employee", "E100", "1234", "C001", R.id.nav_leave)
        val balances = main.findViewById<RecyclerView>(R.id.recycler_view_leave_balances)
        // Three leave types are listed, and they arrive asynchronously.
        idleUntil { balances.childCount == 3 }
        // Index 1 is the second balance row.
        assertEquals("Sick Leave 9.0 available 1.0 used", rows(balances)[1])

        main.findViewById<View>(R.id.button_apply_for_leave).performClick()
        idleUntil { main.findViewById<Spinner>(R.id.spinner_leave_type)?.adapter?.count == 3 }
        main.findViewById<Spinner>(R.id.spinner_leave_type).setSelection(1)
        pickDate(main, R.id.edit_text_start_date, 2025, 11, 3)
        // 3 to 5 November counts both ends, which gives the 3.0 days asserted below.
        pickDate(main, R.id.edit_text_end_date, 2025, 11, 5)
        main.findViewById<EditText>(R.id.edit_text_reason).setText("Dentist")
        main.findViewById<View>(R.id.button_submit_application).performClick()

        // A successful submission returns to the leave screen, where the toast and the updated
        // history are checked.
        idleUntil { main.nav().currentDestination?.id == R.id.nav_leave }
        assertEquals(main.getString(R.string.application_submitted), ShadowToast.getTextOfLatestToast())
        val history = main.findViewById<RecyclerView>(R.id.recycler_view_leave_history)
        // Waits until the new request is the top row of the history.
        idleUntil { rows(history).firstOrNull()?.contains("Sick Leave") == true }
        assertEquals("Emma Employee - Sick Leave 03 Nov - 05 Nov 3.0 days Pending", rows(history)[0])
    }

    @Test
    fun aUserApprovesAndRejectsButNotTheirOwnRequest() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.leaveHistoryFragment)
        val pending = page(main, 0)
        // Tab 0 lists only requests that are still pending.
        assertTrue(rows(pending).all { it.endsWith("Pending") })

        tap(pending, "Uma User")
        // Tapping the signed-in user's own request opens a refusal message instead of the approve
        // and reject dialog.
        assertEquals("You cannot approve or reject your own leave request. Please ask another manager to handle this.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        tap(pending, "Eric Evans - Annual Leave")
        // The negative button rejects the request, which removes it from the pending tab and shows
        // "Leave Rejected".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { rows(pending).none { "Eric Evans" in it } }
        assertEquals("Leave Rejected", ShadowToast.getTextOfLatestToast())
        tap(pending, "Emma Employee - Family Responsibility")
        // The positive button approves the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { rows(pending).none { "Family Responsibility" in it } }

        // Tab 1 lists the resolved requests with their final status.
        val resolved = rows(page(main, 1))
        assertTrue(resolved.contains("Emma Employee - Family Responsibility 02 Oct - 02 Oct 1.0 days Approved"))
        assertTrue(resolved.contains("Eric Evans - Annual Leave 15 Sep - 19 Sep 5.0 days Rejected"))

        // Signs in again as the employee in the same test, so the approval made above shows up in
        // her balance.
        val emma = open("Employee", "E100", "1234", "C001", R.id.nav_leave)
        val balances = emma.findViewById<RecyclerView>(R.id.recycler_view_leave_balances)
        idleUntil { balances.childCount == 3 }
        // The approved one-day request now counts as 1.0 used for the third leave type.
        assertEquals("Family Responsibility 2.0 available 1.0 used", rows(balances)[2])
    }

    @Test
    fun aUserOnTheLeaveScreenSeesNoApplyButtonOrBalances() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.nav_leave)
        val history = main.findViewById<RecyclerView>(R.id.recycler_view_leave_history)
        idleUntil { history.childCount > 0 }
        // A User role gets the history only: the apply button, the balance title and the balance
        // list are all hidden.
        listOf(R.id.button_apply_for_leave, R.id.tvBalancesTitle, R.id.recycler_view_leave_balances)
            .forEach { assertEquals(View.GONE, main.findViewById<View>(it).visibility) }
    }

    @Test
    fun aFailedBalanceRequestStillLoadsTheHistory() {
        // Only the balances endpoint fails, which shows the history loads independently of it.
        TestServer.server.override("GET", "/api/mobile/leave/balances", 500, mapOf("Message" to "down"))
        val main = open("Employee", "E100", "1234", "C001", R.id.nav_leave)
        val history = main.findViewById<RecyclerView>(R.id.recycler_view_leave_history)
        idleUntil { history.childCount > 0 }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error loading balances: 500"))
        // The failed request leaves the balance list without rows.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recycler_view_leave_balances).childCount)
    }

    @Test
    fun aFailedActionKeepsTheRequestPending() {
        // Approve and reject both fail with 500; company C002 has its own pending requests.
        TestServer.server.override("POST", "/api/mobile/leave/action", 500, mapOf("Message" to "down"))
        val main = open("User", "user@example.com", "secret", "C002", R.id.leaveHistoryFragment)
        val pending = page(main, 0)
        tap(pending, "Bella Brown")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Action failed" }
        // After the failure the request stays in the pending tab.
        assertTrue(rows(pending).any { "Bella Brown" in it })
    }
}
