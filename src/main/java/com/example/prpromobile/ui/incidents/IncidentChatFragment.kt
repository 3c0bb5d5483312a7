/*
 * Shows the chat for one incident, whose id comes in as a navigation argument, and lets the user
 * post feedback while the incident is unresolved. The view model is built by a factory that takes
 * that id. onCreateView inflates the binding, attaches the adapter, then wires up the observers
 * and listeners that read the binding. Pull-to-refresh and the send button call into the view
 * model, and its loading, chat-data and error LiveData drive the spinners, the list, the empty
 * state and the input controls. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.prpromobile.ui.incidents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.example.prpromobile.databinding.FragmentIncidentChatBinding

class IncidentChatFragment : Fragment() {
    private var _binding: FragmentIncidentChatBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    private val args: IncidentChatFragmentArgs by navArgs()
    /**
     * The delegate is lazy, so args are read and the factory runs only on first access, in the
     * observers below.
     */
    private val viewModel: IncidentChatViewModel by viewModels { IncidentChatViewModelFactory(args.incidentId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIncidentChatBinding.inflate(inflater, container, false)
        val adapter = IncidentChatAdapter()
        binding.recyclerViewChat.adapter = adapter

        setupObservers(adapter)
        setupClickListeners()
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchChatData() }
        return binding.root
    }

    private fun setupClickListeners() {
        binding.buttonSendFeedback.setOnClickListener {
            // Trimming keeps whitespace-only input from being posted, and the field is cleared
            // only when a post was made.
            val feedbackText = binding.editTextFeedback.text.toString().trim()
            if (feedbackText.isNotEmpty()) {
                viewModel.postFeedback(feedbackText)
                binding.editTextFeedback.text.clear()
            }
        }
    }

    private fun setupObservers(adapter: IncidentChatAdapter) {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!binding.swipeRefreshLayout.isRefreshing) binding.progressBarChat.isVisible = isLoading
            if (!isLoading) binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.chatData.observe(viewLifecycleOwner) { data ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (data == null) return@observe
            binding.textViewHeaderDescription.text = data.incidentDescription

            val isEmpty = data.messages.isEmpty()
            binding.recyclerViewChat.isVisible = isEmpty.not()
            binding.textViewEmptyChat.isVisible = isEmpty
            // The callback runs once the new list is committed, so itemCount already reflects it
            // when scrolling to the newest message.
            adapter.submitList(data.messages) { binding.recyclerViewChat.scrollToPosition(adapter.itemCount - 1) }

            val canFeedback = data.isResolved.not()
            binding.editTextFeedback.isEnabled = canFeedback
            binding.buttonSendFeedback.isEnabled = canFeedback
            // The hint only changes when the incident is resolved, which is also when the field
            // and button are disabled.
            if (canFeedback.not()) binding.editTextFeedback.hint = "This incident has been resolved."
        }

        viewModel.error.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding on
        // to the destroyed view hierarchy.
        _binding = null
    }
}
