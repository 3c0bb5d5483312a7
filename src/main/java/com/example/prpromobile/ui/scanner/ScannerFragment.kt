/*
 * Collects document pages from the photo picker, shows them as thumbnails and uploads them through
 * ScannerViewModel with a document type and either a company or an employee association. Each
 * picked image is decoded, passed through ImageOptimizer and kept as a Base64 string in pages. The
 * thumbnail adapter reads pages directly, so every change to it is followed by
 * notifyDataSetChanged and updatePageCount. Pages are cleared only after a reported upload
 * success, so a failed upload keeps them for another try. The employee list is fetched on each
 * view creation, and the chosen employee id is kept apart from the dropdown text.
 */
package com.example.prpromobile.ui.scanner

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.R
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.data.ScanUploadRequest
import com.example.prpromobile.databinding.FragmentScannerBinding
import com.example.prpromobile.utils.ImageOptimizer

class ScannerFragment : Fragment() {

    private var _binding: FragmentScannerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: ScannerViewModel by viewModels()

    /**
     * The first entry is preselected in the type dropdown, so a type is always sent even if the
     * user never opens it.
     */
    private val docTypes = listOf("Contract", "Identity Document", "Qualification", "Disciplinary", "Other")
    /** The picked pages, each as the Base64 JPEG that is uploaded. */
    private val pages = mutableListOf<String>()
    /**
     * Set only by tapping an employee in the dropdown. It survives a switch back to Company and is
     * sent only while Employee is checked.
     */
    private var selectedEmployeeId: String? = null
    private val pagesAdapter = PagesAdapter()

    private val pickPages = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        addPages(uris)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dropdownDocType.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, docTypes))
        // Passing false keeps the dropdown from filtering its list down to the preset text.
        binding.dropdownDocType.setText(docTypes[0], false)

        binding.toggleAssociation.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                binding.layoutEmployeeSelection.visibility = if (checkedId == R.id.btnEmployee) View.VISIBLE else View.GONE
            }
        }

        binding.rvScannedPages.layoutManager = GridLayoutManager(context, 3)
        binding.rvScannedPages.adapter = pagesAdapter
        // Shows "0 pages" before anything is picked.
        updatePageCount()

        binding.btnStartScan.setOnClickListener {
            pickPages.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.btnSubmit.setOnClickListener { submit() }

        observeViewModel()
        viewModel.fetchEmployees()
    }

    private fun observeViewModel() {
        viewModel.employeesList.observe(viewLifecycleOwner) { employees ->
            binding.dropdownEmployee.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, employees))
            // Cast because the adapter holds the EmployeeSelectionItem list from the view model;
            // the id, not the shown text, is what submit sends.
            binding.dropdownEmployee.setOnItemClickListener { parent, _, position, _ ->
                selectedEmployeeId = (parent.getItemAtPosition(position) as EmployeeSelectionItem).employeeId
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.btnSubmit.isEnabled = !loading
        }
        viewModel.uploadSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                Toast.makeText(requireContext(), "Scan uploaded successfully", Toast.LENGTH_SHORT).show()
                // After a success the pages, grid and count are reset together, so the next scan
                // starts empty.
                pages.clear()
                pagesAdapter.notifyDataSetChanged()
                updatePageCount()
                // The state is reset right after handling, in the same way as the error branch
                // below.
                viewModel.clearState()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                viewModel.clearState()
            }
        }
    }

    private fun addPages(uris: List<Uri>) {
        for (uri in uris) {
            // A file that does not decode as an image is skipped.
            val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: continue
            // Pages are appended in picker order after any pages picked earlier.
            pages.add(ImageOptimizer.optimizeAndToBase64(bitmap))
        }
        pagesAdapter.notifyDataSetChanged()
        updatePageCount()
    }

    private fun updatePageCount() {
        // Only exactly one page uses the singular, e.g. 0 gives "0 pages", 1 gives "1 page" and 3
        // gives "3 pages".
        binding.txtPageCount.text = if (pages.size == 1) "1 page" else "${pages.size} pages"
    }

    private fun submit() {
        // When no button is checked, checkedButtonId is not btnEmployee, so the scan goes out as a
        // Company scan.
        val isEmployee = binding.toggleAssociation.checkedButtonId == R.id.btnEmployee
        viewModel.uploadScan(
            ScanUploadRequest(
                binding.dropdownDocType.text.toString(),
                if (isEmployee) "Employee" else "Company",
                if (isEmployee) selectedEmployeeId else null,
                pages.toList()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Thumbnails of the picked pages, decoded from the JPEGs that are uploaded. */
    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a third of the screen width high, to match the three grid columns, e.g.
            // 1080 px wide gives 360 px cells.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // The padding is in pixels, not dp, so it looks smaller on dense screens.
                setPadding(8, 8, 8, 8)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bytes = Base64.decode(pages[position], Base64.DEFAULT)
            // inSampleSize 4 decodes at a quarter of each side, e.g. a 1200×1600 page becomes a
            // 300×400 thumbnail, which saves memory per cell.
            val options = BitmapFactory.Options().apply { inSampleSize = 4 }
            (holder.itemView as ImageView).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options))
        }

        /**
         * Reads the fragment's pages list directly, so the adapter holds no copy of its own.
         */
        override fun getItemCount() = pages.size
    }
}
