/*
 * Stores thirty-one views that a subclass has located in its layout, each in a final field, so
 * callers can reach them without lookups. The root View goes only to e_2, along with 0 and null.
 * The constructor assigns its parameters to the fields strictly by position, in declaration order,
 * so a subclass must pass each view in the slot that matches its type and meaning.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h0.e_2;

public abstract class ContentBindingBase extends e_2 {
  public final AdView adView;

  public final ImageView backgroundView;

  public final LottieAnimationView progressBar;

  public final FloatingActionButton fabButton;

  public final ImageView thumbView;

  public final MaterialCardView headerView;

  public final ImageView fullScreenButton;

  public final LinearLayout balanceSummaryView;

  public final LinearLayout transactionListHeader;

  public final LinearLayout footerView;

  public final ImageView headerBottomView;

  public final ImageView closeButton;

  public final ImageView favoriteButton;

  public final ImageView menuButton;

  public final RecyclerView recyclerTransactions;

  /**
   * Distinct from the View named root in the constructor. There that parameter shadows this field,
   * so the field is set from rootLayout through this.root, while the View goes only to the
   * superclass.
   */
  public final ConstraintLayout root;

  public final ViewPager2 monthViewPager;

  public final MaterialCardView interestButton;

  public final ImageView categoryImg;

  public final TextView authorText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView priceText;

  public final TextView txtBalanceLabel;

  public final TextView nameText;

  public final TextView txtBalanceType;

  public final TextView txtInterestCalculation;

  public final TextView startingFinancialDate;

  public final TextView endingFinancialDate;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Parameter names do not match field names: each argument lands in the field at the same
   * position. For example, the TextView passed as rating becomes txtBalanceLabel and summary
   * becomes detailText. Arguments of equal type, such as the twelve TextViews or eight ImageViews,
   * can be swapped without a compile error, so their order must be kept by hand.
   */
  public ContentBindingBase(View root, AdView adContainer, ImageView asset,
      LottieAnimationView assetLoader, FloatingActionButton fab, ImageView icon,
      MaterialCardView card, ImageView assignedImg, LinearLayout center, LinearLayout controls,
      LinearLayout bottom, ImageView badge, ImageView close, ImageView favorite, ImageView more,
      RecyclerView list, ConstraintLayout rootLayout, ViewPager2 pager, MaterialCardView categoryCard,
      ImageView categoryImg, TextView description, TextView date, TextView info, TextView price,
      TextView rating, TextView title, TextView body, TextView category, TextView subtitle,
      TextView header, TextView summary, TextView footer) {
    super(root, 0, null);
    this.adView = adContainer;
    this.backgroundView = asset;
    this.progressBar = assetLoader;
    this.fabButton = fab;
    this.thumbView = icon;
    this.headerView = card;
    this.fullScreenButton = assignedImg;
    this.balanceSummaryView = center;
    this.transactionListHeader = controls;
    this.footerView = bottom;
    this.headerBottomView = badge;
    this.closeButton = close;
    this.favoriteButton = favorite;
    this.menuButton = more;
    this.recyclerTransactions = list;
    this.root = rootLayout;
    this.monthViewPager = pager;
    this.interestButton = categoryCard;
    this.categoryImg = categoryImg;
    this.authorText = description;
    this.dateText = date;
    this.countText = info;
    this.priceText = price;
    this.txtBalanceLabel = rating;
    this.nameText = title;
    this.txtBalanceType = body;
    this.txtInterestCalculation = category;
    this.startingFinancialDate = subtitle;
    this.endingFinancialDate = header;
    this.detailText = summary;
    this.footerText = footer;
  }
}
