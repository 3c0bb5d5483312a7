/*
 * Drives the payslip list and PDF viewer, the document list and the page scanner through
 * MainActivity's drawer against TestServer. Each test signs in, opens one screen, checks what the
 * rows show, then acts on a row or a button. The test then checks toasts, MediaStore inserts,
 * bytes written to a registered output stream, or the server's store. The helper open resets
 * UserProfile before building MainActivity, so its wait ends on that activity's own profile. The
 * rows and row helpers wait for the RecyclerView to bind before reading it. tearDown removes
 * server overrides and D2's access grant, so every test starts from the seeded data.
 */
package com.example.prpromobile.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.prpromobile.R
import com.example.prpromobile.TestServer
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.idleUntil
import com.example.prpromobile.signIn
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Payslips, documents and the scanner in MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaperworkTest {

    @Before
    fun setUp() {
        // The bare read of TestServer.server is kept only for its side effect of initializing that
        // property; the value is discarded.
        TestServer.server
        // Notification permission is granted before any MainActivity is built, as in
        // MainScreenTest.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        TestServer.server.clearOverrides()
        // userGivesAccessAndDownloadsADocument turns on D2's access in the store; resetting it
        // keeps E100's list at the single contract that employeeSeesNoAccessSwitch expects.
        TestServer.server.store().document("D2").giveEmployeeAccess = false
    }

    /** Signs in on the stand-in, opens MainActivity and taps the drawer item [item]. */
    private fun open(type: String, login: String, password: String, companyId: String, item: Int): MainActivity {
        signIn(type, login, password, companyId)
        // Clearing after signIn makes the wait below end only on this MainActivity's profile, even
        // when a test calls open twice.
        UserProfile.clear()
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { UserProfile.initialData.value != null }
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun Activity.rows(list: Int, text: Int): List<String> {
        val rv = findViewById<RecyclerView>(list)
        // Waits until every adapter item has a laid-out child; rows off screen would keep
        // childCount below itemCount, and an adapter that is still null makes the check throw.
        idleUntil { rv.adapter!!.itemCount > 0 && rv.childCount == rv.adapter!!.itemCount }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    private fun Activity.row(list: Int, position: Int): View {
        val rv = findViewById<RecyclerView>(list)
        // findViewHolderForAdapterPosition stays null until that row is bound and laid out, so the
        // wait also covers data still loading.
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits for the latest toast to match exactly; a later toast with other text keeps it waiting.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun employeeOpensAPayslipSavesItAndGoesBack() {
        val main = open("Employee", "E100", "1234", "C001", R.id.nav_payslips)
        // E100 has three payslips, listed newest first.
        idleUntil { main.findViewById<RecyclerView>(R.id.recyclerViewPayslips).adapter!!.itemCount == 3 }
        assertEquals(listOf("January 2025", "December 2024", "November 2024"), main.rows(R.id.recyclerViewPayslips, R.id.tvDate))

        // Position 1 is December 2024, so the viewer and the saved PDF below belong to that month.
        main.row(R.id.recyclerViewPayslips, 1).performClick()
        val viewer = main.findViewById<View>(R.id.layoutPdfViewer)
        idleUntil { viewer.visibility == View.VISIBLE }
        val page = (main.findViewById<ImageView>(R.id.pdfImageView).drawable as BitmapDrawable).bitmap
        // Copies every pixel of the rendered page into one array so the dark ones can be counted.
        val pixels = IntArray(page.width * page.height).also { page.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }
        // More than 500 opaque pixels with a red channel below 96 show that the page rendered
        // visible dark content rather than a blank image; reading them relies on NATIVE graphics
        // mode.
        assertTrue(pixels.count { Color.alpha(it) > 0 && Color.red(it) < 96 } > 500)
        // The viewer keeps the download in cacheDir under a temp_payslip prefix: one such file
        // must exist while it is open and none after going back.
        val cached = { main.cacheDir.list()!!.filter { it.startsWith("temp_payslip") } }
        assertEquals(1, cached().size)

        val saved = ByteArrayOutputStream()
        // Registering an output stream on this downloads URI captures the bytes the save writes
        // there.
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("content://media/external/downloads/1"), saved)
        main.findViewById<View>(R.id.btnSavePdf).performClick()
        toast("Saved to Downloads")
        // The last MediaStore insert must place the file under Download/Payslips.
        val values = shadowOf(main.contentResolver).insertStatements.last().contentValues
        assertEquals("Download/Payslips", values.getAsString("relative_path"))
        // ISO-8859-1 maps each byte to one char, so binary PDF bytes survive for the substring
        // checks.
        val pdf = saved.toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4"))
        // The page text appears as PDF string literals in parentheses, here for December 2024 and
        // a net pay of R 22,322.88.
        assertTrue(pdf.contains("(Period:    December 2024)"))
        assertTrue(pdf.contains("(Net pay              R     22,322.88)"))

        // Back first closes the viewer, showing the list again and removing the cached file.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, viewer.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.recyclerViewPayslips).visibility)
        assertEquals(emptyList<String>(), cached())
    }

    @Test
    fun searchFiltersTheCompanysPayslips() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.nav_payslips)
        val search = main.findViewById<SearchView>(R.id.searchView)
        // A User sees all five payslips of C001.
        idleUntil { main.findViewById<RecyclerView>(R.id.recyclerViewPayslips).adapter!!.itemCount == 5 }

        // The query matches employee names regardless of case: eric finds Eric Evans's two
        // payslips.
        search.setQuery("eric", false)
        assertEquals(listOf("Eric Evans", "Eric Evans"), main.rows(R.id.recyclerViewPayslips, R.id.tvEmployeeName))
        // 2024-11 matches a period by its year-month form, although the row shows November 2024.
        search.setQuery("2024-11", false)
        assertEquals(listOf("November 2024"), main.rows(R.id.recyclerViewPayslips, R.id.tvDate))
        // A query with no match shows tvNoData; clearing the query brings all five rows back and
        // hides it again.
        search.setQuery("nobody", false)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvNoData).visibility)
        search.setQuery("", false)
        assertEquals(5, main.rows(R.id.recyclerViewPayslips, R.id.tvDate).size)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvNoData).visibility)
    }

    @Test
    fun companyWithoutPayslipsShowsTheEmptyText() {
        // C002 has no payslips, so only the empty text shows.
        val main = open("User", "user@example.com", "secret", "C002", R.id.nav_payslips)
        idleUntil { main.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerViewPayslips).visibility)
    }

    @Test
    fun aPayslipThatFailsToDownloadOrToShowIsReportedAndTheListStays() {
        val main = open("Employee", "E100", "1234", "C001", R.id.nav_payslips)
        // Every payslip download answers 500, and the toast must carry that code.
        TestServer.server.override("GET", "/api/mobile/payslips/{payslipId}", 500, mapOf("Message" to "down"))
        main.row(R.id.recyclerViewPayslips, 0).performClick()
        toast("Failed to download file (HTTP 500)")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.recyclerViewPayslips).visibility)

        // A 200 whose body is JSON rather than a PDF makes the render fail; the toast starts with
        // Error displaying PDF, and the list stays.
        TestServer.server.override("GET", "/api/mobile/payslips/{payslipId}", 200, mapOf("Message" to "not a PDF"))
        main.row(R.id.recyclerViewPayslips, 0).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast().startsWith("Error displaying PDF") }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.recyclerViewPayslips).visibility)
    }

    @Test
    fun userGivesAccessAndDownloadsADocument() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.nav_documents)
        // A User sees all three C001 documents; D2 is the disciplinary hearing in row 1.
        assertEquals(listOf("Employment contract.pdf", "Disciplinary hearing.pdf", "ID copy.pdf"),
            main.rows(R.id.recyclerViewDocuments, R.id.tvFileName))

        // Row 1's switch grants D2 to employees; the wait reads the server's store, not the switch
        // state.
        main.row(R.id.recyclerViewDocuments, 1).findViewById<View>(R.id.switchAccess).performClick()
        idleUntil { TestServer.server.store().document("D2").giveEmployeeAccess }

        val saved = ByteArrayOutputStream()
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("content://media/external/downloads/1"), saved)
        main.row(R.id.recyclerViewDocuments, 2).findViewById<View>(R.id.btnDownload).performClick()
        // Row 2, the ID copy, is saved under its own file name.
        toast("Saved ID copy.pdf to Downloads")
        val values = shadowOf(main.contentResolver).insertStatements.last().contentValues
        assertEquals("Download/Documents", values.getAsString("relative_path"))
        // PDF literal strings escape parentheses with a backslash, so the name and code appear as
        // Eric Evans \(E101\) in the raw bytes.
        assertTrue(saved.toString(Charsets.ISO_8859_1).contains("(Eric Evans \\(E101\\))"))

        // Signing in again as E100 in the same test shows the grant: the employee now sees D2 as
        // well, but not the ID copy.
        val employee = open("Employee", "E100", "1234", "C001", R.id.nav_documents)
        assertEquals(listOf("Employment contract.pdf", "Disciplinary hearing.pdf"),
            employee.rows(R.id.recyclerViewDocuments, R.id.tvFileName))
    }

    @Test
    fun employeeSeesNoAccessSwitch() {
        val main = open("Employee", "E100", "1234", "C001", R.id.nav_documents)
        // Without the grant E100 sees only the contract, and its row hides the access switch.
        assertEquals(listOf("Employment contract.pdf"), main.rows(R.id.recyclerViewDocuments, R.id.tvFileName))
        assertEquals(View.GONE, main.row(R.id.recyclerViewDocuments, 0).findViewById<View>(R.id.switchAccess).visibility)
    }

    @Test
    fun failedDocumentDownloadIsReported() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.nav_documents)
        TestServer.server.override("GET", "/api/mobile/documents/{documentId}", 500, mapOf("Message" to "down"))
        main.row(R.id.recyclerViewDocuments, 0).findViewById<View>(R.id.btnDownload).performClick()
        toast("Download failed")
        // The failed download leaves all three rows in place.
        assertEquals(3, main.rows(R.id.recyclerViewDocuments, R.id.tvFileName).size)
    }

    /** Taps "Add pages" and answers the system picker with [count] images. */
    private fun pickPages(main: Activity, count: Int) {
        // btnStartScan starts an activity for a result; the request is read back from the shadow
        // so that it can be answered.
        main.findViewById<View>(R.id.btnStartScan).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val uris = (1..count).map { i ->
            val png = ByteArrayOutputStream()
            // Each 600 by 800 page gets its own color, red 40 times the page number, so page 1 has
            // red 40 and page 2 has red 80.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, png)
            Uri.parse("content://media/picker/0/images/$i").also {
                // The content resolver serves the PNG bytes when the app opens each picked URI.
                shadowOf(main.contentResolver).registerInputStream(it, ByteArrayInputStream(png.toByteArray()))
            }
        }
        // The first URI seeds the ClipData and the rest are added as items, the form a multi-image
        // pick returns.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Answers the picker with RESULT_OK and the clip, then idles so the pages are counted
        // before the caller checks.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun userUploadsAScanForAnEmployee() {
        // In C002, so the C001 document lists the other tests read stay as seeded.
        val main = open("User", "user@example.com", "secret", "C002", R.id.nav_scanner)
        // After btnEmployee is tapped, dropdownEmployee fills with the employees of C002, which
        // has exactly one.
        main.findViewById<View>(R.id.btnEmployee).performClick()
        val employees = main.findViewById<AutoCompleteTextView>(R.id.dropdownEmployee)
        idleUntil { employees.adapter?.count == 1 }
        employees.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // mPopup is AutoCompleteTextView's private ListPopupWindow; clicking item 0 there makes
        // the same choice as a user tap.
        ReflectionHelpers.getField<ListPopupWindow>(employees, "mPopup").performItemClick(0)
        assertEquals("Bella Brown", employees.text.toString())

        pickPages(main, 2)
        // Two images count as two pages; one image reads 1 page, as failedUploadKeepsThePages
        // shows.
        assertEquals("2 pages", main.findViewById<TextView>(R.id.txtPageCount).text.toString())
        main.findViewById<View>(R.id.btnSubmit).performClick()
        toast("Scan uploaded successfully")
        // A successful upload clears the pages back to zero.
        assertEquals("0 pages", main.findViewById<TextView>(R.id.txtPageCount).text.toString())

        // The upload is read back through RetrofitClient: the last Contract for Bella Brown in
        // C002 is the new scan.
        val scan = runBlocking { RetrofitClient.instance.getDocuments("C002") }.body()!!
            .last { it.employeeName == "Bella Brown" && it.documentType == "Contract" }
        val pdf = runBlocking { RetrofitClient.instance.downloadDocument(scan.documentId, "C002") }.body()!!.string()
        // In the PDF, /Count 2 means two pages in the page tree, and /DCTDecode means the images
        // are JPEG-encoded.
        assertTrue(pdf.contains("/Count 2") && pdf.contains("/Filter /DCTDecode"))
    }

    @Test
    fun failedUploadKeepsThePages() {
        val main = open("User", "user@example.com", "secret", "C001", R.id.nav_scanner)
        // Every scan upload answers 500 for this test.
        TestServer.server.override("POST", "/api/mobile/hr/upload-scan", 500, mapOf("Message" to "down"))
        pickPages(main, 1)
        main.findViewById<View>(R.id.btnSubmit).performClick()
        toast("Upload failed: 500")
        // The picked page survives the failure, so the user can try again without picking anew.
        assertEquals("1 page", main.findViewById<TextView>(R.id.txtPageCount).text.toString())
    }
}
