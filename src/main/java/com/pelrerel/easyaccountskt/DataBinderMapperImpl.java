/*
 * Resolves a layoutId and the root view's tag into the binding object for that view, for the data
 * binding framework that calls this DataBinderMapper subclass. A static SparseIntArray turns each
 * of 80 accepted layoutId values into a dense index from 1 to 80. getDataBinder() then switches on
 * that index, checks the root view's tag against one fixed string for that index, and either
 * builds the matching binding class or throws. Indices 1 to 50 are handled by one switch and 51 to
 * 80 by a nested switch in a second block, and one index builds its binding inline from a
 * looked-up view array. The array overload, getLayoutId and convertBrIdToString build nothing and
 * return null or 0 on every path that does not throw, while collectDependencies returns one
 * library mapper.
 */
package com.pelrerel.easyaccountskt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.StringUtils;
import h0.e_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AdBinding;
import app.ui.binding.AdButtonFormBinding;
import app.ui.binding.AccountPickerFragment;
import app.ui.binding.AdListBinding;
import app.ui.binding.AdListItemBinding;
import app.ui.binding.AdRecyclerBinding;
import app.ui.binding.AdTabPagerBinding;
import app.ui.binding.ActionListBinding;
import app.ui.binding.ActivityDailySummaryBinding;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonInputBinding;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.ButtonRecyclerBinding;
import app.ui.binding.ButtonRecyclerBinding2;
import app.ui.binding.CalendarDetailBinding;
import app.ui.binding.CaptionBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.ChartListItemBinding;
import app.ui.binding.ChipFilterBinding;
import app.ui.binding.ChipGroupBinding;
import app.ui.binding.ChoiceDialogBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DetailInfoBinding;
import app.ui.binding.FabControlsBinding;
import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.FabRecyclerBinding2;
import app.ui.binding.FiveTextBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.FormInputBinding;
import app.ui.binding.FragmentAccountMonthlyStatementBinding;
import app.ui.binding.FragmentMonthlyAccountWiseSummaryBinding;
import app.ui.binding.FrameHostBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.InputActionsBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.InputFormBinding2;
import app.ui.binding.InputListBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListOnlyBinding;
import app.ui.binding.ListTitleBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.OneFieldFormBinding;
import app.ui.binding.ProfileFormBinding;
import app.ui.binding.ProgressButtonsBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.RadioFormBinding;
import app.ui.binding.RadioFormBinding2;
import app.ui.binding.RadioGroupFormBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerOnlyBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RegistrationFormBinding;
import app.ui.binding.RootOnlyBinding;
import app.ui.binding.ScoreBinding;
import app.ui.binding.ScrollButtonsBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchBarBinding2;
import app.ui.binding.SearchBarBinding3;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.SettingsBinding3;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.SignInFormBinding;
import app.ui.binding.SpinnerFormBinding;
import app.ui.binding.StatsItemBinding;
import app.ui.binding.StatsRowBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.ToggleBinding;
import app.ui.binding.TwoFieldFormBinding;

/**
 * All state is the static lookup table, filled once when the class is initialized and only read
 * after that. So one table is shared by every instance, and a getDataBinder() call is a table read
 * plus a switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local binding indices
  public static final SparseIntArray layoutIdLookup=new SparseIntArray(80);
  static {
    // Every value must be nonzero, because SparseIntArray.get returns 0 for a missing key and getDataBinder()
    // reads 0 as "not mapped". put on an existing key replaces the earlier value, so a repeated
    // key would leave one index unreachable.
    layoutIdLookup.put(2131558428,1);
    // Keys go in ascending order, so each put lands at the end of SparseIntArray's sorted key
    // array and nothing has to shift. The 80 entries exactly fill the capacity passed to the
    // constructor; an 81st put would make the array grow.
    layoutIdLookup.put(2131558429,2);
    layoutIdLookup.put(2131558430,3);
    layoutIdLookup.put(2131558431,4);
    layoutIdLookup.put(2131558432,5);
    layoutIdLookup.put(2131558433,6);
    layoutIdLookup.put(2131558434,7);
    layoutIdLookup.put(2131558435,8);
    layoutIdLookup.put(2131558436,9);
    layoutIdLookup.put(2131558437,10);
    layoutIdLookup.put(2131558438,11);
    layoutIdLookup.put(2131558439,12);
    layoutIdLookup.put(2131558440,13);
    layoutIdLookup.put(2131558441,14);
    layoutIdLookup.put(2131558442,15);
    layoutIdLookup.put(2131558443,16);
    layoutIdLookup.put(2131558444,17);
    layoutIdLookup.put(2131558445,18);
    layoutIdLookup.put(2131558446,19);
    layoutIdLookup.put(2131558447,20);
    layoutIdLookup.put(2131558448,21);
    layoutIdLookup.put(2131558449,22);
    layoutIdLookup.put(2131558450,23);
    layoutIdLookup.put(2131558451,24);
    layoutIdLookup.put(2131558452,25);
    layoutIdLookup.put(2131558453,26);
    layoutIdLookup.put(2131558454,27);
    layoutIdLookup.put(2131558455,28);
    layoutIdLookup.put(2131558456,29);
    layoutIdLookup.put(2131558457,30);
    layoutIdLookup.put(2131558458,31);
    layoutIdLookup.put(2131558459,32);
    layoutIdLookup.put(2131558460,33);
    layoutIdLookup.put(2131558461,34);
    layoutIdLookup.put(2131558462,35);
    // The key jumps here from 2131558462 to 2131558500, but the index goes on from 35 to 36.
    // Indices stay dense whatever gaps the keys have, because the switch in getDataBinder() is
    // keyed by index, not by key.
    layoutIdLookup.put(2131558500,36);
    layoutIdLookup.put(2131558501,37);
    layoutIdLookup.put(2131558502,38);
    layoutIdLookup.put(2131558503,39);
    layoutIdLookup.put(2131558504,40);
    layoutIdLookup.put(2131558505,41);
    layoutIdLookup.put(2131558506,42);
    layoutIdLookup.put(2131558507,43);
    layoutIdLookup.put(2131558508,44);
    layoutIdLookup.put(2131558509,45);
    layoutIdLookup.put(2131558510,46);
    layoutIdLookup.put(2131558511,47);
    layoutIdLookup.put(2131558512,48);
    layoutIdLookup.put(2131558513,49);
    layoutIdLookup.put(2131558514,50);
    layoutIdLookup.put(2131558515,51);
    // Index 51 is the first one that the first switch in getDataBinder() has no case for; from
    // here to 80 the binder is chosen inside the second block's nested switch instead.
    layoutIdLookup.put(2131558516,52);
    layoutIdLookup.put(2131558517,53);
    // Key 2131558518 is absent, so 54 sits on 2131558519. An index added or removed here must be
    // matched by its case in getDataBinder().
    layoutIdLookup.put(2131558519,54);
    layoutIdLookup.put(2131558520,55);
    layoutIdLookup.put(2131558521,56);
    layoutIdLookup.put(2131558522,57);
    layoutIdLookup.put(2131558523,58);
    layoutIdLookup.put(2131558524,59);
    layoutIdLookup.put(2131558525,60);
    layoutIdLookup.put(2131558526,61);
    layoutIdLookup.put(2131558527,62);
    layoutIdLookup.put(2131558528,63);
    layoutIdLookup.put(2131558529,64);
    layoutIdLookup.put(2131558530,65);
    layoutIdLookup.put(2131558531,66);
    layoutIdLookup.put(2131558532,67);
    layoutIdLookup.put(2131558533,68);
    layoutIdLookup.put(2131558534,69);
    layoutIdLookup.put(2131558535,70);
    layoutIdLookup.put(2131558536,71);
    layoutIdLookup.put(2131558537,72);
    layoutIdLookup.put(2131558538,73);
    layoutIdLookup.put(2131558539,74);
    // Key 2131558540 is absent, so index 75 sits on 2131558541 and index 74 stays on 2131558539; a
    // new key put between them would need its own index and case.
    layoutIdLookup.put(2131558541,75);
    layoutIdLookup.put(2131558542,76);
    // Keys jump again here, from 2131558542 to 2131558572, and the index moves only by one, from
    // 76 to 77.
    layoutIdLookup.put(2131558572,77);
    layoutIdLookup.put(2131558573,78);
    layoutIdLookup.put(2131558610,79);
    // Index 80 is the largest value in the table. Any index above 100 would compute to a nonzero
    // outer case in the second block of getDataBinder() and find nothing there.
    layoutIdLookup.put(2131558679,80);
  }

  /**
   * Returns a fresh one-element list on each call. It holds the library's base adapters mapper, so
   * the data binding framework can also consult that mapper for lookups this class does not
   * answer.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a mapped layoutId, returns a new binding for the root view or throws. An unmapped layoutId
   * returns null without reading the tag. A mapped one throws RuntimeException when the root has
   * no tag, and IllegalArgumentException when the tag differs from the one string expected for
   * that index.
   */
  @Override
  public final e_2 getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0 from the SparseIntArray. For example, a layoutId of 5 is not
    // a key, so this gives 0, both blocks below are skipped, and the method returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Every value from 1 to 80 enters this block. Values 1 to 50 either return or throw inside it,
    // while 51 to 80 match no case and drop through to the second block.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by each case; it is the only thing that decides between
      // building a binding and throwing.
      final Object tag = view.getTag();
      // The check comes before the switch, so a mapped layout whose root has no tag fails here
      // with RuntimeException rather than reaching any case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default, so an index from 51 to 80 leaves it without returning. Each
      // case calls equals on the string literal, so a tag of another type, such as an Integer,
      // simply fails to match and throws IllegalArgumentException.
      switch(localizedLayoutId) {
        // Worked example: a layoutId of 2131558428 looks up index 1. A tag of
        // "layout/activity_add_accounts_to_group_0" returns a new ButtonRecyclerBinding, and any
        // other non-null tag throws below.
        case  1: {
          if ("layout/activity_add_accounts_to_group_0".equals(tag)) {
            return new ButtonRecyclerBinding(view);
          }
          // The message is built by StringUtils.concat from the received tag and fixed text. The
          // tag arrives as Object, so what it prints is whatever concat makes of that object.
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_add_accounts_to_group is invalid. Received: "));
        }
        case  2: {
          if ("layout/activity_add_transaction_0".equals(tag)) {
            return new SettingsScreenBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_add_transaction is invalid. Received: "));
        }
        case  3: {
          if ("layout/activity_all_accounts_0".equals(tag)) {
            return new MainScreenBinding2(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_all_accounts is invalid. Received: "));
        }
        case  4: {
          if ("layout/activity_all_accounts_summary_0".equals(tag)) {
            return new ChipGroupBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_all_accounts_summary is invalid. Received: "));
        }
        case  5: {
          if ("layout/activity_all_groups_0".equals(tag)) {
            return new ButtonRecyclerBinding2(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_all_groups is invalid. Received: "));
        }
        case  6: {
          if ("layout/activity_all_transactions_0".equals(tag)) {
            // Binding class names need not follow layout names: each pair of tag string and class
            // is fixed only here, so a maintainer must change the string, the class and the table
            // entry together.
            return new AdRecyclerBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_all_transactions is invalid. Received: "));
        }
        case  7: {
          if ("layout/activity_business_card_0".equals(tag)) {
            // AccountPickerFragment is built here the same way as the other classes, from the root
            // view alone, and the return type means it must be assignable to e_2.
            return new AccountPickerFragment(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_business_card is invalid. Received: "));
        }
        case  8: {
          if ("layout/activity_calculate_interest_0".equals(tag)) {
            return new AdListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_calculate_interest is invalid. Received: "));
        }
        case  9: {
          if ("layout/activity_calendar_view_0".equals(tag)) {
            return new RootOnlyBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_calendar_view is invalid. Received: "));
        }
        case  10: {
          if ("layout/activity_create_account_0".equals(tag)) {
            return new SettingsBinding3(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_create_account is invalid. Received: "));
        }
        case  11: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ButtonInputBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_create_group is invalid. Received: "));
        }
        case  12: {
          if ("layout/activity_csv_tool_activity_0".equals(tag)) {
            return new ProgressButtonsBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_csv_tool_activity is invalid. Received: "));
        }
        case  13: {
          if ("layout/activity_daily_summary_0".equals(tag)) {
            // Like every simple case, this passes only the root view; looking up child views is
            // left to the binding's own constructor.
            return new ActivityDailySummaryBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_daily_summary is invalid. Received: "));
        }
        case  14: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new CardListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_dashboard is invalid. Received: "));
        }
        case  15: {
          if ("layout/activity_firebase_backup_restore_0".equals(tag)) {
            return new ProgressListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_firebase_backup_restore is invalid. Received: "));
        }
        case  16: {
          if ("layout/activity_group_summary_0".equals(tag)) {
            return new ListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_group_summary is invalid. Received: "));
        }
        case  17: {
          if ("layout/activity_help_0".equals(tag)) {
            return new CardBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_help is invalid. Received: "));
        }
        case  18: {
          if ("layout/activity_inventory_item_in_out_0".equals(tag)) {
            return new RegistrationFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_inventory_item_in_out is invalid. Received: "));
        }
        case  19: {
          if ("layout/activity_inventory_summary_0".equals(tag)) {
            return new RecyclerContainerBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_inventory_summary is invalid. Received: "));
        }
        case  20: {
          if ("layout/activity_invoice_calculator_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_invoice_calculator is invalid. Received: "));
        }
        case  21: {
          if ("layout/activity_list_accounts_by_location_0".equals(tag)) {
            return new AdListItemBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_list_accounts_by_location is invalid. Received: "));
        }
        case  22: {
          if ("layout/activity_list_all_attachments_0".equals(tag)) {
            return new ListHeaderBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_list_all_attachments is invalid. Received: "));
        }
        case  23: {
          if ("layout/activity_list_bank_accounts_0".equals(tag)) {
            return new ActionListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_list_bank_accounts is invalid. Received: "));
        }
        case  24: {
          if ("layout/activity_loan_calculator_0".equals(tag)) {
            return new SettingsBinding2(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_loan_calculator is invalid. Received: "));
        }
        case  25: {
          if ("layout/activity_main_0".equals(tag)) {
            return new CalendarDetailBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  26: {
          // This case does not hand the root view to a one-argument constructor. It collects the
          // child views itself and passes them to HomeScreenBinding one by one.
          if ("layout/activity_main2_0".equals(tag)) {
            // This layout's views are looked up and bound inline
            Object[] bindings = e_2.R(view, 40, HomeScreenBinding.sViewIds);
            // The array from e_2.R is indexed 0 to 39 here, which matches the 40 passed in. Each
            // cast assumes the view type stored in that slot, so a layout edit that moves a view
            // to another slot fails here with ClassCastException.
            AdView adView = (AdView) bindings[2];
            ImageView image39 = (ImageView) bindings[39];
            LottieAnimationView animationView = (LottieAnimationView) bindings[1];
            FloatingActionButton fab = (FloatingActionButton) bindings[24];
            ImageView image36 = (ImageView) bindings[36];
            MaterialCardView card5 = (MaterialCardView) bindings[5];
            ImageView image6 = (ImageView) bindings[6];
            LinearLayout layout32 = (LinearLayout) bindings[32];
            LinearLayout layout17 = (LinearLayout) bindings[17];
            LinearLayout layout26 = (LinearLayout) bindings[26];
            LinearLayout layout11 = (LinearLayout) bindings[11];
            ImageView image37 = (ImageView) bindings[37];
            ImageView image38 = (ImageView) bindings[38];
            ImageView image34 = (ImageView) bindings[34];
            ImageView image35 = (ImageView) bindings[35];
            RecyclerView recyclerView = (RecyclerView) bindings[22];
            // Slot 0 is the root and is cast to ConstraintLayout, so the root element of this
            // layout must be a ConstraintLayout or a subclass of it.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            // The ViewPager2 in slot 23 sits between the RecyclerView in slot 22 and the
            // FloatingActionButton in slot 24, and all three are read by fixed index, as every
            // other slot is.
            ViewPager2 viewPager = (ViewPager2) bindings[23];
            MaterialCardView card3 = (MaterialCardView) bindings[3];
            ImageView image33 = (ImageView) bindings[33];
            TextView text16 = (TextView) bindings[16];
            TextView text31 = (TextView) bindings[31];
            TextView text10 = (TextView) bindings[10];
            TextView text28 = (TextView) bindings[28];
            TextView text13 = (TextView) bindings[13];
            TextView text29 = (TextView) bindings[29];
            TextView text14 = (TextView) bindings[14];
            TextView text27 = (TextView) bindings[27];
            TextView text12 = (TextView) bindings[12];
            TextView text30 = (TextView) bindings[30];
            TextView text15 = (TextView) bindings[15];
            TextView text25 = (TextView) bindings[25];
            TextView text8 = (TextView) bindings[8];
            TextView text7 = (TextView) bindings[7];
            TextView text9 = (TextView) bindings[9];
            TextView text21 = (TextView) bindings[21];
            TextView text19 = (TextView) bindings[19];
            TextView text20 = (TextView) bindings[20];
            TextView text18 = (TextView) bindings[18];
            TextView text4 = (TextView) bindings[4];
            // The constructor takes its arguments by position. Several neighbours share a type,
            // such as the run of TextViews, so swapping two of them still compiles but binds the
            // wrong views.
            HomeScreenBinding binding = new HomeScreenBinding(view, adView, image39, animationView, fab, image36,
                card5, image6, layout17, layout26, layout11, image37, image38, image34, image35, recyclerView,
                rootLayout, viewPager, card3, image33, text16, text31, text10, text29, text14, text30, text15,
                text25, text8, text7, text9, text4);
            // -1L sets every bit of the 64-bit flag field before the tags are touched below.
            binding.mDirtyFlags = -1L;
            // This clears the plain tag of the root layout. The keyed tag set at 410 is stored apart
            // from the plain tag, so this line does not remove the binding.
            rootLayout.setTag(null);
            // Attach the binding to the root view
            view.setTag(2131362161, binding);
            // The flags are written while holding the binding's own monitor, so any other code
            // that locks the same binding object sees either the old value or 1L.
            synchronized (binding) {
              // 1L replaces the all-ones value from above, so only the lowest bit stays set when
              // S() runs next.
              binding.mDirtyFlags = 1L;
            }
            // S() runs only after the binding is attached to the root view and its flags are set;
            // the same binding is then returned, just as the other cases return theirs.
            binding.S();
            return binding;
          }
          // This is reached only when the tag differs, so a wrong tag never leaves a half-built
          // HomeScreenBinding behind.
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_main2 is invalid. Received: "));
        }
        case  27: {
          if ("layout/activity_manage_currencies_0".equals(tag)) {
            return new FabRecyclerBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_manage_currencies is invalid. Received: "));
        }
        case  28: {
          if ("layout/activity_monthly_sale_purchase_0".equals(tag)) {
            return new ChartListItemBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_monthly_sale_purchase is invalid. Received: "));
        }
        case  29: {
          if ("layout/activity_monthly_summary_0".equals(tag)) {
            return new ChipFilterBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_monthly_summary is invalid. Received: "));
        }
        case  30: {
          if ("layout/activity_payment_transaction_0".equals(tag)) {
            return new InputFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_payment_transaction is invalid. Received: "));
        }
        case  31: {
          if ("layout/activity_quick_interest_calculator_0".equals(tag)) {
            return new FabRecyclerBinding2(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_quick_interest_calculator is invalid. Received: "));
        }
        case  32: {
          if ("layout/activity_sales_tax_calculator_0".equals(tag)) {
            return new RadioGroupFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_sales_tax_calculator is invalid. Received: "));
        }
        case  33: {
          if ("layout/activity_simple_calculator_0".equals(tag)) {
            return new AdButtonFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_simple_calculator is invalid. Received: "));
        }
        case  34: {
          if ("layout/activity_summary_by_location_0".equals(tag)) {
            return new AdTabPagerBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_summary_by_location is invalid. Received: "));
        }
        case  35: {
          if ("layout/activity_view_notes_0".equals(tag)) {
            return new BottomNavBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_view_notes is invalid. Received: "));
        }
        // Index 36 is the entry whose key jumped in the table. This shows the switch follows
        // indices only and never looks at layoutId values.
        case  36: {
          if ("layout/fragment_account_at_glance_0".equals(tag)) {
            return new DashboardBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_account_at_glance is invalid. Received: "));
        }
        case  37: {
          if ("layout/fragment_account_at_glance_bottom_sheet_0".equals(tag)) {
            return new FrameHostBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_account_at_glance_bottom_sheet is invalid. Received: "));
        }
        case  38: {
          if ("layout/fragment_account_month_list_0".equals(tag)) {
            return new ListTitleBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_account_month_list is invalid. Received: "));
        }
        case  39: {
          if ("layout/fragment_account_monthly_statement_0".equals(tag)) {
            // This case and a few others use classes named after their layout, but they are
            // dispatched exactly like the rest, by index and tag.
            return new FragmentAccountMonthlyStatementBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_account_monthly_statement is invalid. Received: "));
        }
        case  40: {
          if ("layout/fragment_accounts_bottom_sheet_0".equals(tag)) {
            return new FiveTextBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_accounts_bottom_sheet is invalid. Received: "));
        }
        case  41: {
          if ("layout/fragment_accounts_list_0".equals(tag)) {
            return new InputListBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_accounts_list is invalid. Received: "));
        }
        case  42: {
          if ("layout/fragment_add_bank_account_0".equals(tag)) {
            return new FormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_add_bank_account is invalid. Received: "));
        }
        case  43: {
          if ("layout/fragment_add_invoice_item_0".equals(tag)) {
            return new ProfileFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_add_invoice_item is invalid. Received: "));
        }
        case  44: {
          if ("layout/fragment_add_quick_account_0".equals(tag)) {
            return new SignInFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_add_quick_account is invalid. Received: "));
        }
        case  45: {
          if ("layout/fragment_add_quick_entry_0".equals(tag)) {
            return new TwoFieldFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_add_quick_entry is invalid. Received: "));
        }
        case  46: {
          if ("layout/fragment_add_transaction_bottom_0".equals(tag)) {
            return new RadioFormBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_add_transaction_bottom is invalid. Received: "));
        }
        case  47: {
          if ("layout/fragment_calendar_day_options_0".equals(tag)) {
            return new StatsRowBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_calendar_day_options is invalid. Received: "));
        }
        case  48: {
          if ("layout/fragment_chat_notes_0".equals(tag)) {
            return new SearchBarBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_chat_notes is invalid. Received: "));
        }
        case  49: {
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new MainScreenBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_checklist is invalid. Received: "));
        }
        case  50: {
          if ("layout/fragment_color_picker_0".equals(tag)) {
            return new RecyclerPanelBinding(view);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_color_picker is invalid. Received: "));
        }
      }
    }
    // Only indices 51 to 80 get here with a nonzero value, because indices 1 to 50 already
    // returned or threw above. The tag is read and checked again, so the null-tag rule applies
    // here in the same way.
    if(localizedLayoutId > 50) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups indices into runs of 50 starting at 51. For 51 it gives 0/50 = 0,
      // and for 80 it gives 29/50 = 0, so every mapped index in this range takes case 0.
      switch((localizedLayoutId - 51) / 50) {
        case  0: {
          // The inner switch uses the full index, not the offset from 51, so case labels here read
          // 51 to 80 like the table values.
          switch(localizedLayoutId) {
            case  51: {
              if ("layout/fragment_create_checklist_0".equals(tag)) {
                return new LoginFormBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_create_checklist is invalid. Received: "));
            }
            case  52: {
              if ("layout/fragment_create_new_firm_0".equals(tag)) {
                return new SearchBarBinding2(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_create_new_firm is invalid. Received: "));
            }
            case  53: {
              if ("layout/fragment_daily_entries_0".equals(tag)) {
                return new StatsItemBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_daily_entries is invalid. Received: "));
            }
            // Index 54 is matched like its neighbours; the tag string alone decides between
            // FormInputBinding and the exception.
            case  54: {
              if ("layout/fragment_day_book_0".equals(tag)) {
                return new FormInputBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_day_book is invalid. Received: "));
            }
            case  55: {
              if ("layout/fragment_entry_detail_0".equals(tag)) {
                return new SummaryItemBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_entry_detail is invalid. Received: "));
            }
            case  56: {
              if ("layout/fragment_explore_main_page_0".equals(tag)) {
                return new ListOnlyBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_explore_main_page is invalid. Received: "));
            }
            case  57: {
              if ("layout/fragment_groups_list_0".equals(tag)) {
                return new SearchBarBinding3(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_groups_list is invalid. Received: "));
            }
            case  58: {
              if ("layout/fragment_horizontal_currency_list_0".equals(tag)) {
                return new RecyclerOnlyBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_horizontal_currency_list is invalid. Received: "));
            }
            case  59: {
              if ("layout/fragment_interest_calculation_parameters_0".equals(tag)) {
                return new SpinnerFormBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_interest_calculation_parameters is invalid. Received: "));
            }
            case  60: {
              if ("layout/fragment_inventory_main_page_0".equals(tag)) {
                return new ScrollButtonsBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_inventory_main_page is invalid. Received: "));
            }
            case  61: {
              if ("layout/fragment_invoice_header_0".equals(tag)) {
                return new InputFormBinding2(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_invoice_header is invalid. Received: "));
            }
            case  62: {
              if ("layout/fragment_invoice_tax_settings_0".equals(tag)) {
                return new RadioFormBinding2(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_invoice_tax_settings is invalid. Received: "));
            }
            case  63: {
              if ("layout/fragment_list_business_firms_0".equals(tag)) {
                return new RecyclerListBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_list_business_firms is invalid. Received: "));
            }
            case  64: {
              if ("layout/fragment_list_currencies_0".equals(tag)) {
                return new SearchListBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_list_currencies is invalid. Received: "));
            }
            case  65: {
              if ("layout/fragment_list_my_currencies_0".equals(tag)) {
                return new ButtonListBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_list_my_currencies is invalid. Received: "));
            }
            case  66: {
              if ("layout/fragment_manage_firm_0".equals(tag)) {
                return new InputActionsBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_manage_firm is invalid. Received: "));
            }
            case  67: {
              if ("layout/fragment_monthly_account_wise_summary_0".equals(tag)) {
                // As with every case here, the tag check is exact. A suffix other than the one in
                // this literal throws, even when the layout name part matches.
                return new FragmentMonthlyAccountWiseSummaryBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_monthly_account_wise_summary is invalid. Received: "));
            }
            case  68: {
              if ("layout/fragment_msg_dialog_with_ads_0".equals(tag)) {
                return new AdBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_msg_dialog_with_ads is invalid. Received: "));
            }
            case  69: {
              if ("layout/fragment_note_attach_0".equals(tag)) {
                return new ButtonBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_note_attach is invalid. Received: "));
            }
            case  70: {
              if ("layout/fragment_premium_0".equals(tag)) {
                return new ToggleBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_premium is invalid. Received: "));
            }
            case  71: {
              if ("layout/fragment_recent_invoices_0".equals(tag)) {
                return new RecyclerBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_recent_invoices is invalid. Received: "));
            }
            case  72: {
              if ("layout/fragment_recent_summary_0".equals(tag)) {
                return new ListItemBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_recent_summary is invalid. Received: "));
            }
            case  73: {
              if ("layout/fragment_show_attachment_0".equals(tag)) {
                return new FabControlsBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_show_attachment is invalid. Received: "));
            }
            case  74: {
              if ("layout/fragment_single_input_0".equals(tag)) {
                return new OneFieldFormBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_single_input is invalid. Received: "));
            }
            // Index 75 pairs with fragment_text_notes and RecyclerCardBinding; the key skip before
            // it in the table leaves this case unchanged.
            case  75: {
              if ("layout/fragment_text_notes_0".equals(tag)) {
                return new RecyclerCardBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_text_notes is invalid. Received: "));
            }
            case  76: {
              if ("layout/fragment_transaction_filter_0".equals(tag)) {
                return new ChoiceDialogBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_transaction_filter is invalid. Received: "));
            }
            // The last four cases carry tags for layouts without the activity_ or fragment_
            // prefix, but they go through the same equals check.
            case  77: {
              if ("layout/interest_calculation_item_0".equals(tag)) {
                return new DetailInfoBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for interest_calculation_item is invalid. Received: "));
            }
            case  78: {
              if ("layout/interest_main2_0".equals(tag)) {
                return new SummaryBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for interest_main2 is invalid. Received: "));
            }
            case  79: {
              if ("layout/monthly_account_summary_item_0".equals(tag)) {
                return new CaptionBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for monthly_account_summary_item is invalid. Received: "));
            }
            // Index 80 is the highest case, and it matches the highest value put in the table.
            case  80: {
              if ("layout/quick_interest_calculation_item_0".equals(tag)) {
                return new ScoreBinding(view);
              }
              throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for quick_interest_calculation_item is invalid. Received: "));
            }
          }
          // This break runs only when the inner switch matches no case, which none of the table's
          // values 51 to 80 do; control then falls to the final return.
          break;
        }
      }
    }
    // Reached with an index of 0, so an unmapped layoutId gets null, not an exception. That lets
    // the caller go on to any other mapper.
    return null;
  }

  /**
   * Handles a layout given as several root views. It returns null for an empty array and throws
   * only when a mapped layout's first view has no tag; in every other case it returns null, so no
   * binding is built here for any index.
   */
  @Override
  public final e_2 getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload: 0 means unmapped, and such a layoutId skips
    // the tag check entirely.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layoutId that did not throw above, mapped or not.
    return null;
  }

  /**
   * Returns 0 for every tag, including null, so no tag string is ever turned back into a layoutId
   * by this class.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every localId, so this mapper supplies no name for any id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
