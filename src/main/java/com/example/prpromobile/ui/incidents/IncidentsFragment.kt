/*
 * Shows incidents from IncidentsViewModel in a RecyclerView, with pull-to-refresh, a progress bar
 * and an empty-state message driven by LiveData observers. Tapping an incident opens its chat
 * screen. When the stored user type is "User", a floating button and a long press open a dialog
 * that creates or edits an incident and sends an IncidentRequest through saveIncident. A success
 * message from the view model closes that dialog. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.example.prpromobile.ui.incidents

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.EmployeeSelectionItem
import com.example.prpromobile.data.IncidentRequest
import com.example.prpromobile.data.IncidentResponse
import com.example.prpromobile.databinding.DialogIncidentDetailBinding
import com.example.prpromobile.databinding.FragmentIncidentsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IncidentsFragment : Fragment() {
    private var _binding: FragmentIncidentsBinding? = null
    /**
     * Throws if read after onDestroyView has nulled _binding, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: IncidentsViewModel by viewModels()
    /**
     * Holds the most recently shown dialog, so both the cancel button and the success observer can
     * dismiss it.
     */
    private var activeDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIncidentsBinding.inflate(inflater, container, false)
        val isUser = AppPreferences.userType == "User"
        val adapter = IncidentsAdapter(
            clickListener = { incident ->
                try {
                    // The generated direction is tried first. On any exception, navigation falls
                    // back to the action id with a Bundle keyed "incidentId".
                    val action = IncidentsFragmentDirections.actionNavIncidentsToNavIncidentChat(incident.incidentId)
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    // Alternativa: navegar con el ID de la acción y un Bundle
                    val bundle = Bundle().apply {
                        putString("incidentId", incident.incidentId)
                    }
                    findNavController().navigate(R.id.action_nav_incidents_to_nav_incident_chat, bundle)
                }
            },
            longClickListener = if (isUser) {
                { incident -> showIncidentDialog(incident) }
            } else null
        )
        binding.recyclerViewIncidents.adapter = adapter
        // Runs after the adapter is attached, because setupObservers feeds lists into that same
        // adapter.
        setupUI()
        setupObservers(adapter)
        return binding.root
    }

    private fun setupUI() {
        val isUser = AppPreferences.userType == "User"
        binding.fabAddIncident.visibility = if (isUser) View.VISIBLE else View.GONE
        binding.fabAddIncident.setOnClickListener { showIncidentDialog(null) }
        // A swipe only asks for a fetch; the observers below turn the refresh spinner off once
        // loading ends.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchIncidents() }
    }

    private fun setupObservers(adapter: IncidentsAdapter) {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.progressBarIncidents.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
                // Uses the list's current value when loading ends. A null or empty list shows the
                // empty text.
                binding.textViewEmptyIncidents.visibility = if (viewModel.incidentsList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.incidentsList.observe(viewLifecycleOwner) { list ->
            binding.progressBarIncidents.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            if (!list.isNullOrEmpty()) {
                binding.textViewEmptyIncidents.visibility = View.GONE
                binding.recyclerViewIncidents.visibility = View.VISIBLE
                adapter.submitList(list)
            } else {
                binding.textViewEmptyIncidents.visibility = View.VISIBLE
                binding.textViewEmptyIncidents.text = "No incidents found."
                binding.recyclerViewIncidents.visibility = View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            // Cleared once shown, so a recreated view doesn't show it again.
            message ?: return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            viewModel.clearError()
        }
        // Shows the message, closes the open dialog, then clears the message so a recreated view
        // does not repeat it.
        viewModel.operationSuccess.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                activeDialog?.dismiss()
                viewModel.clearOperationSuccess()
            }
        }
    }

    private fun showIncidentDialog(incident: IncidentResponse?) {
        val dialogBinding = DialogIncidentDetailBinding.inflate(layoutInflater)
        val isUser = AppPreferences.userType == "User"
        dialogBinding.tvDialogTitle.text = if (incident == null) "Create Incident" else "Edit Incident Details"
        // Starts at the current date. A new incident shows today's date via updateDateDisplay.
        // When editing, the calendar is not set from the incident, so the picker still opens on
        // today.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fun updateDateDisplay() { dialogBinding.etDate.setText(dateFormat.format(calendar.time)) }
        dialogBinding.etDate.setOnClickListener {
            DatePickerDialog(requireContext(), { _: DatePicker, year: Int, month: Int, day: Int ->
                calendar.set(year, month, day)
                updateDateDisplay()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        if (incident != null) {
            dialogBinding.etTitle.setText(incident.title)
            dialogBinding.etDescription.setText(incident.description)
            // Recortar la parte de hora que sigue a la "T"
            dialogBinding.etDate.setText(incident.date.split("T")[0])
            dialogBinding.switchFeedback.isChecked = incident.requiresEmployeeFeedback
            incident.employeeName?.let { if (it.isNotEmpty()) dialogBinding.actEmployee.setText(it) }
        } else {
            updateDateDisplay()
        }
        // Starts from the incident's employee and changes only when a dropdown item is picked.
        // Typing a name without picking one keeps the previous id.
        var selectedEmployeeId = incident?.employeeId
        viewModel.fetchEmployees()
        // Each dialog adds its own observer; the dismiss listener removes it.
        viewModel.employeesList.observe(viewLifecycleOwner) { employees ->
            val adapterDrop = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, employees)
            dialogBinding.actEmployee.setAdapter(adapterDrop)
            dialogBinding.actEmployee.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as EmployeeSelectionItem
                selectedEmployeeId = selectedItem.employeeId
            }
        }
        dialogBinding.btnCancel.setOnClickListener { activeDialog?.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val dateStr = dialogBinding.etDate.text.toString()
            val title = dialogBinding.etTitle.text.toString()
            val desc = dialogBinding.etDescription.text.toString()
            // Title, description and date must be non-blank. The employee id may still be null,
            // and a null incidentId marks a new incident.
            if (title.isNotBlank() && desc.isNotBlank() && dateStr.isNotBlank()) {
                val request = IncidentRequest(
                    incidentId = incident?.incidentId,
                    date = dateStr,
                    title = title,
                    description = desc,
                    employeeId = selectedEmployeeId,
                    requiresEmployeeFeedback = dialogBinding.switchFeedback.isChecked
                )
                // The dialog stays open until operationSuccess fires, so a failed save leaves the
                // entered data in place.
                viewModel.saveIncident(request)
            } else Toast.makeText(requireContext(), "Please fill all fields", Toast.LENGTH_SHORT).show()
        }
        activeDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // The employee list above is observed for this dialog only.
        val owner = viewLifecycleOwner
        // Removes every observer this view owner has on employeesList, not only the one added for
        // this dialog.
        activeDialog?.setOnDismissListener { viewModel.employeesList.removeObservers(owner) }
        activeDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
