/*
 * Supplies NavDirections for the two actions that leave the leave screen, each holding only an
 * action id with no arguments; the class itself cannot be instantiated.
 */
package com.example.prpromobile.ui.leave

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.prpromobile.R

class LeaveFragmentDirections private constructor() {
  companion object {
    fun actionNavLeaveToNavLeaveApply(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_leave_to_nav_leave_apply)

    fun actionNavLeaveToLeaveHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_leave_to_leaveHistoryFragment)
  }
}
