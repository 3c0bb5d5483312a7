/*
 * Robolectric tests of the incidents list, its create and edit dialog and the chat for one
 * incident. Most tests sign in, start MainActivity and open the incidents screen from the drawer,
 * then wait until titles() reads a non-empty list from the IncidentsAdapter or the empty text
 * shows. One test instead adds IncidentsFragment to a bare AppCompatActivity so it can attach its
 * own NavController. The activity and the current dialog live in lateinit fields, so openIncidents
 * or openIncidentsOutsideTheGraph must run before view(), row() or titles(), and openForm must run
 * before field(), pickEmployee() or save(). Assertions check both the screen and the server store,
 * and tests that change stored records restore them in a finally block.
 */
package com.example.prpromobile.ui.incidents

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.signIn
import com.example.prpromobile.ui.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class IncidentsTest {
    /**
     * A getter, so every read asks TestServer.server for its store afresh.
     */
    private val store get() = TestServer.server.store()
    private lateinit var main: AppCompatActivity
    private lateinit var form: AlertDialog

    @Before
    fun setUp() {
        TestServer.server
        // Grants POST_NOTIFICATIONS to the application before any screen starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = TestServer.server.clearOverrides()

    private fun signIn(type: String, login: String, password: String) {
        // Fixes the company to C001, matching the store.incidentsOf("C001") checks; the fully
        // qualified name calls the shared helper rather than this method itself.
        com.example.prpromobile.signIn(type, login, password, "C001")
    }

    /** Signs in for real, opens the main screen and the incidents screen from the drawer. */
    private fun openIncidents(type: String, login: String, password: String) {
        signIn(type, login, password)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { UserProfile.initialData.value != null }
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_incidents, 0)
        // An empty result is also a loaded state, so the wait ends on either non-empty titles or a
        // visible empty-incidents text.
        idleUntil { titles().isNotEmpty() || main.findViewById<View>(R.id.text_view_empty_incidents)?.isVisible == true }
    }

    /** The incidents screen in a bare activity, so a test can give it its own NavController. */
    private fun openIncidentsOutsideTheGraph() {
        signIn("User", "user@example.com", "secret")
        main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views exist before the wait begins.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, IncidentsFragment()).commitNow()
        idleUntil { titles().isNotEmpty() }
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)

    /**
     * Reads the adapter's currentList rather than laid-out children, so rows off screen count too;
     * a missing list or adapter yields an empty list.
     */
    private fun titles(): List<String> =
        (main.findViewById<RecyclerView>(R.id.recycler_view_incidents)?.adapter as IncidentsAdapter?)
            ?.currentList?.map { it.title } ?: emptyList()

    private fun row(title: String): View {
        val list = view<RecyclerView>(R.id.recycler_view_incidents)
        // A title not in the list gives index -1, and a row not yet bound gives no holder; either
        // way the !! throws.
        return list.findViewHolderForAdapterPosition(titles().indexOf(title))!!.itemView
    }

    /** Taps (or long-presses) what opens the incident dialog and keeps that dialog. */
    private fun openForm(tap: () -> Unit) {
        tap()
        // The dialog is taken as the latest one straight after tap(), with no wait, so the tap
        // must show it synchronously.
        form = ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Looks inside the kept dialog; !! throws if the dialog has no view with that id.
     */
    private fun <T : View> field(id: Int): T = form.findViewById(id)!!

    private fun pickEmployee(name: String) {
        val act = field<AutoCompleteTextView>(R.id.act_employee)
        // Waits for suggestions, opens the dropdown and reads the popup's ListView through the
        // private mPopup field. It then waits until every entry has a child view and clicks the
        // one whose text equals name; first() throws if none matches.
        idleUntil { (act.adapter?.count ?: 0) > 0 }
        act.showDropDown()
        val list = ReflectionHelpers.getField<ListPopupWindow>(act, "mPopup").listView!!
        idleUntil { list.childCount == list.count }
        val i = (0 until list.count).first { list.getItemAtPosition(it).toString() == name }
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i))
    }

    private fun save() {
        field<View>(R.id.btn_save).performClick()
        // Any toast ends the wait, so a caller that expects a fresh message must reset earlier
        // toasts first, as the edit step does.
        idleUntil { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun userCreatesEditsAndChats() {
        openIncidents("User", "user@example.com", "secret")
        openForm { view<View>(R.id.fab_add_incident).performClick() }
        assertEquals("Create Incident", field<TextView>(R.id.tv_dialog_title).text)
        field<EditText>(R.id.et_title).setText("Spill in aisle 3")
        field<EditText>(R.id.et_description).setText("Oil on the floor by the tills.")
        // Tapping the date field opens a DatePickerDialog; updateDate takes a zero-based month, so
        // the stored date's month is one more than the value passed.
        field<View>(R.id.et_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pickEmployee("Emma Employee")
        // Turns feedback on, which the stored incident's requiresEmployeeFeedback must then
        // reflect.
        field<SwitchMaterial>(R.id.switch_feedback).isChecked = true
        save()
        assertEquals("Incident saved successfully.", ShadowToast.getTextOfLatestToast())
        idleUntil { "Spill in aisle 3" in titles() }
        assertFalse(form.isShowing)
        // The new incident is expected as the last one in the company's list in the store.
        val created = store.incidentsOf("C001").last()
        assertEquals(listOf("E100", "2026-12-15", true), listOf(created.employeeId, created.date, created.requiresEmployeeFeedback))

        // Editing without picking an employee keeps the one the incident has.
        ShadowToast.reset()
        openForm { row("Spill in aisle 3").performLongClick() }
        assertEquals("Edit Incident Details", field<TextView>(R.id.tv_dialog_title).text)
        assertEquals("2026-12-15", field<EditText>(R.id.et_date).text.toString())
        field<EditText>(R.id.et_title).setText("Oil spill in aisle 3")
        save()
        idleUntil { "Oil spill in aisle 3" in titles() }
        // created is the store's own object, so it shows the new title while the employee stays
        // the one it had.
        assertEquals(listOf("Oil spill in aisle 3", "E100"), listOf(created.title, created.employeeId))

        row("Oil spill in aisle 3").performClick()
        // A plain tap opens the chat; a new incident has no messages, so the visible empty-chat
        // text marks the loaded state.
        idleUntil { main.findViewById<TextView>(R.id.text_view_empty_chat)?.visibility == View.VISIBLE }
        assertEquals("Oil on the floor by the tills.", view<TextView>(R.id.text_view_header_description).text)
        view<EditText>(R.id.edit_text_feedback).setText("Please put a cone there.")
        view<View>(R.id.button_send_feedback).performClick()
        val chat = view<RecyclerView>(R.id.recycler_view_chat)
        idleUntil { chat.adapter!!.itemCount == 1 && chat.visibility == View.VISIBLE }
        assertEquals("Please put a cone there.", created.messages.single().message)
        // The input is cleared after a successful send.
        assertEquals("", view<EditText>(R.id.edit_text_feedback).text.toString())
    }

    @Test
    fun employeeSeesOwnIncidentsAndAResolvedChatIsClosed() {
        openIncidents("Employee", "E100", "1234")
        // An employee sees only incidents assigned to them and gets no add button.
        assertTrue(titles().containsAll(listOf("Late for shift", "Broken freezer door")))
        assertFalse("Forklift near miss" in titles())
        assertEquals(View.GONE, view<View>(R.id.fab_add_incident).visibility)

        row("Broken freezer door").performClick()
        val chat = { main.findViewById<RecyclerView>(R.id.recycler_view_chat) }
        // The resolved incident still shows its two earlier messages, but the input and send
        // button are disabled and the hint explains why.
        idleUntil { chat()?.adapter?.itemCount == 2 }
        val input = view<EditText>(R.id.edit_text_feedback)
        assertFalse(input.isEnabled || view<View>(R.id.button_send_feedback).isEnabled)
        assertEquals("This incident has been resolved.", input.hint)
    }

    @Test
    fun pullToRefreshShowsWhatWasAddressedMeanwhile() {
        openIncidents("Employee", "E101", "2345")
        val empty = view<TextView>(R.id.text_view_empty_incidents)
        assertEquals("No incidents found.", empty.text)

        val forklift = store.incidentsOf("C001").first { it.id == "INC-1003" }
        // Assigns another incident to this employee directly in the store, so only a fresh load
        // can show it.
        forklift.employeeId = "E101"
        try {
            val refresh = view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // There is no swipe gesture here, so the listener is read through reflection and
            // called directly.
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
            idleUntil { titles() == listOf("Forklift near miss") }
            assertEquals(View.GONE, empty.visibility)
        } finally {
            // Clears the assignment again even if the refresh check fails.
            forklift.employeeId = null
        }
    }

    @Test
    fun blankFieldIsRefused() {
        openIncidents("User", "user@example.com", "secret")
        // The count before the attempt shows that the refused save added nothing.
        val before = store.incidentsOf("C001").size
        openForm { view<View>(R.id.fab_add_incident).performClick() }
        // Only the title is filled, leaving the description and the other fields blank.
        field<EditText>(R.id.et_title).setText("No description")
        save()
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)
        assertEquals(before, store.incidentsOf("C001").size)
    }

    @Test
    fun failedSaveKeepsTheDialogOpen() {
        // PUT on any incident id answers 500; it is set before the screen opens so the first edit
        // save fails.
        TestServer.server.override("PUT", "/api/mobile/incidents/{incidentId}", 500, mapOf("Message" to "Server down"))
        openIncidents("User", "user@example.com", "secret")
        openForm { row("Late for shift").performLongClick() }
        field<EditText>(R.id.et_title).setText("Late again")
        save()
        assertEquals("Failed to save: 500", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)
        assertEquals("Late again", field<EditText>(R.id.et_title).text.toString())
        // Waits for the list's refresh indicator to stop before checking that the stored title did
        // not change.
        idleUntil { !view<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        assertEquals("Late for shift", store.incidentsOf("C001").first { it.id == "INC-1002" }.title)
    }

    @Test
    fun tapFallsBackToTheActionIdWhenTheDirectionsFail() {
        openIncidentsOutsideTheGraph()
        var opened: Pair<Int, Bundle?>? = null
        // Navigation by directions throws while the id-based overload records its arguments, so
        // the row tap must fall back to the action id with incidentId in the Bundle.
        val controller = object : NavController(main) {
            override fun navigate(directions: NavDirections) = throw IllegalArgumentException("no such action")
            override fun navigate(resId: Int, args: Bundle?) { opened = resId to args }
        }
        // Sets the controller on the parent of the swipe layout, where a lookup walking up from a
        // row's view finds it.
        Navigation.setViewNavController(view<View>(R.id.swipeRefreshLayout).parent as View, controller)
        row("Late for shift").performClick()
        assertEquals(R.id.action_nav_incidents_to_nav_incident_chat, opened!!.first)
        assertEquals("INC-1002", opened!!.second!!.getString("incidentId"))
    }
}
