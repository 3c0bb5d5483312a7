/*
 * Shows a company's leave history, filtered to either pending or non-pending entries according to
 * the FILTER_STATUS argument. When the view is created, it reads the company id and user type from
 * AppPreferences, builds the list and asks the view model to load history. It then observes the
 * view model's history, loading, message and error LiveData to update the list, progress bar,
 * refresh spinner and toasts. Tapping a pending item as a "User" opens an approve/reject dialog
 * that calls actionLeave; other taps show a toast. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.example.prpromobile.ui.leave

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.LeaveHistoryItem
import com.example.prpromobile.databinding.FragmentLeaveListBinding

class LeaveListFragment : Fragment() {

    /**
     * Backing field for the view binding. The binding getter throws if it is read outside the
     * view's lifetime.
     */
    private var _binding: FragmentLeaveListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: LeaveHistoryViewModel by viewModels()
    private lateinit var adapter: LeaveHistoryAdapter
    /**
     * Any value other than "Pending" (compared case-insensitively) shows every non-pending item.
     */
    private var filterStatus: String = "Pending"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeaveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterStatus = arguments?.getString("FILTER_STATUS") ?: "Pending"

        // Without a company id, nothing is set up: no adapter, no observers and no refresh
        // listener.
        val companyId = AppPreferences.companyId ?: run {
            Toast.makeText(context, "Error: Company ID missing", Toast.LENGTH_SHORT).show()
            return
        }

        val isUser = AppPreferences.userType == "User"

        setupRecyclerView(isUser)
        
        // Fetch data when the fragment is shown
        viewModel.loadHistory(companyId)

        // Observe History Data
        viewModel.history.observe(viewLifecycleOwner) { items ->
            // Stop refreshing animation
            binding.swipeRefreshLayout.isRefreshing = false

            // A null status counts as "", so it falls into the non-pending list. For example, with
            // filter "History" and statuses Pending, Approved and null, the list shows Approved
            // and the null item.
            val filteredList = items.filter { item ->
                val status = item.status ?: ""
                if (filterStatus.equals("Pending", ignoreCase = true)) {
                    status.equals("Pending", ignoreCase = true)
                } else {
                    !status.equals("Pending", ignoreCase = true)
                }
            }
            adapter.submitList(filteredList)
            
            // Show empty message if list is empty
            binding.textViewListEmpty.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
        }

        // Observe Action Message
        viewModel.actionMessage.observe(viewLifecycleOwner) { message ->
            // Cleared once shown, so a recreated view doesn't show it again.
            if (message == null) return@observe
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.actionMessage.value = null
        }

        // Observe Loading State
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            // Only show progress bar if not being pulled to refresh
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.progressBarList.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            
            // Stops the swipe spinner whenever any load finishes, not only when history is
            // delivered.
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        
        // Setup SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadHistory(companyId)
        }

        // Observe Error
        viewModel.error.observe(viewLifecycleOwner) { err ->
            if (err != null) {
                Toast.makeText(context, err, Toast.LENGTH_LONG).show()
                // Reset to null so the same error is not toasted again when observers reattach to
                // a recreated view.
                viewModel.error.value = null
            }
        }
    }

    private fun setupRecyclerView(isUser: Boolean) {
        // Only an exact, case-sensitive "Pending" opens the dialog, unlike the case-insensitive
        // filter. So an item with status "pending" appears under Pending but only shows a toast
        // when tapped.
        adapter = LeaveHistoryAdapter { item ->
            if (isUser && item.status == "Pending") {
                showApprovalDialog(item)
            } else {
                Toast.makeText(context, "${item.leaveType}: ${item.status}", Toast.LENGTH_SHORT).show()
            }
        }
        binding.recyclerViewLeaveList.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLeaveList.adapter = adapter
    }

    private fun showApprovalDialog(item: LeaveHistoryItem) {
        // Self-requests get an explanatory dialog instead of the actions, and the method returns
        // before the action dialog is built.
        if (item.isSelfRequest) {
            AlertDialog.Builder(requireContext())
                .setTitle("Compliance Restriction")
                .setMessage("You cannot approve or reject your own leave request. Please ask another manager to handle this.")
                .setPositiveButton("OK", null)
                .show()
            return
        }

        // The company id is read again when a button is pressed; if it is null by then, the click
        // does nothing.
        AlertDialog.Builder(requireContext())
            .setTitle("Action Leave")
            .setMessage("Approve or Reject leave for ${item.employeeName}?")
            .setPositiveButton("Approve") { _, _ ->
                AppPreferences.companyId?.let { viewModel.actionLeave(item.leaveId, true, it) }
            }
            .setNegativeButton("Reject") { _, _ ->
                AppPreferences.companyId?.let { viewModel.actionLeave(item.leaveId, false, it) }
            }
            .setNeutralButton("Cancel", null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
