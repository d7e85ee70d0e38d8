/*
 * Lets the user place drawn-signature, typed-text and date stickers over an image loaded from the
 * path in the "file_path" extra, then flattens the container into a JPEG written back to that same
 * path. onCreate finds the views, routes every button through the single onClick, loads the image
 * with Glide, and opens the drawing dialog at once. A drawn signature is kept in an app-private
 * PNG that is reloaded each time the drawing dialog opens. The gallery button starts a file
 * picker, and its result comes back through onActivityResult, which hands the chosen uri to a
 * CropFragment. The drawing and text dialogs are shown and dismissed through the DialogHelper
 * singleton, which is handed this activity before each show or dismiss.
 */
package me.pqpo.smartcropperlib.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.signaturepad.SignaturePad;
import com.tordania.pdfreader.pdfeditor.pdfscanner.stickerview.StickerView;

import app.ads.DialogHelper;
import app.colorpicker.ColorShape;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker;
import colorpicker.ColorPickerBuilder;

import app.pdf.batch.SignatureStickerListener;
import app.pdf.batch.SignatureCountWatcher;
import app.pdf.batch.TextColorListener;
import app.pdf.batch.ColorFieldSetterAlt;
import app.crop.ui.CropFragment;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Acts as its own click listener, so onClick tells the six buttons apart by view id rather than
 * each button having its own handler.
 */
public final class SignatureActivity extends AppCompatActivity implements View.OnClickListener{

    public ConstraintLayout container;
    public ImageView backButton;
    public AppCompatButton saveSignatureButton, signatureButton, daysButton, textButton, galleryButton;
    public StickerView stickerView;
    public ImageView signatureImage;
    /**
     * Serves both as the image shown under the stickers and as the file the save button
     * overwrites, so saving replaces the input image in place.
     */
    public String filePath = "";
    /**
     * Used as the request code when starting the file picker; onActivityResult has a parameter of
     * the same name, so it must compare against this.requestCode.
     */
    public final int requestCode = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        Intent intent = getIntent();
        // Falls back to an empty string when there is no intent or no extra, so filePath is never
        // null after onCreate.
        String path = "";
        if (intent != null) {
            String extra = intent.getStringExtra("file_path");
            if (extra != null) {
                path = extra;
            }
        }
        filePath = path;
        container = findViewById(R.id.rlContainer);
        backButton = findViewById(R.id.btnBack);
        signatureImage = findViewById(R.id.ivForSignature);
        stickerView = findViewById(R.id.stickerView);
        saveSignatureButton = findViewById(R.id.btnSaveSignature);
        signatureButton = findViewById(R.id.btnSignature);
        daysButton = findViewById(R.id.btnDays);
        textButton = findViewById(R.id.btnText);
        galleryButton = findViewById(R.id.btnGallary);

        // Each listener is attached only if its view was found in the layout; a missing view just
        // has no handler.
        if (backButton != null) backButton.setOnClickListener(this);
        if (saveSignatureButton != null) saveSignatureButton.setOnClickListener(this);
        if (signatureButton != null) signatureButton.setOnClickListener(this);
        if (daysButton != null) daysButton.setOnClickListener(this);
        if (textButton != null) textButton.setOnClickListener(this);
        if (galleryButton != null) galleryButton.setOnClickListener(this);

        if (stickerView != null) {
            stickerView.setOnStickerOperationListener(new SignatureStickerListener(this));
        }

        if (signatureImage != null) {

            // Both Glide caches are skipped, so each load reads the file as it is on disk now,
            // which matters because saving overwrites this same path.
            Glide.with(this)
                    .load(filePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(signatureImage);
        }

        // Automatically open signature dialog on activity start
        showSignatureDialog();
    }

    /**
     * Builds a fresh pad dialog on every call. It reloads the last saved signature, lets the user
     * change pen color or clear, and on done saves the drawing and adds it to the sticker view as
     * a new sticker.
     */
    public final void showSignatureDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_signature, null, false);
        SignaturePad signaturePad = dialogView.findViewById(R.id.signaturePad);
        ImageView ivDone = dialogView.findViewById(R.id.ivDone);
        AppCompatButton btnClear = dialogView.findViewById(R.id.btnClear);
        RadioGroup rgColors = dialogView.findViewById(R.id.rgColors);

        // Default pen color
        signaturePad.setPenColor(Color.BLUE);

        // Load the previously saved signature, if any
        String path = getFilesDir().getAbsolutePath() + "/my_signature.png";
        // Same path that the done handler writes, so a signature saved once is shown again the
        // next time the dialog opens.
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // decodeFile returns null when the file does not exist yet or cannot be decoded, in which
        // case the pad simply starts empty.
        Bitmap bm = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bm != null) {
            signaturePad.setSignatureBitmap(bm);
        }
        // Only the three known radio ids change the pen; any other id returns early and keeps the
        // current color.
        rgColors.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int color;
            switch (checkedId) {
                case R.id.rbBlack:
                    color = Color.BLACK;
                    break;
                case R.id.rbBlue:
                    color = Color.BLUE;
                    break;
                case R.id.rbRed:
                    color = Color.RED;
                    break;
                default:
                    return;
            }
            signaturePad.setPenColor(color);
        });


        btnClear.setOnClickListener(v -> {
            signaturePad.clear();
            // Sets the pad's public cleared field right after clearing it, so the flag reflects
            // the pad's state.
            signaturePad.cleared = true;
        });

        ivDone.setOnClickListener(v -> {

            // If the pad gives no bitmap, nothing is written to disk, but the code below still
            // builds a sticker.
            Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();

            if (bitmap != null) {
                try {
                    // Overwrites the signature PNG each time; the quality argument does not matter
                    // for lossless PNG.
                    String signaturePath = getFilesDir().getAbsolutePath() + "/my_signature.png" ;
                    File file = new File(signaturePath);
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }



            Resources resources = getResources();
            // Asks the pad for its bitmap a second time instead of reusing the one saved above, so
            // the sticker does not depend on whether writing the file succeeded.
            BitmapDrawable drawable = new BitmapDrawable(resources, signaturePad.getTransparentSignatureBitmap());

            if (stickerView != null) {
                stickerView.addSticker(new DrawableSticker(drawable));
            }
            // The helper is given this activity before dismissing, the same call made before
            // showing.
            DialogHelper.getInstance().setActivityonDismiss(this);
            DialogHelper.getInstance().dismiss();
        });

        DialogHelper.getInstance().setActivityonDismiss(this);
        // The dialog is sized to 0.85 of the available width and is shown only if the helper
        // returns an instance.
        DialogHelper dialog = DialogHelper.getInstance().showWithWidthFraction(dialogView,true,0.85f);
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the file picker's successful result; a cancelled pick or any other request
        // code does nothing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String uri = data == null ? null : data.getStringExtra("uri");
            if (uri != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();

                Bundle args = new Bundle();

                args.putString("file_path",uri);
                // The picked uri is passed to CropFragment under the same "file_path" key this
                // activity reads. The fragment replaces the rootEditPdf view and is added to the
                // back stack, so back returns to the editor.
                fragmentTransaction.replace(R.id.rootEditPdf,CropFragment.class, args,null);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // A null view leaves viewId null, so every branch below is skipped and the click is
        // ignored.
        Integer viewId = v == null ? null : v.getId();

        if ((viewId != null)  && (viewId == R.id.btnSaveSignature)) {

            if (stickerView != null) {
                // Borders are hidden and redrawn before the container is drawn into the bitmap,
                // so the capture has none.
                stickerView.setShowBorders(false);
                stickerView.invalidate();
            }

            Bitmap bitmap = null;

            if (container != null) {
                // The capture is the container's current on-screen size. Bitmap.createBitmap
                // throws if the width or height is zero, for example before the layout has been
                // measured.
                bitmap = Bitmap.createBitmap(
                        container.getWidth(),
                        container.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // White is painted first because JPEG has no alpha, so transparent parts of the
                // layout come out white rather than black.
                canvas.drawColor(Color.WHITE);
                container.draw(canvas);
            }
            if (bitmap != null) {
                try {
                    if (filePath != null) {
                        File file = new File(filePath);
                        FileOutputStream outputStream = new FileOutputStream(file);
                        // compress reports failure through its return value, so a false result is
                        // turned into an IOException after the stream is closed. The catch below
                        // then logs it and shows the error toast.
                        boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        if (!saved) {
                            throw new IOException("Bitmap could not be written.");
                        }
                        // Returns RESULT_OK with no data intent; the caller is expected to re-read
                        // the file at filePath.
                        setResult(RESULT_OK);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(this, "Error to save file.", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

        } else if ((viewId != null)  && (viewId == R.id.btnBack)) {
            getOnBackPressedDispatcher().onBackPressed();
        }  else if ((viewId != null) && (viewId == R.id.btnSignature)) {
            // Reopens the same drawing dialog as on start, preloaded with the last saved
            // signature.
            showSignatureDialog();
        } else if ((viewId != null) && (viewId == R.id.btnText)) {

            // Holds the background color chosen in the picker for use by the done handler. It
            // starts at the int default 0, which is fully transparent, so with no pick the sticker
            // background is unchanged.
            Ref.IntRef bgcolor = new Ref.IntRef();
            View view = getLayoutInflater().inflate(R.layout.dialog_text_signature, null, false);
            EditText etSignature = view.findViewById(R.id.etSignature);
            ImageView ivDone = view.findViewById(R.id.ivDone);
            AppCompatButton btnTextColor = view.findViewById(R.id.btnTextColor);
            AppCompatButton btnBackgroundColor = view.findViewById(R.id.btnBackgroundColor);
            TextView tvSignatureCount = view.findViewById(R.id.tvSignatureCount);
            // Blue is only the starting text color; the picker recolors the EditText itself, and
            // the done handler reads it back with getCurrentTextColor.
            etSignature.setTextColor(Color.BLUE);
            etSignature.addTextChangedListener(new SignatureCountWatcher(tvSignatureCount, etSignature));

            // Set click listeners for color buttons
            btnTextColor.setOnClickListener(v1 -> {
                ColorPickerBuilder builder = new ColorPickerBuilder(this);
                builder.setTitle(getString(R.string.pick_text_color));
                builder.setColorShape(ColorShape.SQAURE);
                builder.setDefaultColorRes(R.color.blue_700);
                builder.setColorListener(new TextColorListener(etSignature));
                builder.show();
            });

            btnBackgroundColor.setOnClickListener(v1 -> {
                ColorPickerBuilder builder = new ColorPickerBuilder(this);
                builder.setTitle(getString(R.string.pick_bg_color));
                builder.setColorShape(ColorShape.SQAURE);
                builder.setDefaultColorRes(R.color.white);
                builder.setColorListener(new ColorFieldSetterAlt(bgcolor));
                builder.show();
            });

            // Handle adding signature text
            ivDone.setOnClickListener(v1 -> {
                // Empty or null text shows a toast and keeps the dialog open, so no blank sticker
                // is added.
                if (etSignature.getText() == null || etSignature.getText().length() == 0) {
                    Toast toast = Toast.makeText(this, getString(R.string.enter_text), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }

                TextSticker signature = new TextSticker(this);
                Drawable drawable = AppCompatResources.getDrawable(this,R.drawable.sticker_transparent_background);
                Objects.requireNonNull(drawable);
                // DST_OVER draws the chosen color behind the drawable's own pixels, so it fills
                // the transparent background without covering anything opaque.
                drawable.setColorFilter(bgcolor.element, PorterDuff.Mode.DST_OVER);
                signature.setDrawable(drawable);
                signature.setText(etSignature.getText().toString());
                signature.setTextColor(etSignature.getCurrentTextColor());
                // Called after the text is set so the sticker is sized to fit it.
                signature.resizeText();
                if (stickerView != null) {
                    stickerView.addSticker(signature);
                }

                DialogHelper.getInstance().setActivityonDismiss(this);
                DialogHelper.getInstance().dismiss();
            });

            // Show the dialog for text signature
            DialogHelper.getInstance().setActivityonDismiss(this);
            DialogHelper dialog = DialogHelper.getInstance().showWithWidthFraction(view,true,0.85f);
            if (dialog != null) {
                dialog.show();
            }

        }  else if ((viewId != null) && (viewId == R.id.btnDays)) {
            // The picker opens on today's date.
            Calendar cal = Calendar.getInstance();

            DialogFragment datePicker = DatePickerDialog.newInstance(
                    (view, year, monthOfYear, dayOfMonth) -> {

                        TextSticker date = new TextSticker(this);
                        Drawable drawable = ContextCompat.getDrawable(
                                this, R.drawable.sticker_transparent_background);

                        Objects.requireNonNull(drawable);
                        date.setDrawable(drawable);
                        // monthOfYear is zero-based, so 1 is added. For example, day 5 with
                        // monthOfYear 2 becomes "5/3/" followed by the year, in day/month/year
                        // order with no padding.
                        date.setText(dayOfMonth+ "/" +(monthOfYear + 1) + "/" + year);
                        // Date stickers always use black text on the plain transparent background,
                        // with no color choice.
                        date.setTextColor(Color.BLACK);
                        date.resizeText();

                        if (stickerView != null) {
                            stickerView.addSticker(date);
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
            );

            // The tag is the fragment tag used by the support fragment manager.
            datePicker.show(getSupportFragmentManager(), "Datepickerdialog");

        } else if ((viewId != null) && (viewId == R.id.btnGallary)) {

            Intent intent = new Intent(this, FileExplorerActivity.class);
            // Tells the file picker to return a selection rather than open the file; the chosen
            // "uri" extra arrives in onActivityResult.
            intent.putExtra("only_get_bitmap", true);

            // Uses the requestCode field (2), which onActivityResult checks before handling the
            // result.
            startActivityForResult(intent, requestCode);

        }
    }
}
