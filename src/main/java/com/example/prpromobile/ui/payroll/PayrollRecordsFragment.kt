/*
 * Shows payroll records from PayrollRecordsViewModel in a RecyclerView. The records, loading flag
 * and error are LiveData observed on the view's lifecycle. Each new list goes to the adapter and
 * decides whether the empty text shows, and each error appears as a toast. Records are requested
 * only when AppPreferences holds a company id.
 */
package com.example.prpromobile.ui.payroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.databinding.FragmentPayrollRecordsBinding

class PayrollRecordsFragment : Fragment() {

    private var _binding: FragmentPayrollRecordsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PayrollRecordsViewModel by viewModels()
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again when
     * the view is recreated.
     */
    private val adapter = PayrollRecordAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPayrollRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewPayroll.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewPayroll.adapter = adapter

        viewModel.records.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            // An empty list shows the empty text; any other list hides it.
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) { err ->
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show()
        }

        // With no company id nothing is requested, so the list stays as it is and no message is
        // shown.
        AppPreferences.companyId?.let { viewModel.loadRecords(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
