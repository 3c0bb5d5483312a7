/*
 * Binds R.layout.item_document_folder, a LinearLayout row with a single folder-name TextView.
 * inflate loads the layout and passes it to bind, which throws if that TextView is missing, so a
 * returned binding always has both views set.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;

/**
 * Binding class for the document folder item layout.
 */
public final class ItemDocumentFolderBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewFolderName;

    private ItemDocumentFolderBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView textViewFolderName) {
        this.rootView = rootView;
        this.textViewFolderName = textViewFolderName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; when attachToParent is true it must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_document_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentFolderBinding bind(@NonNull View rootView) {
        final String missingId;
        // The only required child; without it bind throws NullPointerException with the ID's
        // package:type/name in the message.
        int id = R.id.text_view_folder_name;
        TextView textViewFolderName = ViewBindings.findChildViewById(rootView, id);
        if (textViewFolderName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new ItemDocumentFolderBinding((LinearLayout) rootView, textViewFolderName);
    }
}
