/*
 * Stores a checkbox state: every toggle writes its new checked value as the boolean preference
 * "addCardToPdf" through apply(), so the stored value follows the last toggle.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import app.backup.AppHelper;

import com.pelrerel.easyaccountskt.misc.MyApp;
import com.pelrerel.easyaccountskt.view.BusinessCardActivity;

public final class CardToPdfCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int flag = BusinessCardActivity.defaultValue;
        String tag = MyApp.tag;
        AppHelper.getAppPreferences().edit().putBoolean("addCardToPdf", isChecked).apply();
    }
}
