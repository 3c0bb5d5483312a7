/*
 * Lists a company's documents and lets the user download each one or change its access, all
 * through DocumentsViewModel. The company id is read from AppPreferences on every load and
 * download; when it is missing, a toast is shown and no request is made. The view model's uiState
 * drives the screen: Loading shows a shimmer, Success fills the adapter and switches between the
 * list and the no-data text, Error shows a toast, and Downloaded writes the bytes to the shared
 * Downloads collection and then reloads the list. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.example.prpromobile.ui.documents

import android.content.ContentValues
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.databinding.FragmentDocumentsBinding
import java.net.URLConnection

class DocumentsFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView so the
     * fragment keeps no views after its view is gone.
     */
    private var _binding: FragmentDocumentsBinding? = null
    /**
     * Non-null access for use while the view exists; reading it before onCreateView or after
     * onDestroyView throws.
     */
    private val binding get() = _binding!!
    private val viewModel: DocumentsViewModel by viewModels()
    private lateinit var adapter: DocumentsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty and gets its rows from Success states; the first callback
        // downloads the row's file, and the second passes the row's id and the requested access
        // flag to toggleAccess.
        adapter = DocumentsAdapter(emptyList(), { doc ->
            val companyId = AppPreferences.companyId
            if (companyId != null) {
                viewModel.downloadDocument(doc.documentId, companyId, doc.fileName)
            } else {
                Toast.makeText(requireContext(), "Company ID missing", Toast.LENGTH_SHORT).show()
            }
        }, { doc, giveAccess ->
            viewModel.toggleAccess(doc.documentId, giveAccess)
        })
        binding.recyclerViewDocuments.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewDocuments.adapter = adapter

        observeViewModel()
        loadDocuments()
    }

    private fun loadDocuments() {
        val companyId = AppPreferences.companyId
        if (companyId != null) {
            viewModel.loadDocuments(companyId)
        } else {
            Toast.makeText(requireContext(), "Company ID not available.", Toast.LENGTH_LONG).show()
        }
    }

    private fun observeViewModel() {
        // Observed on viewLifecycleOwner, so the observer stops when the view is destroyed and
        // gets the latest state again when a new view is created.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DocUiState.Loading -> {
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    binding.shimmerViewContainer.startShimmer()
                    binding.recyclerViewDocuments.visibility = View.GONE
                    binding.tvNoData.visibility = View.GONE
                }
                is DocUiState.Success -> {
                    stopShimmer()
                    adapter.updateList(state.documents)
                    // An empty list shows the no-data text in place of the list; with zero
                    // documents the RecyclerView is hidden.
                    binding.tvNoData.visibility = if (state.documents.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerViewDocuments.visibility = if (state.documents.isEmpty()) View.GONE else View.VISIBLE
                }
                is DocUiState.Error -> {
                    stopShimmer()
                    // On Error the adapter keeps whatever rows it already had, and they stay
                    // visible beside the message.
                    binding.recyclerViewDocuments.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }
                is DocUiState.Downloaded -> {
                    stopShimmer()
                    saveToDownloads(state.fileBytes, state.fileName)
                    // Reloading replaces Downloaded, so a recreated view does not save the file again.
                    loadDocuments()
                }
                is DocUiState.Idle -> Unit
            }
        }
    }

    private fun stopShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    /**
     * Inserts a new entry into MediaStore Downloads under Download/Documents, then writes all the
     * bytes through that entry's output stream. The MIME type is guessed from the file name's
     * extension, and a name with no known extension gets application/octet-stream.
     */
    private fun saveToDownloads(bytes: ByteArray, fileName: String) {
        val context = requireContext()
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream")
            put(MediaStore.Downloads.RELATIVE_PATH, "Download/Documents")
        }
        val resolver = context.contentResolver
        try {
            // A null uri from insert means no entry was created, and the method returns without a
            // toast.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: return
            resolver.openOutputStream(uri)?.use { it.write(bytes) }
            Toast.makeText(context, "Saved $fileName to Downloads", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Save failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
