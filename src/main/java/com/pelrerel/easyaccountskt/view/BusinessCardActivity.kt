/*
 * Edits and previews a business card whose fields are kept in app preferences. onCreate fills six
 * edit fields and a matching preview card from the same preference keys. It then attaches a
 * BusinessCardFieldSetter to each field and a BusinessCardClickListener to each swatch and action,
 * each told apart by an integer index. The PDF checkbox starts from the addCardToPdf preference.
 * setCardColor is the public hook that changes the preview background and depends on binding being
 * set in onCreate.
 */
package com.pelrerel.easyaccountskt.view

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import app.ui.binding.AdCardFormBaseBinding
import app.callbacks2.BusinessCardFieldSetter
import app.callbacks2.BusinessCardClickListener
import app.callbacks2.CardToPdfCheckListener
import app.backup.AppHelper

@Suppress("DEPRECATION")
class BusinessCardActivity : AppCompatActivity(){
    /**
     * Inflated in onCreate; setCardColor reads it, so calling that method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdCardFormBaseBinding

    companion object {
        // Read by the card listeners as a class-initialisation marker only.
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        // The inflated root has to become the content view, or the bound views would not be the
        // ones on screen.
        binding = AdCardFormBaseBinding.inflate( layoutInflater)
        setContentView(binding.root);
        // Same ad gate as the summary screen: an ad loads only for a non-premium user over the
        // account limit with MyApp.isConfigActive set, and in every other case the view is GONE.
        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState.value != true && AppHelper.hasExceededAccountLimit(this@BusinessCardActivity)) {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else binding.adView.visibility = View.GONE
        } else binding.adView.visibility = View.GONE
        // The edit fields read each preference with an empty default, so an unset value leaves its
        // field blank.
        var storedValue = AppHelper.getAppPreferences().getString("businessCardName", "")
        binding.etName.setText(storedValue)
        storedValue = AppHelper.getAppPreferences().getString("businessCardPhone", "")
        binding.etPhone.setText(storedValue)
        storedValue = AppHelper.getAppPreferences().getString("businessCardCompany", "")
        binding.etCompany.setText(storedValue)
        storedValue = AppHelper.getAppPreferences().getString("designation", "")
        binding.etDesignation.setText(storedValue)
        storedValue = AppHelper.getAppPreferences().getString("businessCardAddress", "")
        binding.etAddress.setText(storedValue)
        storedValue = AppHelper.getAppPreferences().getString("businessCardEmail", "")
        binding.etEmail.setText(storedValue)
        val addCard = AppHelper.getAppPreferences().getBoolean("addCardToPdf", true)
        binding.checkbox.isChecked = addCard
        // The preview reads the same keys again but with placeholder defaults. For example, with
        // no businessCardPhone saved, etPhone stays empty while phoneCard shows the symbol, a
        // space and 123456.
        storedValue = AppHelper.getAppPreferences().getString("businessCardName", "Your name")
        binding.nameCard.text = storedValue
        storedValue = AppHelper.getAppPreferences().getString("businessCardPhone", "123456")
        binding.phoneCard.text = "\uD83D\uDCDE $storedValue"
        storedValue = AppHelper.getAppPreferences().getString("businessCardCompany", "Company Name")
        binding.companyCard.text = storedValue
        storedValue = AppHelper.getAppPreferences().getString("designation", "Designation")
        binding.designationCard.text = storedValue
        storedValue = AppHelper.getAppPreferences().getString("businessCardAddress", "Your Address")
        binding.addressCard.text = "\uD83D\uDCCD $storedValue"
        storedValue = AppHelper.getAppPreferences().getString("businessCardEmail", "ur@emailid.com")
        binding.emailCard.text = "✉\uFE0F $storedValue"
        // The bitwise or adds the underline bit and keeps the flags that were already set.
        binding.downloadFormat.paintFlags = binding.downloadFormat.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The index differs per field (name 0, email 1, address 2, designation 3, phone 4, company
        // 5). Reordering these lines changes nothing, but changing a number hands that field a
        // different index.
        AppHelper.bindTextWatcher(binding.etName,BusinessCardFieldSetter( this,0))
        AppHelper.bindTextWatcher(binding.etPhone,BusinessCardFieldSetter(  this,4))
        AppHelper.bindTextWatcher(binding.etCompany,BusinessCardFieldSetter(  this,5))
        AppHelper.bindTextWatcher(binding.etEmail,BusinessCardFieldSetter(  this,1))
        AppHelper.bindTextWatcher(binding.etAddress,BusinessCardFieldSetter(  this,2))
        AppHelper.bindTextWatcher(binding.etDesignation,BusinessCardFieldSetter(  this,3))

        // The listener is built with no arguments, so it gets no reference to this activity or its
        // views.
        binding.checkbox.setOnCheckedChangeListener(CardToPdfCheckListener( ))

        // Each tappable view gets its own index: 0 to 2 and 5 to 9 are colour swatches, 3 is the
        // download-format link and 4 is share.
        binding.blue.setOnClickListener(BusinessCardClickListener( this,0))
        binding.lightGreen.setOnClickListener(BusinessCardClickListener( this,1))
        binding.black.setOnClickListener(BusinessCardClickListener( this,2))
        binding.downloadFormat.setOnClickListener(BusinessCardClickListener( this,3))
        binding.shareCard.setOnClickListener(BusinessCardClickListener( this,4))
        binding.green.setOnClickListener(BusinessCardClickListener( this,5))
        binding.brown.setOnClickListener(BusinessCardClickListener(  this,6))
        binding.orange.setOnClickListener(BusinessCardClickListener( this,7))
        binding.purple.setOnClickListener(BusinessCardClickListener( this,8))
        binding.grey.setOnClickListener(BusinessCardClickListener( this,9))

    }

    /**
     * Takes a resolved colour int, not a resource id; passing an R.color id would be drawn as if
     * it were a colour value.
     */
    fun setCardColor(color: Int) {
        binding.cardContainer.setCardBackgroundColor(color)
    }
}
