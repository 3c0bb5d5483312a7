/*
 * Shows the home greeting with the user's first name and sends each of four buttons to a
 * navigation destination. The view binding exists only between onCreateView and onDestroyView. The
 * profile observer is tied to viewLifecycleOwner, so it stops before the binding is cleared.
 */
package com.example.prpromobile.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.prpromobile.R
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.UserProfile
import com.example.prpromobile.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the global user profile for First Name
        UserProfile.initialData.observe(viewLifecycleOwner) { data ->
            val firstName = data?.userProfile?.firstName ?: "User"
            // Falls back to "User" when the data, the profile or the first name is null.
            binding.tvUsername.text = firstName
        }

        // Navigation Logic
        binding.btnPayslips.setOnClickListener {
            findNavController().navigate(R.id.nav_payslips)
        }

        binding.btnLeave.setOnClickListener {
            // Only the exact string "User" takes this route; any other value, including null, goes
            // to nav_leave.
            if (AppPreferences.userType == "User") {
                // If User, go directly to Leave History
                try {
                    findNavController().navigate(R.id.leaveHistoryFragment)
                } catch (e: Exception) {
                    // Fallback if the destination can't be reached
                    findNavController().navigate(R.id.nav_leave)
                }
            } else {
                // Other user types go to the leave screen
                findNavController().navigate(R.id.nav_leave)
            }
        }

        binding.btnDocuments.setOnClickListener {
            findNavController().navigate(R.id.nav_documents)
        }

        binding.btnProfile.setOnClickListener {
            findNavController().navigate(R.id.nav_profile)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }
}
