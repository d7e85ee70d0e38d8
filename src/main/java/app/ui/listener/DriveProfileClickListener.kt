/*
 * Handles the Drive profile click on the main screen. It first dismisses the shared DialogHelper
 * and then checks for an active network, showing a long toast if there is none. When the user is
 * signed in, it inflates a profile card filled from the last signed-in Google account, wires the
 * Drive-files and logout buttons, and shows the card through DialogHelper. Otherwise it starts
 * GoogleDriveActivity.
 */
package app.ui.listener

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.ads.DialogHelper
import app.color.format.AppUtils
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tordania.pdfreader.pdfeditor.pdfscanner.databinding.ItemProfileDetailBinding
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity

class DriveProfileClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // The same DialogHelper singleton that shows the profile card below is dismissed first, on
        // every click and whatever the network state.
        DialogHelper.getInstance(activity).dismiss()

        val cm =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null
        if (isConnected) {
            if (AppUtils.isSignedIn(activity)) {

                // The account can be null even when AppUtils reports a sign-in; the safe calls
                // below then set null name and email text and pass a null photo URL to Glide.
                val googleAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)

                val binding: ItemProfileDetailBinding = ItemProfileDetailBinding.inflate(
                    activity.layoutInflater,
                    null,
                    false
                )

                binding.tvName.text = googleAccount?.displayName
                binding.tvEmail.text = googleAccount?.email

                Glide.with(activity).load(googleAccount?.photoUrl).circleCrop().into(binding.ivProfile)

                binding.btnDriveFiles.setOnClickListener(DriveOpenClickListener(activity))
                binding.btnLogout.setOnClickListener(LoginMenuListener(activity))

                // A null result means DialogHelper gave no dialog, and the click ends without
                // showing the card.
                val dlgProfile: DialogHelper? =
                    DialogHelper.getInstance(activity).showWithWidthFraction(binding.root, true, 0.85f)

                if (dlgProfile == null) {
                    return
                }
                dlgProfile.show()
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        GoogleDriveActivity::class.java
                    )
                )
            }
        } else {
            val context = activity
            val text = "Internet not connected!"
            val duration = Toast.LENGTH_LONG

            val toast = Toast.makeText(context, text, duration)
            toast.show()
        }
    }
}
