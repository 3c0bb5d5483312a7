/*
 * Fetches the user's training records from getMyTraining and shows them as a read-only list. After
 * the view is created, loadData shows the spinner, requests the records and installs a new
 * TrainingAdapter over the result. It then shows the empty label when there are no records; any
 * failure is reported with a toast. The binding exists only between onCreateView and
 * onDestroyView, and loadData runs in the view's lifecycle scope.
 */
package com.example.prpromobile.ui.hr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.prpromobile.data.EmployeeTrainingResponse
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.databinding.FragmentHrListBinding
import com.example.prpromobile.databinding.ItemTrainingBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TrainingFragment : Fragment() {

    private var _binding: FragmentHrListBinding? = null
    /**
     * Reading this after onDestroyView, or before onCreateView, throws a NullPointerException from
     * the !! operator.
     */
    private val binding get() = _binding!!
    private val apiService = RetrofitClient.instance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the root, so it is inflated with attachToRoot false.
        _binding = FragmentHrListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must be in place before the adapter is set in loadData, or no rows
        // are laid out.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        loadData()
    }

    private fun loadData() {
        // The spinner stays visible until the finally block runs after success, a failed status or
        // an exception.
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = apiService.getMyTraining()
                if (response.isSuccessful) {
                    // A successful response without a body is treated as no records, which shows
                    // the empty label.
                    val list = response.body() ?: emptyList()
                    binding.recyclerView.adapter = TrainingAdapter(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // A non-2xx status leaves the current list unchanged and shows the same
                    // message as a network error.
                    Toast.makeText(context, "Error loading training", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request, which is no error.
                if (e is CancellationException) throw e
                Toast.makeText(context, "Error loading training", Toast.LENGTH_SHORT).show()
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    inner class TrainingAdapter(private val items: List<EmployeeTrainingResponse>) :
        RecyclerView.Adapter<TrainingAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemTrainingBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemTrainingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.itemBinding.tvCourseName.text = item.courseName
            // A record with no completion date shows "Not Completed" instead of a blank field.
            holder.itemBinding.tvDate.text = item.completionDate ?: "Not Completed"
            holder.itemBinding.tvStatus.text = item.status
            // A missing score shows as "Score: 0.0%".
            holder.itemBinding.tvScore.text = "Score: ${item.score ?: 0.0}%"
        }

        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here because the fragment can outlive its view.
        _binding = null
    }
}
