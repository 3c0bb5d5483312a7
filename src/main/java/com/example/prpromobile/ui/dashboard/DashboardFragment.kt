/*
 * Shows dashboard cards whose visibility follows the access rights in the user profile's initial
 * data, and sends each card tap to a navigation destination. The binding exists from onCreateView
 * until onDestroyView, and the binding getter throws outside that window. The observer is tied to
 * viewLifecycleOwner, so its updates stop once the view is destroyed. Payroll cards and the
 * scanner show only when the stored user type is "User" and the matching right is set.
 */
package com.example.prpromobile.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.databinding.FragmentDashboardBinding

class DashboardFragment : Fragment() {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Non-null accessor over _binding that is valid only between onCreateView and onDestroyView;
     * calling it at any other time throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every emission, so visibility is recomputed whenever the data changes; if the
        // response is null, the name falls back to "User".
        UserProfile.initialData.observe(viewLifecycleOwner) { response ->
            binding.tvUserName.text = response?.userProfile?.firstName ?: "User"
            
            // When there are no access rights, this block is skipped and the cards keep whatever
            // visibility they had.
            response?.accessRights?.let { access ->
                // Global rights
                binding.cardPayslips.visibility = if (access.payslips) View.VISIBLE else View.GONE
                binding.cardLeave.visibility = if (access.leave) View.VISIBLE else View.GONE
                binding.cardDocuments.visibility = if (access.documents) View.VISIBLE else View.GONE
                binding.cardIncidents.visibility = if (access.incidents) View.VISIBLE else View.GONE

                // Payroll Specific Access - Restricted to User Type
                val isPayroll = AppPreferences.userType == "User"

                // A right alone is not enough: with timesheets true but any user type other than
                // "User", this card is GONE.
                binding.cardTimesheets.visibility = if (isPayroll && access.timesheets) View.VISIBLE else View.GONE
                binding.cardPayrollReports.visibility = if (isPayroll && access.payrollReports) View.VISIBLE else View.GONE
                binding.cardBreakages.visibility = if (isPayroll && access.breakages) View.VISIBLE else View.GONE
                binding.cardOtherDeductions.visibility = if (isPayroll && access.otherDeduction) View.VISIBLE else View.GONE
                binding.cardOtherIncome.visibility = if (isPayroll && access.otherIncome) View.VISIBLE else View.GONE
                
                // Scanner uses the documents right
                binding.cardScanner.visibility = if (isPayroll && access.documents) View.VISIBLE else View.GONE
            }
        }

        // Navigation
        binding.cardPayslips.setOnClickListener {
            findNavController().navigate(R.id.nav_payslips)

        }

        binding.cardScanner.setOnClickListener {
            findNavController().navigate(R.id.nav_scanner)
        }
        

        
        binding.cardLeave.setOnClickListener {
            // The user type is read at tap time, so "User" goes straight to leave history and
            // every other type goes to the leave destination.
            if (AppPreferences.userType == "User") {
                findNavController().navigate(R.id.leaveHistoryFragment) // Direct to history
            } else {
                findNavController().navigate(R.id.nav_leave)
            }
        }
        
        binding.cardDocuments.setOnClickListener {
            findNavController().navigate(R.id.nav_documents)
        }

        binding.cardIncidents.setOnClickListener {
            findNavController().navigate(R.id.nav_incidents)
        }

        // Payroll Module Navigation
        binding.cardTimesheets.setOnClickListener {
            findNavController().navigate(R.id.nav_timesheets)
        }
        
        binding.cardPayrollReports.setOnClickListener {
            findNavController().navigate(R.id.nav_payroll_reports)
        }
        
        binding.cardBreakages.setOnClickListener {
            // All three ad hoc cards share one destination, and the "MODE" string in the bundle is
            // what tells them apart.
            val b = Bundle().apply { putString("MODE", "BREAKAGES") }
            findNavController().navigate(R.id.nav_payroll_adhoc, b)
        }
        
        binding.cardOtherDeductions.setOnClickListener {
            val b = Bundle().apply { putString("MODE", "OTHER_DEDUCTIONS") }
            findNavController().navigate(R.id.nav_payroll_adhoc, b)
        }
        
        binding.cardOtherIncome.setOnClickListener {
            val b = Bundle().apply { putString("MODE", "OTHER_INCOME") }
            findNavController().navigate(R.id.nav_payroll_adhoc, b)
        }

        binding.cardProfile.setOnClickListener {
            findNavController().navigate(R.id.nav_profile)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed views; the binding
        // getter must not be used after this.
        _binding = null
    }
}
