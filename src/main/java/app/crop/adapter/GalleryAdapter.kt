/*
 * Shows page images in a RecyclerView and reports taps and checkbox changes through the
 * constructor callbacks. setImages replaces the backing list and rebinds everything.
 * onBindViewHolder either puts a progress overlay on a page still being processed, or loads its
 * edited or original file with Glide and wires the callbacks. getItemViewType returns the
 * position, so each row gets its own view type and holders are not shared between rows. Binding
 * the first row while tutorialShown is false schedules a showcase overlay on that row's checkbox.
 */
package app.crop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.showcase.ShowcaseView

import com.bumptech.glide.Glide
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage

class GalleryAdapter(
    var tutorialShown: Boolean,
    var onTutorialShown: (Boolean) -> Unit,
    var onImageClick: (GallaryImage) -> Unit,
    var onPageSelectedListener: (
        isSelected: Boolean,
        page: GallaryImage
    ) -> Unit,
    var translateMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list = ArrayList<GallaryImage>()
    /**
     * Keyed by view type, which equals the position, so it maps each row to the holder created for
     * it; setImages empties it along with the list.
     */
    private var viewHolders = HashMap<Int, GalleryViewHolder>()

    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.itemCardView)
        val cropImageView: ImageView = view.findViewById(R.id.cropImageView)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val cbSelection: AppCompatCheckBox = view.findViewById(R.id.cbSelection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_crop_mage, parent, false)

        val viewHolder = GalleryViewHolder(view)
        viewHolders[viewType] = viewHolder
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val galleryViewHolder = holder as GalleryViewHolder

        // The adapter never sets tutorialShown itself, and onTutorialShown(true) is the only
        // signal. The caller must store that value, or every rebind of row 0 posts the tutorial
        // again.
        if (position == 0 && !tutorialShown) {
            Handler().postDelayed({
                showTutorial(
                    view = galleryViewHolder.cbSelection,
                    adapterInstance = this
                )
            }, 500)
            onTutorialShown(true)
        }

        val image = list[position]
        if (image.processingImage) {
            // Clearing both listeners keeps a click or check on a page still being processed from
            // reaching the callbacks, including listeners left from an earlier bind of this
            // holder.
            galleryViewHolder.cbSelection.setOnCheckedChangeListener(null)
            galleryViewHolder.cropImageView.setOnClickListener(null)
            galleryViewHolder.progressBar.visibility = View.VISIBLE
            // A translucent white foreground dims the image while the progress bar shows; the else
            // branch removes both.
            galleryViewHolder.cropImageView.foreground =
                ContextCompat.getDrawable(
                    galleryViewHolder.cropImageView.context,
                    R.color.white_transprent
                )
        } else {
            galleryViewHolder.progressBar.visibility = View.GONE
            galleryViewHolder.cropImageView.foreground = null

            (if (image.editedPath != null) {
                Glide
                    .with(galleryViewHolder.cropImageView.context)
                    .load(image.editedPath)
            } else {
                Glide
                    .with(galleryViewHolder.cropImageView.context)
                    .load(image.origionalPath)
            })
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .skipMemoryCache(
                    true
                )
                .into(
                    galleryViewHolder.cropImageView
                )

            // Each bind installs a fresh closure over that bind's image, replacing any listener
            // from an earlier bind; a check change reports (isChecked, image).
            galleryViewHolder.cbSelection.setOnCheckedChangeListener { _, isChecked ->
                onPageSelectedListener(isChecked, image)
            }
            galleryViewHolder.cropImageView.setOnClickListener {
                onImageClick(image)
            }
        }
    }

    /**
     * Returning the position makes every row a distinct type: rows 0 and 5 get types 0 and 5, so
     * RecyclerView never gives row 5 a holder created for row 0.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * A null argument just empties the adapter. The full rebind can schedule the tutorial again if
     * tutorialShown is still false when row 0 is bound.
     */
    fun setImages(images: ArrayList<GallaryImage>?) {
        this.list.clear()
        this.viewHolders.clear()
        images?.let {
            this.list.addAll(images)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    companion object {
        /**
         * The checkbox's context must be an Activity, or the casts throw ClassCastException.
         * translateMode picks the hint text, and the overlay dismisses on touch with a skip layout
         * added at the top.
         */
        @SuppressLint("InflateParams")
        private fun showTutorial(
            view: View,
            adapterInstance: GalleryAdapter
        ) {
            val layoutInflater: LayoutInflater =
                (view.context as Activity).layoutInflater
            val tutorialView = layoutInflater.inflate(
                R.layout.description_save_view,
                null,
                false
            )

            if (adapterInstance.translateMode) {
                tutorialView.findViewById<TextView>(R.id.textView).text =
                    "Select To Translate"
                tutorialView.findViewById<TextView>(R.id.tvDescription).text =
                    "Translate , Copy & Share... "
            } else {
                tutorialView.findViewById<TextView>(R.id.textView).text =
                    "Select To Extract Text"
                tutorialView.findViewById<TextView>(R.id.tvDescription).text =
                    "Get Text , Copy & Share... ... "
            }

            val activity = view.context as Activity
            val showCaseView = ShowcaseView(activity)
            showCaseView.activity = activity

            showCaseView.isClickable = true
            showCaseView.targetView = view
            view.isClickable = true
            showCaseView.overlayColor = view.context.resources
                .getColor(R.color.black_80);
            showCaseView.strokeColor = view.context.resources
                .getColor(R.color.primary_color);
            showCaseView.shapeType = 1
            // Converts 3 dp to pixels for the current display; at density 2.0 this gives 6 px.
            showCaseView.ringWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    view.context?.resources?.displayMetrics
                )
            showCaseView.shapeType = 0
            showCaseView.dismissOnTouch = true
            showCaseView.addTargetView(tutorialView)
            showCaseView.addLayoutView(R.layout.skip_view, Gravity.TOP)
            showCaseView.show()
        }
    }
}
