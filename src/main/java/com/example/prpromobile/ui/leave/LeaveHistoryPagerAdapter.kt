package com.example.prpromobile.ui.leave

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LeaveHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    // Two tabs: Pending and History
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Create our reusable list fragment
        val listFragment = LeaveListFragment()

        // We will pass a "Bundle" of arguments to tell the fragment what data to load
        val bundle = Bundle()
        // Position 0 must stay Pending to match the first tab label in LeaveHistoryFragment; every
        // other position loads Resolved.
        if (position == 0) {
            bundle.putString("FILTER_STATUS", "Pending")
        } else {
            bundle.putString("FILTER_STATUS", "Resolved")
        }

        listFragment.arguments = bundle
        return listFragment
    }
}
