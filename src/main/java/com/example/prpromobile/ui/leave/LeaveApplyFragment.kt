/*
 * Form for applying for leave: a leave type from a spinner, start and end dates from date pickers,
 * and a free-text reason, sent to LeaveApplyViewModel with the company id from AppPreferences.
 * Chosen dates live in fragment fields, and the picked text is written into the date fields.
 * Submitting disables the button until applicationResult arrives, and success pops back. Without a
 * company id the screen shows a toast and is not set up.
 */
package com.example.prpromobile.ui.leave

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.ApplyLeaveRequest
import com.example.prpromobile.data.LeaveType
import com.example.prpromobile.databinding.FragmentLeaveApplyBinding
import com.google.android.material.textfield.TextInputEditText
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class LeaveApplyFragment : Fragment() {

    private var _binding: FragmentLeaveApplyBinding? = null
    private val binding get() = _binding!!

    private val viewModel: LeaveApplyViewModel by viewModels()
    /**
     * Picked dates, null until chosen, kept on the fragment rather than in the view model or saved
     * state.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaveApplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val companyId = AppPreferences.companyId
        if (companyId == null) {
            Toast.makeText(context, "Company ID missing", Toast.LENGTH_SHORT).show()
            // Returning here leaves observers and click listeners unset and loads no leave types.
            return
        }

        viewModel.leaveTypes.observe(viewLifecycleOwner) { types ->
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, types)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerLeaveType.adapter = adapter
        }

        viewModel.applicationResult.observe(viewLifecycleOwner) { success ->
            binding.buttonSubmitApplication.isEnabled = true
            if (success) {
                Toast.makeText(context, getString(R.string.application_submitted), Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
            }
        }

        binding.editTextStartDate.setOnClickListener {
            pickDate(binding.editTextStartDate, startDate) { startDate = it }
        }
        binding.editTextEndDate.setOnClickListener {
            // The end picker opens on the current end date, or else the start date, or else today.
            pickDate(binding.editTextEndDate, endDate ?: startDate) { endDate = it }
        }

        binding.buttonSubmitApplication.setOnClickListener {
            val type = binding.spinnerLeaveType.selectedItem as? LeaveType
            val start = startDate
            val end = endDate
            val reason = binding.editTextReason.text.toString().trim()
            // Both labels are refreshed on every click, so a label clears once its date is set.
            binding.layoutStartDate.error = if (start == null) "Required" else null
            binding.layoutEndDate.error = if (end == null) "Required" else null
            // A missing type, for example when no types have loaded, stops here with no label
            // shown.
            if (type == null || start == null || end == null) return@setOnClickListener

            // Both dates count, so a leave from the 3rd to the 5th is 3 days.
            val days = ChronoUnit.DAYS.between(start, end) + 1
            // Stays disabled until applicationResult fires.
            binding.buttonSubmitApplication.isEnabled = false
            viewModel.applyLeave(
                companyId,
                ApplyLeaveRequest(type.id, start.toString(), end.toString(), days.toDouble(), reason)
            )
        }

        viewModel.loadLeaveTypes(companyId)
    }

    /**
     * Opens a date picker on initial, or on today when initial is null, then stores the chosen
     * date through onPicked and writes its ISO text into field.
     */
    private fun pickDate(field: TextInputEditText, initial: LocalDate?, onPicked: (LocalDate) -> Unit) {
        val date = initial ?: LocalDate.now()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = LocalDate.of(year, month + 1, day)
            onPicked(picked)
            field.setText(picked.toString())
        }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
