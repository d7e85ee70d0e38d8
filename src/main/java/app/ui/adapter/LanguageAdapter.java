/*
 * Shows LanguageModel entries as radio buttons whose checked state always comes from each model's
 * selected flag. A tap clears every flag, sets the tapped one, reports its position through
 * callback and redraws all rows, so after a tap only that language is checked.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.LanguageModel;
import app.ui.binding.LanguageItemBinding;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * The list passed in is held directly, and the click handler changes the selected flags on
     * those same objects.
     */
    public final ArrayList<LanguageModel> languages;
    public final Function1<Integer, Unit> callback;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageViewHolder(View view) {
            super(view);
            LanguageItemBinding bind = LanguageItemBinding.bind(view);
            this.binding = bind;
        }
    }

    public LanguageAdapter(ArrayList<LanguageModel> languagesList, Function1<? super Integer, Unit> callback) {
        this.languages = languagesList;
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageModel languageModel = this.languages.get(languageViewHolder.getAdapterPosition());
        LanguageItemBinding binding = languageViewHolder.binding;
        RadioButton radioButton = binding.radioButton;
        radioButton.setText(languageModel.name);
        // Set on every bind, so a recycled holder never keeps the previous row's check.
        radioButton.setChecked(languageModel.selected);
        // A new listener on every bind replaces the one left from the row this holder showed
        // before.
        binding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = languageViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example after it
                // has been removed; the tap is then ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // only the tapped language stays selected
                for (LanguageModel model : languages) {
                    model.selected = false;
                }
                languages.get(pos).selected = true;
                // Runs after the data is updated, so the callback sees the new selection, and
                // before the refresh, which leaves the holder without an adapter position.
                callback.invoke(pos);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binds here only to reach the root view; the holder binds that view again to keep its own
        // binding.
        ConstraintLayout root = LanguageItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false)).rootView;
        return new LanguageViewHolder(root);
    }
}
