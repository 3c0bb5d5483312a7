/*
 * Shows stock items for counting and submits the entered counts through InventoryViewModel, which
 * an inline factory builds from the shared Retrofit instance and AppPreferences. The list, the
 * loading flag and the submission result are each LiveData observed on the view's lifecycle. While
 * loading, the progress bar shows and submit is disabled. Items are requested only after all
 * observers are in place.
 */
package com.example.prpromobile.ui.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prpromobile.data.AppPreferences
import com.example.prpromobile.data.RetrofitClient
import com.example.prpromobile.databinding.FragmentStockTakeBinding

class StockTakeFragment : Fragment() {

    private var _binding: FragmentStockTakeBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory ignores modelClass and returns an InventoryViewModel for any request, which is
     * the only class this delegate asks for.
     */
    private val viewModel: InventoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                InventoryViewModel(RetrofitClient.instance, AppPreferences) as T
        }
    }
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again when
     * the view is recreated.
     */
    private val adapter = StockTakeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStockTakeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        viewModel.stockItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // Submit is off while loading, so clicks are ignored until the current request ends.
            binding.btnSubmit.isEnabled = !loading
        }
        viewModel.submissionStatus.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // On failure the exception's message is shown as the toast text.
            val message = if (result.isSuccess) "Stock take submitted" else result.exceptionOrNull()?.message
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        binding.btnSubmit.setOnClickListener {
            // Counts are read from the adapter at the moment of the click.
            viewModel.submitCounts(adapter.getEnteredCounts())
        }

        viewModel.loadItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
