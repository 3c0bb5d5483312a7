/*
 * Shows the current company's leave balances and leave history, both loaded through LeaveViewModel
 * and shown in two RecyclerViews. onViewCreated reads the company and user type from
 * AppPreferences, sets up the adapters and starts a load. It then observes the view model's
 * LiveData to fill the lists, switch between the shimmer placeholder and the pull-to-refresh
 * spinner, and toast errors. Accounts of type "User" see only the history, because the balance
 * section and the apply button stay hidden.
 */
package com.example.prpromobile.ui.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.databinding.FragmentLeaveBinding

class LeaveFragment : Fragment() {

    private var _binding: FragmentLeaveBinding? = null
    /**
     * Non-null access to _binding that throws if used before onCreateView or after onDestroyView,
     * so use it only while the view exists.
     */
    private val binding get() = _binding!!
    
    private val viewModel: LeaveViewModel by viewModels()
    private lateinit var balanceAdapter: LeaveAdapter
    private lateinit var historyAdapter: LeaveHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val companyId = AppPreferences.companyId
        val userType = AppPreferences.userType

        // With no company nothing is loaded, and the early return also skips adapter setup and
        // every observer, which leaves the screen empty.
        if (companyId == null) {
            Toast.makeText(context, "Company ID missing", Toast.LENGTH_SHORT).show()
            return
        }

        setupRecyclerViews()

        if (userType == "User") {
            binding.buttonApplyForLeave.visibility = View.GONE
            binding.tvBalancesTitle.visibility = View.GONE
            binding.recyclerViewLeaveBalances.visibility = View.GONE
            // Both branches load the same data; only the balance section's visibility differs.
            viewModel.loadData(companyId)
        } else {
            viewModel.loadData(companyId)
        }

        viewModel.balances.observe(viewLifecycleOwner) { list ->
            balanceAdapter.submitList(list)
        }

        viewModel.history.observe(viewLifecycleOwner) { list ->
            historyAdapter.submitList(list)
            binding.tvEmptyHistory.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // During a pull-to-refresh the swipe spinner already shows progress, so the
                // shimmer placeholder appears only for other loads.
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    binding.shimmerViewContainer.startShimmer()
                    binding.recyclerViewLeaveBalances.visibility = View.GONE
                }
            } else {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                // Checks the role again so the balance list, hidden above while loading, comes
                // back only for accounts that are not "User".
                if (userType != "User") binding.recyclerViewLeaveBalances.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
            }
        }

        // Refresh repeats the same load with the companyId captured above.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData(companyId)
        }

        binding.buttonApplyForLeave.setOnClickListener {
            // A navigation failure, such as the action not being reachable from the current
            // destination, is caught and shown as a toast instead of crashing.
            try {
                findNavController().navigate(R.id.action_nav_leave_to_nav_leave_apply)
            } catch (e: Exception) {
                Toast.makeText(context, "Navigation action missing", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupRecyclerViews() {
        // Setup Balances
        balanceAdapter = LeaveAdapter()
        binding.recyclerViewLeaveBalances.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLeaveBalances.adapter = balanceAdapter

        // Setup History
        historyAdapter = LeaveHistoryAdapter { historyItem ->
            Toast.makeText(context, "${historyItem.leaveType}: ${historyItem.status}", Toast.LENGTH_SHORT).show()
        }
        binding.recyclerViewLeaveHistory.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLeaveHistory.adapter = historyAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; observers tied to
        // viewLifecycleOwner stop at the same point.
        _binding = null
    }
}
