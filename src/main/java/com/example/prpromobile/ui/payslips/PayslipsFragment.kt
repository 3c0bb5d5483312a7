/*
 * Shows a company's payslips in a searchable list and opens a chosen one as a rendered first-page
 * image inside the same screen. The view model is asked for the list on start and on
 * pull-to-refresh, and a tap asks it for that payslip's bytes. Both results come back through one
 * observed UI state, whose branch decides which of shimmer, list, empty label and viewer are
 * visible. Downloaded bytes are written to a cache temp file and opened with PdfRenderer, and they
 * are kept so the save button can write them to Downloads. Page, renderer and descriptor stay open
 * while the viewer shows, and closeRenderer releases them when the viewer closes on back press, on
 * its close button or when the view is destroyed.
 */
package com.example.prpromobile.ui.payslips

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.PayslipResponse
import com.example.prpromobile.databinding.FragmentPayslipsBinding
import java.util.Locale

class PayslipsFragment : Fragment() {

    private var _binding: FragmentPayslipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding; reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel: PayslipsViewModel by viewModels()
    private lateinit var adapter: PayslipAdapter

    /**
     * Last list delivered by PayslipsLoaded; search filters from it, and it is handed back to the
     * view model when the viewer closes.
     */
    private var fullPayslipList = listOf<PayslipResponse>()
    /**
     * Name used when saving, set on each tap, with "Payslip.pdf" used when the payslip's file name
     * is empty.
     */
    private var pendingFileName: String = "Payslip.pdf"

    // PDF Renderer components
    private var pdfRenderer: PdfRenderer? = null
    /**
     * These three are opened together in displayPdfInApp and released together in closeRenderer.
     */
    private var currentPage: PdfRenderer.Page? = null
    private var parcelFileDescriptor: ParcelFileDescriptor? = null
    /**
     * Bytes of the last downloaded payslip; the save button does nothing while this is null.
     */
    private var currentPdfBytes: ByteArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayslipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupSearchView()
        setupPdfControls()
        observeViewModel()
        handleBackPress()

        // SWIPE TO REFRESH LOGIC
        binding.swipeRefreshLayout.setOnRefreshListener {
            val companyId = AppPreferences.companyId
            if (companyId != null) {
                viewModel.getPayslips(companyId)
            } else {
                // Without a company ID no request is made, so the spinner is stopped here or it
                // would keep spinning.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        val companyId = AppPreferences.companyId
        if (companyId != null) {
            viewModel.getPayslips(companyId)
        } else {
            Toast.makeText(requireContext(), "Company ID not available.", Toast.LENGTH_LONG).show()
        }
    }

    private fun handleBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back first closes
        // an open viewer. Otherwise the callback disables itself before forwarding, so the
        // activity's back handling does not route straight back into it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.layoutPdfViewer.visibility == View.VISIBLE) {
                    closePdfViewer()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // The file name is recorded before the download starts because the save button reads it
        // only after the bytes arrive.
        adapter = PayslipAdapter(emptyList()) { payslip ->
            pendingFileName = payslip.fileName.ifEmpty { "Payslip.pdf" }
            Toast.makeText(requireContext(), "Opening ${payslip.employeeName}'s payslip...", Toast.LENGTH_SHORT).show()
            val companyId = AppPreferences.companyId
            if (companyId != null) {
                viewModel.downloadPayslip(payslip.payslipId, companyId)
            } else {
                Toast.makeText(requireContext(), "Company ID missing", Toast.LENGTH_SHORT).show()
            }
        }
        binding.recyclerViewPayslips.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewPayslips.adapter = adapter
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submit and every keystroke refilter, and returning true marks the query as
            // handled.
            override fun onQueryTextSubmit(query: String?): Boolean { filterList(query); return true }
            override fun onQueryTextChange(newText: String?): Boolean { filterList(newText); return true }
        })
    }

    private fun setupPdfControls() {
        binding.btnClosePdf.setOnClickListener { closePdfViewer() }
        binding.btnSavePdf.setOnClickListener {
            currentPdfBytes?.let { bytes -> savePdfToDownloads(bytes, pendingFileName) }
        }
    }

    /**
     * Matches by case-insensitive substring on employee name, date or file name, and a null
     * employee name never matches. For example, the query "Ann" lowercases to "ann" and matches a
     * file named "slip_ANNUAL.pdf". A null or empty query restores the full list.
     */
    private fun filterList(query: String?) {
        if (!query.isNullOrEmpty()) {
            val filteredList = fullPayslipList.filter { payslip ->
                (payslip.employeeName?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true) ||
                        (payslip.date.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) ||
                        (payslip.fileName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())))
            }
            // Only the empty label changes here; the list's own visibility stays as the last UI
            // state left it.
            adapter.updateList(filteredList)
            binding.tvNoData.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
        } else {
            adapter.updateList(fullPayslipList)
            binding.tvNoData.visibility = if (fullPayslipList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        // Each branch stops the loading indicators it may find running, since any of these states
        // can follow Loading.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PayslipUiState.Loading -> {
                    // Only show shimmer if we aren't currently "refreshing" with the spinner
                    if (!binding.swipeRefreshLayout.isRefreshing) {
                        binding.shimmerViewContainer.visibility = View.VISIBLE
                        binding.shimmerViewContainer.startShimmer()
                        binding.recyclerViewPayslips.visibility = View.GONE
                    }
                    binding.tvNoData.visibility = View.GONE
                }
                is PayslipUiState.PayslipsLoaded -> {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false // Stop Pull-to-Refresh Spinner

                    // Stored even when empty, so a later search filters the newest data rather
                    // than an older list.
                    fullPayslipList = state.payslips
                    // An empty result leaves the adapter's previous rows in place but hides the
                    // list behind the empty label.
                    if (state.payslips.isEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.recyclerViewPayslips.visibility = View.GONE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                        binding.recyclerViewPayslips.visibility = View.VISIBLE
                        adapter.updateList(state.payslips)
                    }
                }

                is PayslipUiState.Idle -> {
                    // Idle only clears the indicators and leaves the list and its data as they
                    // were.
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false // Stop Pull-to-Refresh Spinner
                }

                is PayslipUiState.Error -> {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false // Stop Pull-to-Refresh Spinner
                    // Loading may have hidden the list, so it is shown again, still holding its
                    // previous rows.
                    binding.recyclerViewPayslips.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }

                is PayslipUiState.PayslipDownloaded -> {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false // Stop Pull-to-Refresh Spinner
                    // Loading hid the list; the viewer covers it when the page shows.
                    binding.recyclerViewPayslips.visibility = View.VISIBLE
                    // Set before rendering, so these bytes stay stored even when rendering then
                    // fails.
                    currentPdfBytes = state.pdfBytes
                    displayPdfInApp(state.pdfBytes)
                }

                else -> Unit
            }
        }
    }

    /**
     * PdfRenderer reads from a file descriptor, so the bytes first go to a new cache file. Its
     * name starts with "temp_payslip" and ends with ".pdf", the pattern closePdfViewer deletes.
     */
    private fun displayPdfInApp(pdfBytes: ByteArray) {
        try {
            val tempFile = java.io.File.createTempFile("temp_payslip", ".pdf", requireContext().cacheDir)
            tempFile.writeBytes(pdfBytes)

            // A payslip that showed no page left its renderer open; it is closed before the next.
            closeRenderer()
            parcelFileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(parcelFileDescriptor!!)

            // A document with zero pages shows nothing and reports no error.
            if (pdfRenderer!!.pageCount > 0) {
                currentPage = pdfRenderer!!.openPage(0)
                val displayWidth = resources.displayMetrics.widthPixels

                // Scales the page to the screen width while keeping its aspect ratio. A 612x792
                // page on a 1080-pixel-wide screen gives a scale of about 1.765 and a bitmap
                // height of 1397.
                val scale = displayWidth.toFloat() / currentPage!!.width
                val displayHeight = (currentPage!!.height * scale).toInt()

                val bitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888)
                // With a null clip and a null transform, the whole page is drawn scaled to fill
                // the bitmap.
                currentPage!!.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                binding.pdfImageView.setImageBitmap(bitmap)
                // The viewer replaces the content layout instead of drawing over the list.
                binding.layoutContent.visibility = View.GONE
                binding.layoutPdfViewer.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Falls back from the localized message to the plain message, then to fixed text, so
            // the toast never reads "null".
            val safeMessage = e.localizedMessage ?: e.message ?: "Unknown rendering error"
            Toast.makeText(requireContext(), "Error displaying PDF: $safeMessage", Toast.LENGTH_SHORT).show()
            Log.e("PayslipsFragment", "PDF Render Exception", e)
        }
    }

    private fun closePdfViewer() {
        try {
            closeRenderer()
            // Deletes every matching temp file in the cache, not only the latest, because each
            // opened payslip creates a new one.
            requireContext().cacheDir.listFiles { _, name ->
                name.startsWith("temp_payslip") && name.endsWith(".pdf")
            }?.forEach { it.delete() }
        } catch (e: Exception) {
            Log.e("PayslipsFragment", "Error during PDF cleanup", e)
        }

        // This also runs when no viewer was open, such as from onDestroyView.
        viewModel.clearDownloadState(fullPayslipList)

        binding.layoutPdfViewer.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * The page is closed before its renderer, and the renderer before its descriptor. Each is
     * forgotten once closed, so it is not closed again.
     */
    private fun closeRenderer() {
        currentPage?.close()
        currentPage = null
        pdfRenderer?.close()
        pdfRenderer = null
        parcelFileDescriptor?.close()
        parcelFileDescriptor = null
    }

    private fun savePdfToDownloads(pdfBytes: ByteArray, fileName: String) {
        val context = requireContext()
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
            // MediaStore.Downloads and RELATIVE_PATH exist only from API 29.
            put(MediaStore.Downloads.RELATIVE_PATH, "Download/Payslips")
        }
        val resolver = context.contentResolver
        try {
            // If the insert yields no URI, the method returns without showing any toast.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: return
            resolver.openOutputStream(uri)?.use { it.write(pdfBytes) }
            Toast.makeText(context, "Saved to Downloads", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Save failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Releases the renderer and deletes the temp files while the binding still exists, since
        // closePdfViewer also sets view visibility through it.
        closePdfViewer()
        super.onDestroyView()
        _binding = null
    }
}
