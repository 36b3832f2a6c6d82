/*
 * Stores an AdView, a RecyclerView and a TextView in public final fields set once in the
 * constructor, which passes root, 0 and null on to h0.e_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class AdRecyclerTextBaseBinding extends h0.e_2 {
  public final AdView adView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public AdRecyclerTextBaseBinding(View root,AdView adView,RecyclerView recyclerView,TextView textView) {
    super(root,0,null);
    this.adView=adView;
    this.recyclerView=recyclerView;
    this.textView=textView;
  }
}
