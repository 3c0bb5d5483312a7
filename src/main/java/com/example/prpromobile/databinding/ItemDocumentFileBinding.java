/*
 * Binds R.layout.item_document_file, a LinearLayout file card holding an icon ImageView and a
 * file-name TextView. inflate loads the layout and passes it to bind, which checks the icon first
 * and then the name and throws NullPointerException naming the first missing ID. Callers then set
 * the icon and name through the two final fields.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;

/**
 * ViewBinding for item_document_file.xml (File Card)
 */
public final class ItemDocumentFileBinding implements ViewBinding {

    /**
     * Same object as the view given to bind, so a root that is not a LinearLayout fails at bind's
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewFileIcon;
    @NonNull
    public final TextView textViewFileName;

    private ItemDocumentFileBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView imageViewFileIcon,
                                    @NonNull TextView textViewFileName) {
        this.rootView = rootView;
        this.imageViewFileIcon = imageViewFileIcon;
        this.textViewFileName = textViewFileName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent means no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it only supplies layout params; the
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_document_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentFileBinding bind(@NonNull View rootView) {
        // Set only on a failure path, just before the throw.
        String missingId;

        // The icon is checked before the name, so a layout missing both reports
        // image_view_file_icon.
        int id = R.id.image_view_file_icon;
        ImageView imageViewFileIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageViewFileIcon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.text_view_file_name;
        TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
        if (textViewFileName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
        // thrown instead of the missing-view error.
        return new ItemDocumentFileBinding((LinearLayout) rootView, imageViewFileIcon, textViewFileName);
    }
}
