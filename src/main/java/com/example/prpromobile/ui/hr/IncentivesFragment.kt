/*
 * Loads incentives from the API in a coroutine tied to the view's lifecycle and shows them in a
 * RecyclerView, building a new adapter from each successful response. The progress bar is shown
 * before the request and hidden in finally, whatever the outcome. An unsuccessful response or a
 * thrown exception only shows a toast. A successful response with an empty or missing body shows
 * the empty text.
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
import com.example.prpromobile.data.EmployeeIncentiveResponse
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.databinding.FragmentHrListBinding
import com.example.prpromobile.databinding.ItemIncentiveBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class IncentivesFragment : Fragment() {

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
                val response = apiService.getMyIncentives()
                if (response.isSuccessful) {
                    // A successful response with no body is treated as an empty list.
                    val list = response.body() ?: emptyList()
                    // A fresh adapter for each load, holding that response's list unchanged.
                    binding.recyclerView.adapter = IncentiveAdapter(list)
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    Toast.makeText(context, "Error loading incentives", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request, which is no error.
                if (e is CancellationException) throw e
                Toast.makeText(context, "Error loading incentives", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success, an error response, an exception or a cancellation alike.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Binds each incentive to the incentive row, showing its plan name, period end, amount and
     * status.
     */
    inner class IncentiveAdapter(private val items: List<EmployeeIncentiveResponse>) :
        RecyclerView.Adapter<IncentiveAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemIncentiveBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemIncentiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.itemBinding.tvPlanName.text = item.planName
            // Only the end of the period is shown, in whatever text form the response gives.
            holder.itemBinding.tvPeriod.text = "Period ending ${item.periodEnd}"
            // Two decimals, so 1234.5 shows as 1234.50; String.format uses the device's default
            // locale, so the decimal separator can be a comma.
            holder.itemBinding.tvAmount.text = String.format("%.2f", item.calculatedAmount)
            holder.itemBinding.tvStatus.text = item.status
        }

        /**
         * One row per incentive in the list.
         */
        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
