/*
 * Shows the image named by the "file_path" extra and lets the user lay stickers over it: a drawn
 * signature, typed text with chosen text and background colours, a picked date, or, through a file
 * explorer and a crop screen, another image. On save it draws the whole container into a JPEG
 * written back to that same path. onCreate wires every button to onClick, which dispatches on the
 * view id, and opens the text dialog at once. Every dialog goes through the shared DialogHelper
 * instance, whose static activity field is set before each use, and the confirm callbacks dismiss
 * it through that same instance. The drawn signature is kept in the app files directory as
 * my_signature.png and is loaded back into the pad the next time it opens.
 */
package me.pqpo.smartcropperlib.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.colorpicker.ColorShape;
import app.crop.ui.CropFragment;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity;
import app.pdf.batch.AddTextColorListener;
import app.pdf.batch.AddTextStickerListener;
import app.pdf.batch.ColorFieldSetter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.signaturepad.SignaturePad;
import com.tordania.pdfreader.pdfeditor.pdfscanner.stickerview.StickerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public final class AddTextActivity extends AppCompatActivity implements View.OnClickListener {
   /**
    * Request code for the file explorer launched by the gallery button; onActivityResult acts only
    * on results carrying this code.
    */
   public final int fileRequestCode;
   public ConstraintLayout container;
   /**
    * Used both as the image source and as the save destination; it holds an empty string when
    * there is no intent or no "file_path" extra.
    */
   public String filePath;
   public AppCompatButton galleryButton;
   public ImageView backButton;
   public ImageView signatureImage;
   public AppCompatButton saveButton;
   public AppCompatButton signatureButton;
   public AppCompatButton daysButton;
   /**
    * Every use checks this for null, so a layout without the sticker view skips sticker work
    * instead of crashing.
    */
   public StickerView stickerView;
   public AppCompatButton textButton;

   public AddTextActivity() {
      this.fileRequestCode = 2;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_text);
      Intent intent = this.getIntent();
      // Stays empty unless the intent supplies the extra, so filePath is never null after
      // onCreate.
      String path = "";
      if (intent != null) {
         String mimeType = MimeConstants.pdfMimeType;
         String extraPath = intent.getStringExtra("file_path");
         if (extraPath != null) {
            path = extraPath;
         }
      }

      this.filePath = path;
      this.container = (ConstraintLayout)this.findViewById(R.id.rlContainer);
      this.backButton = (ImageView)this.findViewById(R.id.btnBack);
      this.signatureImage = (ImageView)this.findViewById(R.id.ivForSignature);
      this.stickerView = (StickerView)this.findViewById(R.id.stickerView);
      this.saveButton = (AppCompatButton)this.findViewById(R.id.btnSaveSignature);
      this.signatureButton = (AppCompatButton)this.findViewById(R.id.btnSignature);
      this.daysButton = (AppCompatButton)this.findViewById(R.id.btnDays);
      this.textButton = (AppCompatButton)this.findViewById(R.id.btnText);
      this.galleryButton = (AppCompatButton)this.findViewById(R.id.btnGallary);
      // Each view is null-checked before the activity registers as its click listener; onClick
      // tells them apart by id.
      ImageView backView = this.backButton;
      if (backView != null) {
         backView.setOnClickListener(this);
      }

      Button button = this.saveButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.signatureButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.daysButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.textButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = this.galleryButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      StickerView stickers = this.stickerView;
      if (stickers != null) {
         // The sticker view's public listener field receives sticker events, handled by
         // AddTextStickerListener with this activity.
         AddTextStickerListener listener = new AddTextStickerListener(this);
         stickers.listener = listener;
      }

      ImageView signatureView = this.signatureImage;
      if (signatureView != null) {
         // Shows the image at the given path behind the stickers.
         ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(this.filePath).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(signatureView);
      }

      // The text dialog opens immediately, so the user starts by entering text.
      this.showTextSignatureDialog();
   }

   public final void showTextSignatureDialog() {
      // Holds the chosen background colour, shared by the background picker's listener and
      // onTextConfirm. It starts at 0, which as an ARGB int is fully transparent.
      Ref.IntRef bgcolor = new Ref.IntRef();
      View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_text_signature, (ViewGroup)null, false);
      EditText etSignature = (EditText)dialogView.findViewById(R.id.etSignature);
      ImageView ivDone = (ImageView)dialogView.findViewById(R.id.ivDone);
      Button btnTextColor = (AppCompatButton)dialogView.findViewById(R.id.btnTextColor);
      Button btnBackGroundColor = (AppCompatButton)dialogView.findViewById(R.id.btnBackgroundColor);
      TextView tvCount = (TextView)dialogView.findViewById(R.id.tvSignatureCount);
      // Opaque black, the same value onPenColorChanged uses for rbBlack.
      etSignature.setTextColor(-16777216);
      etSignature.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length over the value of getMaxEms, for example "3/20" when three
            // characters are typed and getMaxEms returns 20.
            tvCount.setText(etSignature.length() + "/" + etSignature.getMaxEms());
         }
      });
      // These lambdas capture the EditText and the colour holder, so picker choices and the
      // confirm step see the same state.
      btnTextColor.setOnClickListener(it -> onTextColorClick(this, etSignature, it));
      btnBackGroundColor.setOnClickListener(it -> onBackgroundColorClick(this, bgcolor, it));
      ivDone.setOnClickListener(it -> onTextConfirm(etSignature, this, bgcolor, it));
      // Binds the shared dialog helper to this activity, creating it on first use.
      DialogHelper.activity = this;
      DialogHelper helper = DialogHelper.instance;
      if (helper == null) {
         helper = new DialogHelper(null);
         DialogHelper.instance = helper;
      }

      // Passes 0.85F as the width fraction; show() is called only when the helper returns a
      // non-null result.
      DialogHelper dialog = helper.showWithWidthFraction(dialogView, true, 0.85F);
      if (dialog != null) {
         dialog.show();
      }
   }

   @Override
   public void onClick(View v) {
      // Boxed so that a null view gives a null id, which matches no branch.
      Integer clickedId;
      if (v == null) {
         clickedId = null;
      } else {
         clickedId = v.getId();
      }

      // Every branch for an id other than btnSaveSignature breaks out of this block, so the save
      // code after it runs only for the save button.
      dispatch: {
         if (clickedId == null || clickedId != R.id.btnSaveSignature) {
            if (clickedId != null && clickedId == R.id.btnBack) {
               this.getOnBackPressedDispatcher().onBackPressed();
               break dispatch;
            }

            if (clickedId != null && clickedId == R.id.btnSignature) {
               View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_signature, (ViewGroup)null, false);
               SignaturePad signaturePad = (SignaturePad)dialogView.findViewById(R.id.signaturePad);
               ImageView ivDone = (ImageView)dialogView.findViewById(R.id.ivDone);
               Button btnClear = (AppCompatButton)dialogView.findViewById(R.id.btnClear);
               RadioGroup rgSignatureColor = (RadioGroup)dialogView.findViewById(R.id.rgColors);
               // Opaque blue, the same value onPenColorChanged uses for rbBlue.
               signaturePad.setPenColor(-16776961);
               String absolutePath = this.getFilesDir().getAbsolutePath();
               String mimeType = MimeConstants.pdfMimeType;
               // Same file that onSignatureConfirm writes, so an earlier signature reappears here.
               File file = new File(absolutePath + "/my_signature.png");
               // Restores the previously saved signature, if any.
               BitmapFactory.Options options = new BitmapFactory.Options();
               // decodeFile returns null when the file is missing or cannot be decoded, and then
               // the pad stays empty.
               Bitmap savedSignature = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
               if (savedSignature != null) {
                  signaturePad.setSignatureBitmap(savedSignature);
               }

               // Pen colour, clearing and confirming are wired to static handlers that receive the
               // pad directly.
               rgSignatureColor.setOnCheckedChangeListener((radioGroup, checkedId) -> onPenColorChanged(signaturePad, radioGroup, checkedId));
               btnClear.setOnClickListener(it -> onSignatureClear(signaturePad, it));
               ivDone.setOnClickListener(it -> onSignatureConfirm(this, signaturePad, it));
               DialogHelper.activity = this;
               DialogHelper helper = DialogHelper.instance;
               if (helper == null) {
                  helper = new DialogHelper(null);
                  DialogHelper.instance = helper;
               }

               DialogHelper dialog = helper.showWithWidthFraction(dialogView, true, 0.85F);
               if (dialog != null) {
                  dialog.show();
               }
               break dispatch;
            }

            if (clickedId != null && clickedId == R.id.btnText) {
               this.showTextSignatureDialog();
               break dispatch;
            }

            if (clickedId != null && clickedId == R.id.btnDays) {
               Calendar calendar = Calendar.getInstance();
               // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
               // on today with a zero-based month, which onDateSelected corrects.
               DialogFragment datePicker = DatePickerDialog.newInstance((picker, year, month, day) -> onDateSelected(this, picker, year, month, day), calendar.get(1), calendar.get(2), calendar.get(5));
               datePicker.show(this.getSupportFragmentManager(), "Datepickerdialog");
               break dispatch;
            }

            // A null id or an unhandled id does nothing.
            if (clickedId == null || clickedId != R.id.btnGallary) {
               break dispatch;
            }

            // The "only_get_bitmap" flag is passed to the explorer; its result comes back through
            // onActivityResult under fileRequestCode.
            Intent fileExplorer = new Intent(this, FileExplorerActivity.class);
            fileExplorer.putExtra("only_get_bitmap", true);
            this.startActivityForResult(fileExplorer, this.fileRequestCode);
            break dispatch;
         }

         // Renders the page with its stickers into a bitmap and writes it to the file path.
         StickerView stickers = this.stickerView;
         if (stickers != null) {
            // Borders are turned off first so the draw below captures the stickers without their
            // selection frames.
            stickers.setShowBorders(false);
            stickers.invalidate();
         }

         Bitmap bitmap;
         ViewGroup group = this.container;
         if (group != null) {
            // Needs a laid-out container, because Bitmap.createBitmap rejects a width or height of
            // zero.
            bitmap = Bitmap.createBitmap(group.getWidth(), group.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filled with opaque white first, so transparent areas come out white in the JPEG,
            // which has no alpha channel.
            canvas.drawColor(-1);
            group.draw(canvas);
         } else {
            bitmap = null;
         }

         if (bitmap != null) {
            String path = this.filePath;
            if (path != null) {
               try {
                  // An empty filePath cannot be opened for writing, so that case ends in the catch
                  // block with a toast.
                  File file = new File(path);
                  try (FileOutputStream outputStream = new FileOutputStream(file)) {
                     // Written as JPEG at quality 100 over the original file, whatever its
                     // extension.
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                     outputStream.flush();
                     outputStream.close();
                  }
                  // Reports RESULT_OK (-1) to the caller before leaving through the back
                  // dispatcher.
                  this.setResult(-1);
                  this.getOnBackPressedDispatcher().onBackPressed();
               } catch (IOException ex) {
                  // On failure the activity stays open so the user can try again.
                  ex.printStackTrace();
                  Toast toast = Toast.makeText(this, "Error to save file.", 0);
                  toast.show();
               }
            }
         }
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Ignores other request codes and any result other than RESULT_OK.
      if (requestCode == this.fileRequestCode && resultCode == -1) {
         String outputPath;
         if (data == null) {
            outputPath = null;
         } else {
            String mimeType = MimeConstants.pdfMimeType;
            // The explorer returns the chosen file under the "uri" key as a string, which is
            // passed on unchanged as a path.
            outputPath = data.getStringExtra("uri");
         }

         if (outputPath != null) {
            // Replaces the rootEditPdf container with CropFragment, giving it the path as
            // "file_path"; the back stack entry lets back return here.
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            String mimeType = MimeConstants.pdfMimeType;
            bundle.putString("file_path", outputPath);
            fragmentTransaction.replace(R.id.rootEditPdf, CropFragment.class, bundle, (String)null);
            fragmentTransaction.addToBackStack((String)null);
            fragmentTransaction.commit();
         }
      }

   }

   /**
    * Saves the pad's transparent bitmap as PNG to my_signature.png, adds it to the sticker view as
    * a DrawableSticker, and then dismisses the dialog. A write failure is only printed, and the
    * sticker is still added.
    */
   public static void onSignatureConfirm(AddTextActivity this$0, SignaturePad $this_initTextSignature, View v) {
      Bitmap signature = $this_initTextSignature.getTransparentSignatureBitmap();
      if (signature != null) {
         try {
            String absolutePath = this$0.getFilesDir().getAbsolutePath();
            String mimeType = MimeConstants.pdfMimeType;
            try (FileOutputStream outputStream = new FileOutputStream(new File(absolutePath + "/my_signature.png"))) {
               // PNG keeps the transparency, so the restored signature does not get a solid
               // background.
               signature.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
               outputStream.flush();
               outputStream.close();
            }
         } catch (IOException ex) {
            ex.printStackTrace();
         }
      }
      Resources resources = this$0.getResources();
      // The bitmap is fetched again from the pad for the sticker, separately from the one just
      // saved.
      signature = $this_initTextSignature.getTransparentSignatureBitmap();
      BitmapDrawable drawable = new BitmapDrawable(resources, signature);
      StickerView stickers = this$0.stickerView;
      if (stickers != null) {
         stickers.addSticker(new DrawableSticker(drawable));
      }
      // Dismisses through the same singleton that showed the dialog, rebinding it to this activity
      // first.
      DialogHelper.activity = this$0;
      DialogHelper helper = DialogHelper.instance;
      if (helper == null) {
         helper = new DialogHelper(null);
         DialogHelper.instance = helper;
      }
      helper.dismiss();
   }

   /**
    * Maps the checked radio id to an opaque pen colour: black, blue or red. Any other id leaves
    * the pen unchanged.
    */
   public static void onPenColorChanged(SignaturePad $this_initTextSignature, RadioGroup radioGroup, int idx) {
      switch (idx) {
         case R.id.rbBlack:
            $this_initTextSignature.setPenColor(-16777216);
            break;
         case R.id.rbBlue:
            $this_initTextSignature.setPenColor(-16776961);
            break;
         case R.id.rbRed:
            $this_initTextSignature.setPenColor(-65536);
      }

   }

   public static void onSignatureClear(SignaturePad $this_initTextSignature, View v) {
      $this_initTextSignature.clear();
      $this_initTextSignature.cleared = Boolean.TRUE;
   }

   public static void onDateSelected(AddTextActivity this$0, DatePickerDialog view, int currentYear, int currentMonth, int currentDay) {
      // The date sticker reuses the transparent background drawable and black text, like the
      // typed-text sticker without a colour filter.
      TextSticker ts = new TextSticker(this$0);
      Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this$0, R.drawable.sticker_transparent_background);
      // Throws a NullPointerException if the drawable resource cannot be loaded.
      Intrinsics.checkNotNull(drawable);
      ts.setDrawable(drawable);
      // Written as day/month/year; the picker's month is zero-based, as with Calendar.MONTH, so 1 is
      // added. For example, 5, 2 and 2024 give "5/3/2024".
      ts.setText(currentDay + "/" + (currentMonth + 1) + "/" + currentYear);
      ts.setTextColor(-16777216);
      // Called after the text is set so the sticker is sized to the final string.
      ts.resizeText();
      StickerView stickers = this$0.stickerView;
      if (stickers != null) {
         stickers.addSticker(ts);
      }

   }

   /**
    * Empty or null text shows a toast and leaves the dialog open; otherwise it builds a text
    * sticker, adds it and dismisses the dialog.
    */
   public static void onTextConfirm(EditText $this_showTextSignatureDialog, AddTextActivity this$0, Ref.IntRef $bgcolor, View v) {
      Editable text = $this_showTextSignatureDialog.getText();
      boolean isEmpty;
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         Toast toast = Toast.makeText(this$0, "Enter text!", 0);
         toast.show();
      } else {
         TextSticker ts = new TextSticker(this$0);
         Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this$0, R.drawable.sticker_transparent_background);
         Intrinsics.checkNotNull(drawable);
         // DST_OVER draws the chosen colour behind the drawable's own pixels, so it shows only
         // where the drawable is transparent; with the default 0 nothing changes.
         drawable.setColorFilter($bgcolor.element, PorterDuff.Mode.DST_OVER);
         ts.setDrawable(drawable);
         ts.setText($this_showTextSignatureDialog.getText().toString());
         // Uses whatever colour the EditText currently has, which is black unless it has been
         // changed since the dialog opened.
         int color = $this_showTextSignatureDialog.getCurrentTextColor();
         ts.setTextColor(color);
         ts.resizeText();
         StickerView stickers = this$0.stickerView;
         if (stickers != null) {
            stickers.addSticker(ts);
         }
         DialogHelper.activity = this$0;
         DialogHelper helper = DialogHelper.instance;
         if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
         }
         helper.dismiss();
      }
   }

   /**
    * Opens a square-swatch picker defaulting to black; the listener is given the dialog's
    * EditText.
    */
   public static void onTextColorClick(AddTextActivity this$0, EditText $this_showTextSignatureDialog, View it) {
      colorpicker.ColorPickerBuilder builder = new colorpicker.ColorPickerBuilder(this$0);
      builder.setTitle("Pick Text Color");
      builder.setColorShape(ColorShape.SQAURE);
      builder.setDefaultColorRes(R.color.black);
      builder.setColorListener(new AddTextColorListener($this_showTextSignatureDialog));
      builder.show();
   }

   /**
    * Stores the picked colour through ColorFieldSetter in the shared holder, which onTextConfirm
    * reads when the sticker is built.
    */
   public static void onBackgroundColorClick(AddTextActivity this$0, Ref.IntRef $bgcolor, View it) {
      colorpicker.ColorPickerBuilder builder = new colorpicker.ColorPickerBuilder(this$0);
      builder.setTitle("Pick Background Color");
      // Marks the background color picker, which offers transparent too.
      builder.backgroundPicker = true;
      builder.setColorShape(ColorShape.SQAURE);
      // Defaults to transparent, which matches the holder's starting value of 0.
      builder.setDefaultColorRes(android.R.color.transparent);
      builder.setColorListener(new ColorFieldSetter($bgcolor));
      builder.show();
   }
}
