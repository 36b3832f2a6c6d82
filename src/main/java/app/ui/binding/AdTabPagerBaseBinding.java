/*
 * Stores an AdView, a TabLayout and a ViewPager2 in public final fields; AdTabPagerBinding
 * supplies them from slots 1, 2 and 3 of its bindings array.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public abstract class AdTabPagerBaseBinding extends h0.e_2 {
  public final AdView adView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public AdTabPagerBaseBinding(View root,AdView adView,TabLayout tabLayout,ViewPager2 viewPager) {
    super(root,0,null);
    this.adView=adView;
    this.tabLayout=tabLayout;
    this.viewPager=viewPager;
  }
}
