/*
 * Shows or hides the tools list inside the captured view and swaps the tools button's end arrow to
 * match: down when hidden, up when shown.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

/**
 * Listener to toggle visibility of pdf tools.
 */
public final class ToolsToggleClickListener implements View.OnClickListener {

  public final View view;

  public ToolsToggleClickListener(View view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // The widgets are found in the view given at construction, not in the clicked view v.
    View this_$this$run = this.view;
    int bool = PdfViewerActivity.DEFAULT_VALUE;
    // 0 is View.VISIBLE and 8 is View.GONE; any state other than visible, including INVISIBLE,
    // counts as hidden and is made visible.
    if (((RecyclerView) this_$this$run.findViewById(R.id.rvTools)).getVisibility() == 0) {
      ((RecyclerView) this_$this$run.findViewById(R.id.rvTools)).setVisibility(8);
      ((AppCompatButton) this_$this$run.findViewById(R.id.btnPDFTools)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tools_red, 0, R.drawable.ic_baseline_arrow_drop_down_red_24, 0);
    } else {
      ((RecyclerView) this_$this$run.findViewById(R.id.rvTools)).setVisibility(0);
      ((AppCompatButton) this_$this$run.findViewById(R.id.btnPDFTools)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tools_red, 0, R.drawable.ic_baseline_arrow_drop_red_up_24, 0);
    }
  }
}
