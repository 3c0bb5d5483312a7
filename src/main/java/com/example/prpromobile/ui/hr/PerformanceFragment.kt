/*
 * Shows the performance reviews returned by getMyReviews as a list, and lets the user acknowledge
 * the reviews that are still open. After the view is created, loadData fetches the reviews,
 * installs a new PerformanceAdapter and switches the empty label on or off. Tapping a row's action
 * button opens showReviewDetails. For a review not marked "Completed", that dialog adds a comment
 * box whose Acknowledge button calls acknowledgeReview, which calls loadData again on success. All
 * of these steps read the binding, which exists only between onCreateView and onDestroyView.
 */
package com.example.prpromobile.ui.hr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.R
import com.example.prpromobile.data.ChatMessageRequest
import com.example.prpromobile.data.PerformanceReviewResponse
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.databinding.FragmentHrListBinding
import com.example.prpromobile.databinding.ItemPerformanceReviewBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PerformanceFragment : Fragment() {

    private var _binding: FragmentHrListBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws a NullPointerException
     * from the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * The same service object handles both fetching and acknowledging reviews.
     */
    private val apiService = RetrofitClient.instance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHrListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before loadData, so the adapter that arrives later can lay out
        // rows at once.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        loadData()
    }

    private fun loadData() {
        // The spinner is shown before the request starts and is hidden in the finally block,
        // whatever the outcome.
        binding.progressBar.visibility = View.VISIBLE
        // The view's lifecycleScope is cancelled when the view is destroyed, so the binding is
        // never read after that.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = apiService.getMyReviews()
                if (response.isSuccessful) {
                    // A successful response with no body counts as an empty list, so the user sees
                    // the empty label instead of an error.
                    val list = response.body() ?: emptyList()
                    // Each load builds a new adapter over the fetched list rather than changing
                    // the old one.
                    binding.recyclerView.adapter = PerformanceAdapter(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // On a non-2xx status the previous list and empty label stay as they were;
                    // only a toast reports the failure.
                    Toast.makeText(context, "Error loading reviews", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request, which is no error.
                if (e is CancellationException) throw e
                Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT).show()
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun showReviewDetails(review: PerformanceReviewResponse) {
        LayoutInflater.from(context).inflate(R.layout.dialog_incident_detail, null)
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle("Review Details")
        
        val message = "Reviewer: ${review.reviewerName}\nDate: ${review.reviewDate}\n\n" +
                "Manager Comments:\n${review.reviewerComments}\n\n" +
                "Your Comments:\n${review.employeeComments ?: "(None)"}"
        
        dialog.setMessage(message)

        // The match is exact and case-sensitive. For example, "Pending" or "completed" both get
        // the comment box and the Acknowledge button, while only "Completed" gets just the Close
        // button.
        if (review.reviewStatus != "Completed") {
            val input = EditText(context)
            input.hint = "Add your comments here..."
            dialog.setView(input)
            dialog.setPositiveButton("Acknowledge") { _, _ ->
                val comments = input.text.toString()
                acknowledgeReview(review.reviewId, comments)
            }
        }
        
        dialog.setNegativeButton("Close", null)
        dialog.show()
    }

    private fun acknowledgeReview(id: Int, comments: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = apiService.acknowledgeReview(id, ChatMessageRequest(comments))
                if (response.isSuccessful) {
                    Toast.makeText(context, "Review acknowledged", Toast.LENGTH_SHORT).show()
                    // Reloading fetches the reviews again, so the updated status and comments
                    // replace the stale rows.
                    loadData()
                } else {
                    Toast.makeText(context, "Failed to acknowledge", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request, which is no error.
                if (e is CancellationException) throw e
                Toast.makeText(context, "Failed to acknowledge", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * This is an inner class so row clicks can reach the fragment's showReviewDetails.
     */
    inner class PerformanceAdapter(private val items: List<PerformanceReviewResponse>) :
        RecyclerView.Adapter<PerformanceAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemPerformanceReviewBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemPerformanceReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.itemBinding.tvDate.text = item.reviewDate ?: "No Date"
            holder.itemBinding.tvStatus.text = item.reviewStatus
            // A missing rating shows as "Rating: 0.0".
            holder.itemBinding.tvRating.text = "Rating: ${item.overallRating ?: 0.0}"
            holder.itemBinding.tvReviewer.text = "Reviewer: ${item.reviewerName}"

            // Holders are recycled, so the listener is set again on every bind to capture the item
            // now at this position.
            holder.itemBinding.btnAction.setOnClickListener {
                showReviewDetails(item)
            }
        }

        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }
}
