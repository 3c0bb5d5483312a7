package com.example.prpromobile.ui.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.prpromobile.databinding.FragmentLeaveHistoryBinding
import com.google.android.material.tabs.TabLayoutMediator

class LeaveHistoryFragment : Fragment() {

    // View Binding: Tool for safely accessing the XML views
    private var _binding: FragmentLeaveHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // False because the fragment manager adds the returned root to the container itself.
        _binding = FragmentLeaveHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Get our Pager Adapter ready
        val adapter = LeaveHistoryPagerAdapter(this)
        // Set before attach(), which needs an adapter to build one tab per page.
        binding.viewPager.adapter = adapter

        // 2. Glue the TabLayout and ViewPager together
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Set the text on the tabs
            tab.text = if (position == 0) "Pending" else "History"
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the pager adapter unregisters it from this fragment's lifecycle.
        binding.viewPager.adapter = null
        _binding = null // Prevents memory leaks!
    }
}
