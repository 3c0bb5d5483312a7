/*
 * Loads certifications from the API in a coroutine tied to the view's lifecycle and shows them in
 * a RecyclerView, building a new adapter from each successful response. The progress bar is shown
 * before the request and hidden in finally, whatever the outcome. An unsuccessful response or a
 * thrown exception only shows a toast. A successful response with an empty or missing body shows
 * the empty text. Each row reuses the training item layout.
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
import com.example.prpromobile.data.EmployeeCertificationResponse
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.databinding.FragmentHrListBinding
import com.example.prpromobile.databinding.ItemTrainingBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CertificationsFragment : Fragment() {

    private var _binding: FragmentHrListBinding? = null
    private val binding get() = _binding!!
    /**
     * Shared Retrofit service, read once when the fragment object is created.
     */
    private val apiService = RetrofitClient.instance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHrListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        loadData()
    }

    private fun loadData() {
        binding.progressBar.visibility = View.VISIBLE
        // Launched in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = apiService.getMyCertifications()
                if (response.isSuccessful) {
                    // A successful response with no body is treated as an empty list.
                    val list = response.body() ?: emptyList()
                    // A fresh adapter for each load; its list does not change for the life of that
                    // adapter.
                    binding.recyclerView.adapter = CertificationAdapter(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    Toast.makeText(context, "Error loading certifications", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request, which is no error.
                if (e is CancellationException) throw e
                Toast.makeText(context, "Error loading certifications", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success, an error response, an exception or a cancellation alike.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Reuses the training row: the certification as the title, issue and expiry as the date and
     * the certificate number in the score line.
     */
    inner class CertificationAdapter(private val items: List<EmployeeCertificationResponse>) :
        RecyclerView.Adapter<CertificationAdapter.ViewHolder>() {

        /**
         * Keeps the row binding so binding a row needs no view lookups.
         */
        inner class ViewHolder(val itemBinding: ItemTrainingBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemTrainingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.itemBinding.tvCourseName.text = item.certificationName
            // A missing expiry reads as Never, giving "Issued: <issue date>  Expires: Never".
            holder.itemBinding.tvDate.text = "Issued: ${item.issueDate}  Expires: ${item.expiryDate ?: "Never"}"
            holder.itemBinding.tvStatus.text = item.status
            // A missing certificate number shows as "No. -".
            holder.itemBinding.tvScore.text = "No. ${item.certificateNumber ?: "-"}"
        }

        /**
         * One row per certification in the list.
         */
        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
