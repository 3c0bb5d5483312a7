/*
 * Binds R.layout.item_document, a MaterialCardView card holding a file icon, file-name and
 * employee-name texts, a download ImageButton, an access SwitchMaterial and a ConstraintLayout
 * Barrier. inflate builds the view tree and hands it to bind, which resolves all six children by
 * ID in a fixed order and throws on the first one not found. The binding keeps direct final
 * references, so callers can set text, listeners and switch state without repeated lookups, and
 * getRoot gives the card to insert into a list or container.
 */
package com.example.prpromobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prpromobile.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * ViewBinding for item_document.xml
 */
public final class ItemDocumentBinding implements ViewBinding {

    /**
     * The card itself; bind casts its argument to MaterialCardView, so a layout with a different
     * root type fails there.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A Barrier only positions other views and draws nothing, yet bind still requires it, so
     * removing it from the XML makes every bind throw.
     */
    @NonNull
    public final Barrier barrierActions;
    @NonNull
    public final ImageButton btnDownload;
    @NonNull
    public final ImageView iconFile;
    @NonNull
    public final SwitchMaterial switchAccess;
    @NonNull
    public final TextView tvEmployeeName;
    @NonNull
    public final TextView tvFileName;

    // Private constructor
    private ItemDocumentBinding(@NonNull MaterialCardView rootView,
                                @NonNull Barrier barrierActions,
                                @NonNull ImageButton btnDownload,
                                @NonNull ImageView iconFile,
                                @NonNull SwitchMaterial switchAccess,
                                @NonNull TextView tvEmployeeName,
                                @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.barrierActions = barrierActions;
        this.btnDownload = btnDownload;
        this.iconFile = iconFile;
        this.switchAccess = switchAccess;
        this.tvEmployeeName = tvEmployeeName;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params; when attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentBinding bind(@NonNull View rootView) {
        // Lookups run in the order barrierActions, btnDownload, iconFile, switchAccess,
        // tvEmployeeName, tvFileName; the first absent view aborts the bind, so only that one is
        // reported.
        int id = R.id.barrierActions;
        Barrier barrierActions = ViewBindings.findChildViewById(rootView, id);
        if (barrierActions == null) {
            // getResourceName turns the numeric ID into its package:type/name form so the message
            // identifies the view; it is reached only on failure.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnDownload;
        ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
        if (btnDownload == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iconFile;
        ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
        if (iconFile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.switchAccess;
        // findChildViewById is generic, so the result is cast to SwitchMaterial at this
        // assignment; a view with this ID but an unrelated type fails with ClassCastException
        // instead of returning null.
        SwitchMaterial switchAccess = ViewBindings.findChildViewById(rootView, id);
        if (switchAccess == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvEmployeeName;
        TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
        if (tvEmployeeName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvFileName;
        TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
        if (tvFileName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all six lookups succeeded; getRoot later returns this same card.
        return new ItemDocumentBinding((MaterialCardView) rootView,
                barrierActions,
                btnDownload,
                iconFile,
                switchAccess,
                tvEmployeeName,
                tvFileName);
    }
}
