/*
 * Supplies language choices to a spinner. Each collapsed entry shows a drop-down arrow, and each
 * entry in the open list shows an online or offline icon chosen by its enabled flag.
 */
package app.crop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.translate.LanguageChoice;

import java.util.ArrayList;
import java.util.List;

public class LanguageSpinnerAdapter extends BaseAdapter {
    public List<LanguageChoice> items = new ArrayList<>();

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows nothing instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document_language, parent, false);

        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        // The closed spinner always shows the arrow icon, whatever the language's status is.
        ivStatus.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24);
        LanguageChoice languageChoice = items.get(position);
        TextView tvLanguageName = view.findViewById(R.id.tvLanguageName);
        tvLanguageName.setText(languageChoice.name);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LanguageChoice languageChoice = items.get(position);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document_language, parent, false);
        TextView tvLanguageName = view.findViewById(R.id.tvLanguageName);
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        tvLanguageName.setText(languageChoice.name);
        // Enabled choices get the online icon; all others get the offline one.
        if (languageChoice.enabled) {
            ivStatus.setImageResource(R.drawable.ic_online);
        } else {
            ivStatus.setImageResource(R.drawable.ic_offline);
        }
        return view;
    }
}
