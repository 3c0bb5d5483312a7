/*
 * Robolectric tests of the payroll and stock-take screens, signed in as the User account on
 * company C001. signIn() logs in through RetrofitClient.instance, copies the reply into
 * AppPreferences, starts MainActivity and waits for UserProfile.initialData. Each test then opens
 * a list from the drawer with open() and reads every row as the visible texts of its views,
 * skipping EditTexts. Dialog tests type into AutoCompleteTextViews and tap the single suggestion
 * with pick(). Several checks call the same api afterwards to confirm what the server holds, and
 * the stock-take test writes the original counts back in finally.
 */
package com.example.prpromobile.ui.payroll

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.LoginRequest
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.StockTakeItem
import com.example.prpromobile.data.StockTakeSubmission
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.ui.MainActivity
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import org.robolectric.util.ReflectionHelpers

/** Timesheets, payroll reports, breakages / other income / other deductions and stock take, as the User. */
@RunWith(RobolectricTestRunner::class)
class PayrollScreensTest {
    /**
     * Touching TestServer.server comes before RetrofitClient.instance is read; let discards the
     * server and keeps the client.
     */
    private val api = TestServer.server.let { RetrofitClient.instance }
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
        // Logs in directly through the api with an empty company argument, then stores token, user
        // type, company and companies so MainActivity starts already signed in.
        val login = runBlocking { api.login(LoginRequest("user@example.com", "secret", "", "User")) }.body()!!
        AppPreferences.userType = "User"
        AppPreferences.jwtToken = login.token
        AppPreferences.companyId = "C001"
        AppPreferences.availableCompanies = login.availableCompanies
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { UserProfile.initialData.value != null }
    }

    /** Taps the drawer item and waits for the rows of the list it opens. */
    private fun open(item: Int, list: Int): RecyclerView {
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // Fails early if the drawer item is hidden for this user type.
        assertTrue(menu.findItem(item).isVisible)
        menu.performIdentifierAction(item, 0)
        // Waits for at least one bound row, so open() suits only lists expected to have data.
        idleUntil { (main.findViewById<RecyclerView>(list)?.childCount ?: 0) > 0 }
        return main.findViewById(list)
    }

    /**
     * EditTexts are skipped so typed values such as stock counts stay out of the rows; ViewGroups
     * are walked depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each row becomes its texts joined by a space, for example name, date, check-in, check-out
     * and duration for a timesheet.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }

    private fun toast(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Returns whatever toast is latest; a test that expects a second message resets toasts
        // before it.
        return ShadowToast.getTextOfLatestToast()
    }

    /** Types into a dropdown and taps the single suggestion, as a user would. */
    private fun pick(field: AutoCompleteTextView, typed: String) {
        // Focus comes before the text is set, as for a user typing. The wait for exactly one match
        // means typed must narrow the list to a single suggestion, and the click goes to position
        // 0 of the popup read through mPopup.
        idleUntil { field.adapter != null }
        field.requestFocus()
        field.setText(typed)
        idleUntil { field.adapter.count == 1 }
        field.showDropDown()
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        idleUntil { list.childCount == 1 }
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    private fun addDialog(): Dialog {
        main.findViewById<View>(R.id.fabAdd).performClick()
        // Returns the dialog the add button opened, taken without a wait.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun timesheetsShowCheckInsCheckOutsAndDurations() {
        val rv = open(R.id.nav_timesheets, R.id.recyclerViewTimesheets)
        // A check-in without a check-out shows --:-- and a duration of 00:00.
        assertEquals(listOf(
            "Emma Employee 2025-06-03 07:45 --:-- 00:00",
            "Eric Evans 2025-06-02 09:15 17:00 07:45",
            "Emma Employee 2025-06-02 08:00 16:30 08:30"), rows(rv))
    }

    @Test
    fun payrollReportsShowGrossTaxAndNetPerEmployeeAndPeriod() {
        val rv = open(R.id.nav_payroll_reports, R.id.recyclerViewPayroll)
        assertEquals(listOf(
            "Emma Employee 2025-05 Gross 3200.00 Tax 480.00 Net 2590.00",
            "Eric Evans 2025-05 Gross 2800.00 Tax 390.00 Net 2344.50",
            "Emma Employee 2025-04 Gross 3150.00 Tax 470.00 Net 2550.00"), rows(rv))
    }

    @Test
    fun otherIncomeIsAddedForAPickedEmployee() {
        val rv = open(R.id.nav_other_income, R.id.recyclerViewAdHoc)
        // Other income, breakages and other deductions share the recyclerViewAdHoc list, so the
        // action bar title is what identifies this screen.
        assertEquals("Other Income", main.supportActionBar!!.title)
        val dialog = addDialog()
        pick(dialog.findViewById(R.id.actEmployee), "Emm")
        dialog.findViewById<EditText>(R.id.etItemName).setText("Night shift")
        dialog.findViewById<EditText>(R.id.etAmount).setText("80")
        // The date field comes prefilled; its value is read so the expected row can include it.
        val date = dialog.findViewById<EditText>(R.id.etDate).text.toString()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Item added successfully", toast())
        assertFalse(dialog.isShowing)
        // The typed amount 80 appears as 80.00 in the new row.
        idleUntil { rows(rv).contains("Emma Employee Night shift $date 80.00") }
    }

    @Test
    fun searchMatchesEmployeeOrItem() {
        val rv = open(R.id.nav_breakages, R.id.recyclerViewAdHoc)
        val search = main.findViewById<SearchView>(R.id.searchView)
        // With submit false the query filters as it changes; the lower-case query still finds
        // capitalised names, so matching ignores case.
        search.setQuery("eric", false)
        idleUntil { rows(rv).all { it.startsWith("Eric Evans") } }
        search.setQuery("tray", false)
        idleUntil { rows(rv).isNotEmpty() && rows(rv).all { "Serving Tray" in it } }
        // A query matching nothing leaves no rows and shows the empty text.
        search.setQuery("nobody", false)
        idleUntil { rv.childCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.textViewEmpty).visibility)
    }

    @Test
    fun saveIsRefusedWithoutAnEmployeeOrAnAmount() {
        val rv = open(R.id.nav_other_deductions, R.id.recyclerViewAdHoc)
        val before = rows(rv)
        val dialog = addDialog()
        dialog.findViewById<EditText>(R.id.etItemName).setText("Parking")
        dialog.findViewById<EditText>(R.id.etAmount).setText("15")
        // The full name typed without choosing a suggestion is refused, so only a picked employee
        // counts.
        dialog.findViewById<AutoCompleteTextView>(R.id.actEmployee).setText("Emma Employee")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please fill all fields correctly", toast())
        ShadowToast.reset()
        pick(dialog.findViewById(R.id.actEmployee), "Emm")
        // The second attempt has an employee picked but a blank amount.
        dialog.findViewById<EditText>(R.id.etAmount).setText("")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please fill all fields correctly", toast())
        assertTrue(dialog.isShowing)
        assertEquals(before, rows(rv))
        // The server still holds two deductions, so neither attempt reached it.
        assertEquals(2, runBlocking { api.getOtherDeductions("C001") }.body()!!.size)
    }

    @Test
    fun breakageAmountIsTheItemsCostAlsoWhereDecimalsTakeAComma() {
        val locale = Locale.getDefault()
        // The default locale is JVM-wide, so it is put back in finally; under GERMANY the row
        // shows the amount as 2,50 while the amount field still reads 2.50.
        Locale.setDefault(Locale.GERMANY)
        try {
            val rv = open(R.id.nav_breakages, R.id.recyclerViewAdHoc)
            val dialog = addDialog()
            val amount = dialog.findViewById<EditText>(R.id.etAmount)
            // For breakages the amount is disabled and filled from the picked item's cost.
            assertFalse(amount.isEnabled)
            pick(dialog.findViewById(R.id.actItem), "Glass")
            assertEquals("2.50", amount.text.toString())
            pick(dialog.findViewById(R.id.actEmployee), "Emm")
            dialog.findViewById<View>(R.id.btnSave).performClick()
            assertEquals("Item added successfully", toast())
            idleUntil { rows(rv).any { it.startsWith("Emma Employee Glass Jar") && it.endsWith("2,50") } }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * The current stock items from the api, compared before and after a submit.
     */
    private fun stock() = runBlocking { api.getStockItems("C001") }.body()!!

    @Test
    fun stockTakeSubmitsTheCountsThatParse() {
        val before = stock()
        val rv = open(R.id.nav_stock_take, R.id.recyclerView)
        try {
            // Rows 0 to 2 get 38, a lone dot and 24.5; the dot does not parse, so row 1 keeps its
            // earlier stock while rows 0 and 2 take 38.0 and 24.5.
            listOf("38", ".", "24.5").forEachIndexed { i, typed ->
                rv.getChildAt(i).findViewById<EditText>(R.id.etCount).apply { requestFocus(); setText(typed) }
            }
            main.findViewById<View>(R.id.btnSubmit).performClick()
            assertEquals("Stock take submitted", toast())
            assertEquals(listOf(38.0, before[1].currentStock, 24.5), stock().map { it.currentStock })
        } finally {
            // Resubmits every item's original count, so later tests start from the same stock.
            runBlocking { api.submitStockTake("C001", StockTakeSubmission(before.map { StockTakeItem(it.stockItemId, it.currentStock) })) }
        }
    }

    @Test
    fun stockTakeWithNoCountsIsRefused() {
        val before = stock()
        open(R.id.nav_stock_take, R.id.recyclerView)
        main.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting with no counts entered gets a 400 reply and leaves the stock unchanged.
        assertEquals("Submission failed: 400", toast())
        assertEquals(before, stock())
    }
}
