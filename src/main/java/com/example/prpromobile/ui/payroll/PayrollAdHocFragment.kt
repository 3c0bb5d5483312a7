/*
 * Shows one kind of payroll ad hoc entry (breakages, other income or other deductions, picked by
 * the "MODE" argument) as a searchable list and lets the user add entries through a dialog.
 * loadData asks the view model for items using the stored company id. The LiveData observers copy
 * each result into fullList, and filter narrows it by the search text before submitting it to the
 * adapter. The add dialog fetches employees, and in breakage mode also breakage items, observing
 * those lists only while it is open. Save sends a request through addItem, and a later success
 * message closes the dialog.
 */
package com.example.prpromobile.ui.payroll

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AdHocItemRequest
import com.example.prpromobile.data.AdHocItemResponse
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.BreakageItemResponse
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.databinding.DialogAddPayrollAdhocBinding
import com.example.prpromobile.databinding.FragmentPayrollAdhocBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PayrollAdHocFragment : Fragment() {

    private var _binding: FragmentPayrollAdhocBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding get() = _binding!!

    private val viewModel: PayrollAdHocViewModel by viewModels()
    /**
     * Stays BREAKAGES unless onCreate finds a "MODE" argument.
     */
    private var mode: AdHocMode = AdHocMode.BREAKAGES
    
    private lateinit var adapter: PayrollAdHocAdapter
    /**
     * Holds the last loaded, unfiltered items, so searching filters this copy locally instead of
     * reloading.
     */
    private var fullList: List<AdHocItemResponse> = emptyList()
    /**
     * Kept so the cancel button and the success observer can close whichever add dialog is
     * showing.
     */
    private var activeDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to BREAKAGES; a string that names no AdHocMode constant
        // makes valueOf throw IllegalArgumentException.
        mode = AdHocMode.valueOf(arguments?.getString("MODE") ?: "BREAKAGES")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayrollAdhocBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = when (mode) {
            AdHocMode.BREAKAGES -> "Breakages"
            AdHocMode.OTHER_INCOME -> "Other Income"
            AdHocMode.OTHER_DEDUCTIONS -> "Other Deductions"
        }
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = title

        // The adapter is created before the observers are registered, because the observers call
        // filter, which submits to the lateinit adapter.
        setupRecyclerView()
        setupSearchView()
        setupSwipeRefresh()
        observeViewModel()
        
        loadData()
    }

    private fun setupRecyclerView() {
        adapter = PayrollAdHocAdapter()
        binding.recyclerViewAdHoc.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewAdHoc.adapter = adapter
        
        binding.fabAdd.setOnClickListener {
            showAddDialog()
        }
    }

    private fun setupSearchView() {
        // For example, OTHER_INCOME gives the hint "Search other income...".
        binding.searchView.queryHint = "Search ${mode.name.lowercase().replace("_", " ")}..."
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filter(query)
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }
        })
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun loadData() {
        // Without a stored company id, nothing is requested and the list stays as it was; a
        // pull-to-refresh spinner stops.
        val companyId = AppPreferences.companyId ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        viewModel.loadData(companyId, mode)
    }

    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { list ->
            fullList = list
            // Reapplies the current search text, so a refreshed list keeps the user's filter.
            filter(binding.searchView.query.toString())
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
            if (!loading) binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.error.observe(viewLifecycleOwner) { err ->
            if (err != null) {
                Toast.makeText(context, err, Toast.LENGTH_SHORT).show()
            }
            // The spinner stops on any error emission, including a null one.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.operationSuccess.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                activeDialog?.dismiss()
                viewModel.clearOperationSuccess()
            }
        }
    }

    private fun filter(query: String?) {
        // A null query counts as empty and shows the whole list. Otherwise an item matches if its
        // employee name or item name contains the text, ignoring case; for example, "jo" matches
        // "John".
        val q = query?.lowercase(Locale.getDefault()) ?: ""
        val filtered = if (q.isEmpty()) fullList else {
            fullList.filter { 
                it.employeeName.lowercase().contains(q) || 
                it.itemName.lowercase().contains(q) 
            }
        }
        adapter.submitList(filtered)
        // The empty message stays hidden while a load is running, so it shows only when a finished
        // load or the search leaves nothing.
        binding.textViewEmpty.visibility = if (filtered.isEmpty() && !viewModel.isLoading.value!!) View.VISIBLE else View.GONE
    }

    private fun showAddDialog() {
        val dialogBinding = DialogAddPayrollAdhocBinding.inflate(layoutInflater)
        // For example, OTHER_DEDUCTIONS becomes "Add Other deductions", because capitalize changes
        // only the first character.
        dialogBinding.tvDialogTitle.text = "Add ${mode.name.lowercase().replace("_", " ").capitalize()}"
        
        // In breakage mode the item comes from a dropdown and the amount is filled in from that
        // item's cost, not typed.
        if (mode == AdHocMode.BREAKAGES) {
            dialogBinding.tilItemDropdown.visibility = View.VISIBLE
            dialogBinding.tilItemName.visibility = View.GONE
            dialogBinding.etAmount.isEnabled = false
        }

        // Set only when a suggestion is picked from the employee dropdown; typing a name without
        // picking leaves it null, and save rejects the form.
        var selectedEmployeeId: String? = null
        
        // Starts at today and holds the chosen date; the picker opens on it.
        val currentCal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        
        // Shows the selected date in the date field
        fun updateDateLabel() {
            dialogBinding.etDate.setText(sdf.format(currentCal.time))
        }
        updateDateLabel()

        dialogBinding.etDate.setOnClickListener {
            DatePickerDialog(requireContext(), { _, y, m, d ->
                currentCal.set(y, m, d)
                updateDateLabel()
            }, currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH)).show()
        }

        // Without a company id nothing is fetched and both dropdowns stay empty.
        val companyId = AppPreferences.companyId
        if (companyId != null) {
            viewModel.fetchEmployees(companyId)
            if (mode == AdHocMode.BREAKAGES) {
                viewModel.fetchBreakageItems(companyId)
            }
        }

        // These observers are removed when the dialog is dismissed, so reopening the dialog does
        // not leave earlier observers writing into old dialog views.
        viewModel.employeesList.observe(viewLifecycleOwner) { employees ->
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, employees)
            dialogBinding.actEmployee.setAdapter(adapter)
            dialogBinding.actEmployee.setOnItemClickListener { parent, _, position, _ ->
                val selected = parent.getItemAtPosition(position) as EmployeeSelectionItem
                selectedEmployeeId = selected.employeeId
            }
        }

        var selectedBreakageItem: BreakageItemResponse? = null
        if (mode == AdHocMode.BREAKAGES) {
            viewModel.breakageItemsList.observe(viewLifecycleOwner) { items ->
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, items)
                dialogBinding.actItem.setAdapter(adapter)
                dialogBinding.actItem.setOnItemClickListener { parent, _, position, _ ->
                    val selected = parent.getItemAtPosition(position) as BreakageItemResponse
                    selectedBreakageItem = selected
                    // Shown with two decimals and a point, e.g. a cost of 12.5 becomes "12.50", so
                    // that toDoubleOrNull reads it back in any locale.
                    dialogBinding.etAmount.setText(String.format(Locale.US, "%.2f", selected.breakageCost))
                }
            }
        }

        dialogBinding.btnCancel.setOnClickListener {
            activeDialog?.dismiss()
        }

        dialogBinding.btnSave.setOnClickListener {
            val empId = selectedEmployeeId
            // In breakage mode this is the chosen item's stock item name, or empty if none was
            // picked, which fails the check below.
            val itemName = if (mode == AdHocMode.BREAKAGES) selectedBreakageItem?.stockItem ?: "" else dialogBinding.etItemName.text.toString()
            val amountStr = dialogBinding.etAmount.text.toString()
            // Empty or non-numeric text gives null and fails validation.
            val amount = amountStr.toDoubleOrNull()
            val date = dialogBinding.etDate.text.toString()

            // Employee, item, amount and date are all required before anything is sent.
            if (empId == null || itemName.isBlank() || amount == null || date.isBlank()) {
                Toast.makeText(requireContext(), "Please fill all fields correctly", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val request = AdHocItemRequest(empId, itemName, amount, date)
            // If the company id is gone by now, the request is dropped without a message.
            val currentCompanyId = AppPreferences.companyId ?: return@setOnClickListener
            // The dialog stays open here; the operationSuccess observer closes it once the add
            // succeeds.
            viewModel.addItem(currentCompanyId, mode, request)
        }

        activeDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // The two lists above are observed for this dialog only.
        val owner = viewLifecycleOwner
        // Removes every observer this fragment's view lifecycle holds on both lists when the
        // dialog closes, whether by cancel, success or a tap outside.
        activeDialog?.setOnDismissListener {
            viewModel.employeesList.removeObservers(owner)
            viewModel.breakageItemsList.removeObservers(owner)
        }
            
        activeDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is destroyed, while the fragment itself may live
        // on.
        _binding = null
    }
}
