/*
 * Message dialog whose body shows either a banner ad or a fallback view. onCreateView fills the
 * title, button labels and icon from the public fields. It then takes one of three paths: no ad
 * for prime or premium users and low account counts, an ad request with a timeout when
 * MyApp.isConfigActive, or an immediate fallback otherwise. The buttons go to DialogClickListener,
 * with index 0 for positive and 1 for negative, and onStart stretches the window to full width.
 */
package app.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import app.backup.AppHelper
import app.ui.binding.AdBindingBase
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest

/**
 * The caller sets title, texts and icon before showing the dialog. The host activity must
 * implement ProgressListener.
 */
class MsgDialogFragment : DialogFragment() {

    var title: String = ""
    @JvmField
    var message: String = ""
    var style: Int = 0
    var iconRes: Int = 0
    var positiveText = "Ok"
    var negativeText = "Cancel"

    lateinit var callback: ProgressListener
    lateinit var binding: AdBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            callback = requireActivity() as ProgressListener

            binding = AdBindingBase.inflate(inflater, container, false)
            binding.textTitle.text = title
            binding.buttonPositive.text = positiveText
            binding.buttonNegative.text = negativeText
            binding.imageIcon.setImageResource(iconRes)

            val repo = AppHelper.getAppPreferences()
            // Any one of these conditions skips the ad. The last one compares the
            // default-preference totalAccounts, which is 0 when unset, with MyApp.adIntervalCount.
            // With an interval of 5, for example, an install with 5 accounts sees no ad and one
            // with 6 requests one.
            if (repo.getBoolean("isPrimeUser", false) ||
                MyApp.premiumState.value == true ||
                PreferenceManager.getDefaultSharedPreferences(requireActivity())
                    .getInt("totalAccounts", 0) <= MyApp.adIntervalCount
            ) {
                // On the no-ad path, the fallback replaces the ad and loading views only after one
                // second; the delay is posted to this thread's looper.
                Handler().postDelayed({
                    binding.fallbackView.visibility = View.VISIBLE
                    binding.adView.visibility = View.GONE
                    binding.adLoadingView.visibility = View.GONE
                    binding.imageIcon.visibility = View.VISIBLE
                }, 1000)
            } else {
                if (MyApp.isConfigActive) {
                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                    binding.adView.setAdListener(AdStatusListener(this))
                    // Caps the wait for the ad at three seconds. If no ad has loaded by then, the
                    // fallback view is shown and the ad view hidden.
                    Handler().postDelayed({
                        // If the fallback view was set to INVISIBLE before the timeout fires, the
                        // ad layout is left as it is. A VISIBLE or GONE fallback is overwritten.
                        if (binding.fallbackView.visibility != View.INVISIBLE) {
                            binding.fallbackView.visibility = View.VISIBLE
                            binding.adView.visibility = View.GONE
                            binding.adLoadingView.visibility = View.GONE
                            binding.imageIcon.visibility = View.VISIBLE
                        }
                    }, 3000)
                } else {
                    // With config inactive, the fallback shows at once. INVISIBLE rather than GONE
                    // keeps the space of the ad and loading views in the layout.
                    binding.adView.visibility = View.INVISIBLE
                    binding.imageIcon.visibility = View.VISIBLE
                    binding.adLoadingView.visibility = View.INVISIBLE
                    binding.fallbackView.visibility = View.VISIBLE
                }
            }

            binding.buttonPositive.setOnClickListener(DialogClickListener(this, 0))
            binding.buttonNegative.setOnClickListener(DialogClickListener(this, 1))
        } catch (e: Exception) {
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets only the inflated layout's own drawing show
            // around the content.
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        } catch (e: Exception) {
        }
    }
}
