/*
 * View binding for item_profile_detail. inflate creates the layout, and the private constructor
 * looks up its name and email texts, profile image and two buttons once, so callers read the
 * fields instead of searching the view tree.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

/** Binding for item_profile_detail: the signed-in Google account in the Drive profile dialog. */
public final class ItemProfileDetailBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final TextView tvName;
    public final TextView tvEmail;
    public final ImageView ivProfile;
    public final AppCompatButton btnDriveFiles;
    public final AppCompatButton btnLogout;

    private ItemProfileDetailBinding(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.tvEmail = root.findViewById(R.id.tvEmail);
        this.ivProfile = root.findViewById(R.id.ivProfile);
        this.btnDriveFiles = root.findViewById(R.id.btnDriveFiles);
        this.btnLogout = root.findViewById(R.id.btnLogout);
    }

    public View getRoot() {
        return root;
    }

    /**
     * attachToParent is passed to LayoutInflater unchanged. When it is true and parent is
     * non-null, inflate returns the parent, so the lookups then search the whole parent.
     */
    public static ItemProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemProfileDetailBinding(inflater.inflate(R.layout.item_profile_detail, parent, attachToParent));
    }
}
