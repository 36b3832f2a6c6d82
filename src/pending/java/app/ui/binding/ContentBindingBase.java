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

/**
 * Base holding thirty-one views for a subclass; every field is final and stored as given, with no
 * null check.
 */
public abstract class ContentBindingBase extends e_2 {
  public final AdView adContainer;

  public final ImageView asset;

  public final LottieAnimationView assetLoader;

  public final FloatingActionButton fab;

  public final ImageView icon;

  public final MaterialCardView card;

  public final ImageView assignedImg;

  public final LinearLayout center;

  public final LinearLayout controls;

  public final LinearLayout bottom;

  public final ImageView badge;

  public final ImageView close;

  public final ImageView favorite;

  public final ImageView more;

  public final RecyclerView list;

  public final ConstraintLayout root;

  public final ViewPager2 pager;

  public final MaterialCardView categoryCard;

  public final ImageView categoryImg;

  public final TextView description;

  public final TextView date;

  public final TextView info;

  public final TextView price;

  public final TextView rating;

  public final TextView title;

  public final TextView body;

  public final TextView category;

  public final TextView subtitle;

  public final TextView header;

  public final TextView summary;

  public final TextView footer;

  /**
   * Arguments match by position only, and many share a type (twelve TextViews, eight ImageViews),
   * so swapping two of one type still compiles but binds the wrong view.
   */
  public ContentBindingBase(View root, AdView adContainer, ImageView asset,
      LottieAnimationView assetLoader, FloatingActionButton fab, ImageView icon,
      MaterialCardView card, ImageView assignedImg, LinearLayout center, LinearLayout controls,
      LinearLayout bottom, ImageView badge, ImageView close, ImageView favorite, ImageView more,
      RecyclerView list, ConstraintLayout rootLayout, ViewPager2 pager, MaterialCardView categoryCard,
      ImageView categoryImg, TextView description, TextView date, TextView info, TextView price,
      TextView rating, TextView title, TextView body, TextView category, TextView subtitle,
      TextView header, TextView summary, TextView footer) {
    // Here the bare name root is the View parameter, which goes to super; the field root is set
    // from rootLayout, a separate ConstraintLayout argument.
    super(root, 0, null);
    this.adContainer = adContainer;
    this.asset = asset;
    this.assetLoader = assetLoader;
    this.fab = fab;
    this.icon = icon;
    this.card = card;
    this.assignedImg = assignedImg;
    this.center = center;
    this.controls = controls;
    this.bottom = bottom;
    this.badge = badge;
    this.close = close;
    this.favorite = favorite;
    this.more = more;
    this.list = list;
    // Without this., the assignment would target the View parameter instead of the field.
    this.root = rootLayout;
    this.pager = pager;
    this.categoryCard = categoryCard;
    this.categoryImg = categoryImg;
    this.description = description;
    this.date = date;
    this.info = info;
    this.price = price;
    this.rating = rating;
    this.title = title;
    this.body = body;
    this.category = category;
    this.subtitle = subtitle;
    this.header = header;
    this.summary = summary;
    this.footer = footer;
  }
}
