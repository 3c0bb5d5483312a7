/*
 * Gives typed access to ten views of the fragment_incident_chat layout, rooted at a
 * ConstraintLayout. They are a header card and a header description text, a SwipeRefreshLayout,
 * the chat RecyclerView with a progress bar and an empty-chat text, and a LinearLayout, an
 * EditText, an ImageButton and a divider view. Callers either inflate the layout or bind an
 * existing tree, and bind resolves the ten ids one after another in a fixed order. If every lookup
 * succeeds it builds the binding, otherwise it throws naming the first missing id, so every public
 * field of a returned binding is non-null.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentIncidentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonSendFeedback;

  @NonNull
  public final MaterialCardView cardIncidentHeader;

  @NonNull
  public final EditText editTextFeedback;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ProgressBar progressBarChat;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewEmptyChat;

  @NonNull
  public final TextView textViewHeaderDescription;

  /**
   * Typed as plain View, so its lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View viewInputDivider;

  /**
   * Private and reached only from bind, which passes each view in only after its null check.
   */
  private FragmentIncidentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonSendFeedback, @NonNull MaterialCardView cardIncidentHeader,
      @NonNull EditText editTextFeedback, @NonNull LinearLayout layoutInput,
      @NonNull ProgressBar progressBarChat, @NonNull RecyclerView recyclerViewChat,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewEmptyChat,
      @NonNull TextView textViewHeaderDescription, @NonNull View viewInputDivider) {
    this.rootView = rootView;
    this.buttonSendFeedback = buttonSendFeedback;
    this.cardIncidentHeader = cardIncidentHeader;
    this.editTextFeedback = editTextFeedback;
    this.layoutInput = layoutInput;
    this.progressBarChat = progressBarChat;
    this.recyclerViewChat = recyclerViewChat;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewEmptyChat = textViewEmptyChat;
    this.textViewHeaderDescription = textViewHeaderDescription;
    this.viewInputDivider = viewInputDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's root, which bind needs; when
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_incident_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in the order of the constructor's parameters, and that order decides which
      // id is reported when more than one is absent.
      id = R.id.button_send_feedback;
      ImageButton buttonSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFeedback == null) {
        break missingId;
      }

      id = R.id.card_incident_header;
      MaterialCardView cardIncidentHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardIncidentHeader == null) {
        break missingId;
      }

      id = R.id.edit_text_feedback;
      EditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.progress_bar_chat;
      ProgressBar progressBarChat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChat == null) {
        break missingId;
      }

      id = R.id.recycler_view_chat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      // The swipeRefreshLayout id name is shared with the incidents and leave layouts; the search
      // stays inside rootView's subtree, so only this tree's view is picked up.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_empty_chat;
      TextView textViewEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyChat == null) {
        break missingId;
      }

      id = R.id.text_view_header_description;
      TextView textViewHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderDescription == null) {
        break missingId;
      }

      id = R.id.view_input_divider;
      View viewInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDivider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when bind is handed a tree
      // with another root type.
      return new FragmentIncidentChatBinding((ConstraintLayout) rootView, buttonSendFeedback,
          cardIncidentHeader, editTextFeedback, layoutInput, progressBarChat, recyclerViewChat,
          swipeRefreshLayout, textViewEmptyChat, textViewHeaderDescription, viewInputDivider);
    }
    // Example: a tree lacking both the divider and the empty-chat text stops at
    // text_view_empty_chat, the earlier lookup, and names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
