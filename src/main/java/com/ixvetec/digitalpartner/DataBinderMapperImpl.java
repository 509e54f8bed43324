/*
 * Resolves data binding requests for this module's layouts in both directions. A layout resource
 * id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 38. A switch on that id checks
 * the root view's tag against one exact string and builds the matching binding class from the
 * component and view. getLayoutId does the reverse: it turns such a tag string back into a layout
 * resource id through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and
 * collectDependencies names one other mapper. The three lookup tables are static, filled once in
 * static initializers and only read afterwards, so instances hold no state of their own.
 */
package com.ixvetec.digitalpartner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.databinding.ActAddCustoumerGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityDetailBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityDetailDiscountOrCouponBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActCustoumerGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActNotPlaceShopBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActPriceSchemeBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActShopNameBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActShopPerformanceAnalysisBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActSupplierDetailBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceAnalysisEnterpriseBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceSearchBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActWhiteListAddBindingImpl;
import com.ixvetec.digitalpartner.databinding.ActWhiteListBindingImpl;
import com.ixvetec.digitalpartner.databinding.DialogCommonAddCarLayoutBindingImpl;
import com.ixvetec.digitalpartner.databinding.DialogPromotionRuleBindingImpl;
import com.ixvetec.digitalpartner.databinding.FraCustomerActivityBindingImpl;
import com.ixvetec.digitalpartner.databinding.FraCustomerActivityDetailRuleBindingImpl;
import com.ixvetec.digitalpartner.databinding.FraCustomerGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.FraSupplierClassifyBindingImpl;
import com.ixvetec.digitalpartner.databinding.FraSupplierGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.IncludeTouristHbtTopViewBindingImpl;
import com.ixvetec.digitalpartner.databinding.IncludeTouristItemHbtBindingImpl;
import com.ixvetec.digitalpartner.databinding.IncludeTouristShowBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityAllGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityCouponRuleBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityGoodBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityGoodListBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerGoodListBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadViewDetailBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadViewDiscountBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemAddHeadViewSendBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemHeadShopEnterpriseBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemHeadShopNameBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemHeadShopPerformanceBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemNotPlaceShopBindingImpl;
import com.ixvetec.digitalpartner.databinding.ItemPopuwindowTouristBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. The three tables must stay in step for a layout to bind and
 * round-trip: the layout must be in INTERNAL_LAYOUT_ID_LOOKUP, have a case in the single-view
 * getDataBinder, and have its tag in InnerLayoutIdLookup. A layout missing from
 * INTERNAL_LAYOUT_ID_LOOKUP makes getDataBinder return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run consecutively from 1 to 38, and each must be distinct and above zero.
   * getDataBinder treats 0 as "not one of these layouts" because SparseIntArray.get returns 0 for
   * a missing key, so a constant of 0 could never be reached.
   */
  private static final int LAYOUT_ACTADDCUSTOUMERGOOD = 1;

  private static final int LAYOUT_ACTCUSTOUMERACTIVITY = 2;

  private static final int LAYOUT_ACTCUSTOUMERACTIVITYDETAIL = 3;

  private static final int LAYOUT_ACTCUSTOUMERACTIVITYDETAILDISCOUNTORCOUPON = 4;

  private static final int LAYOUT_ACTCUSTOUMERGOOD = 5;

  private static final int LAYOUT_ACTNOTPLACESHOP = 6;

  private static final int LAYOUT_ACTPRICESCHEME = 7;

  private static final int LAYOUT_ACTSHOPNAME = 8;

  private static final int LAYOUT_ACTSHOPPERFORMANCEANALYSIS = 9;

  private static final int LAYOUT_ACTSUPPLIERDETAIL = 10;

  /**
   * The numbering follows the alphabetical order of the layout names, not their grouping:
   * act_tourist_performance is 11 and sits before act_tourist_performance_analysis_enterprise at
   * 12.
   */
  private static final int LAYOUT_ACTTOURISTPERFORMANCE = 11;

  private static final int LAYOUT_ACTTOURISTPERFORMANCEANALYSISENTERPRISE = 12;

  private static final int LAYOUT_ACTTOURISTPERFORMANCESEARCH = 13;

  private static final int LAYOUT_ACTWHITELIST = 14;

  private static final int LAYOUT_ACTWHITELISTADD = 15;

  private static final int LAYOUT_DIALOGCOMMONADDCARLAYOUT = 16;

  private static final int LAYOUT_DIALOGPROMOTIONRULE = 17;

  private static final int LAYOUT_FRACUSTOMERACTIVITY = 18;

  private static final int LAYOUT_FRACUSTOMERACTIVITYDETAILRULE = 19;

  private static final int LAYOUT_FRACUSTOMERGOOD = 20;

  private static final int LAYOUT_FRASUPPLIERCLASSIFY = 21;

  private static final int LAYOUT_FRASUPPLIERGOOD = 22;

  /**
   * Include layouts get their own local id and binding class in the same way as activity,
   * fragment, dialog and item layouts, and need the same tag check.
   */
  private static final int LAYOUT_INCLUDETOURISTHBTTOPVIEW = 23;

  private static final int LAYOUT_INCLUDETOURISTITEMHBT = 24;

  private static final int LAYOUT_INCLUDETOURISTSHOW = 25;

  private static final int LAYOUT_ITEMADDHEADCUSTOMERACTIVITYALLGOOD = 26;

  private static final int LAYOUT_ITEMADDHEADCUSTOMERACTIVITYCOUPONRULE = 27;

  private static final int LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOOD = 28;

  private static final int LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOODLIST = 29;

  private static final int LAYOUT_ITEMADDHEADCUSTOMERGOODLIST = 30;

  private static final int LAYOUT_ITEMADDHEADVIEWDETAIL = 31;

  private static final int LAYOUT_ITEMADDHEADVIEWDISCOUNT = 32;

  private static final int LAYOUT_ITEMADDHEADVIEWSEND = 33;

  private static final int LAYOUT_ITEMHEADSHOPENTERPRISE = 34;

  private static final int LAYOUT_ITEMHEADSHOPNAME = 35;

  private static final int LAYOUT_ITEMHEADSHOPPERFORMANCE = 36;

  private static final int LAYOUT_ITEMNOTPLACESHOP = 37;

  /**
   * This is the highest local id, and it equals the number of layouts handled. The tables below
   * use the same 38 as their initial capacity.
   */
  private static final int LAYOUT_ITEMPOPUWINDOWTOURIST = 38;

  /**
   * Maps a layout resource id, the key, to a local id from the constants above, the value. The
   * capacity is only a starting size; extra entries still fit. A lookup of a key that is not
   * present yields 0, which the getDataBinder methods rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // The static block runs once, when the class is initialized, before any getDataBinder call can
    // read the table. Each line pairs one R.layout id with its local constant; a constant
    // registered under the wrong layout would send that layout to the wrong case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_custoumer_good, LAYOUT_ACTADDCUSTOUMERGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_custoumer_activity, LAYOUT_ACTCUSTOUMERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_custoumer_activity_detail, LAYOUT_ACTCUSTOUMERACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_custoumer_activity_detail_discount_or_coupon, LAYOUT_ACTCUSTOUMERACTIVITYDETAILDISCOUNTORCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_custoumer_good, LAYOUT_ACTCUSTOUMERGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_not_place_shop, LAYOUT_ACTNOTPLACESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_price_scheme, LAYOUT_ACTPRICESCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_shop_name, LAYOUT_ACTSHOPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_shop_performance_analysis, LAYOUT_ACTSHOPPERFORMANCEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_supplier_detail, LAYOUT_ACTSUPPLIERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tourist_performance, LAYOUT_ACTTOURISTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tourist_performance_analysis_enterprise, LAYOUT_ACTTOURISTPERFORMANCEANALYSISENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tourist_performance_search, LAYOUT_ACTTOURISTPERFORMANCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_white_list, LAYOUT_ACTWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_white_list_add, LAYOUT_ACTWHITELISTADD);
    // Dialog layouts are registered and resolved exactly like screen layouts; nothing here treats
    // them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_add_car_layout, LAYOUT_DIALOGCOMMONADDCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_rule, LAYOUT_DIALOGPROMOTIONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_customer_activity, LAYOUT_FRACUSTOMERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_customer_activity_detail_rule, LAYOUT_FRACUSTOMERACTIVITYDETAILRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_customer_good, LAYOUT_FRACUSTOMERGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_supplier_classify, LAYOUT_FRASUPPLIERCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_supplier_good, LAYOUT_FRASUPPLIERGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tourist_hbt_top_view, LAYOUT_INCLUDETOURISTHBTTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tourist_item_hbt, LAYOUT_INCLUDETOURISTITEMHBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tourist_show, LAYOUT_INCLUDETOURISTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_customer_activity_all_good, LAYOUT_ITEMADDHEADCUSTOMERACTIVITYALLGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_customer_activity_coupon_rule, LAYOUT_ITEMADDHEADCUSTOMERACTIVITYCOUPONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_customer_activity_good, LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_customer_activity_good_list, LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_customer_good_list, LAYOUT_ITEMADDHEADCUSTOMERGOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_view_detail, LAYOUT_ITEMADDHEADVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_view_discount, LAYOUT_ITEMADDHEADVIEWDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_head_view_send, LAYOUT_ITEMADDHEADVIEWSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_shop_enterprise, LAYOUT_ITEMHEADSHOPENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_shop_name, LAYOUT_ITEMHEADSHOPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_shop_performance, LAYOUT_ITEMHEADSHOPPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_place_shop, LAYOUT_ITEMNOTPLACESHOP);
    // After this last put the table holds 38 entries, one for each constant. A layout resource id
    // not listed here always makes both getDataBinder methods return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popuwindow_tourist, LAYOUT_ITEMPOPUWINDOWTOURIST);
  }

  /**
   * Builds the binding for a single root view of a known layout, returning null when the layout is
   * not one of this module's. Worked example: layoutId R.layout.act_shop_name looks up local id 8,
   * which selects case LAYOUT_ACTSHOPNAME. A tag of "layout/act_shop_name_0" then yields a new
   * ActShopNameBindingImpl(component, view), and any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id continues. For 0, the method goes straight to the final return
    // null, so no tag is read and nothing is thrown for layouts it does not know.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is recognised, so a view without a tag is an
      // error only for this module's layouts.
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag fails here with a RuntimeException,
      // before the switch, so no binding class is ever built from an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls through to the
      // next case. A positive local id with no matching case would leave the switch and reach
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADDCUSTOUMERGOOD: {
          // The comparison calls equals on the string literal, so a tag that is not a String, or a
          // String that differs in any character, fails the check and reaches the throw below
          // instead of causing a cast error.
          if ("layout/act_add_custoumer_good_0".equals(tag)) {
            return new ActAddCustoumerGoodBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually received, which shows
          // whether the view came from a different layout file than the id passed in.
          throw new IllegalArgumentException("The tag for act_add_custoumer_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOUMERACTIVITY: {
          if ("layout/act_custoumer_activity_0".equals(tag)) {
            return new ActCustoumerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_custoumer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOUMERACTIVITYDETAIL: {
          if ("layout/act_custoumer_activity_detail_0".equals(tag)) {
            return new ActCustoumerActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_custoumer_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOUMERACTIVITYDETAILDISCOUNTORCOUPON: {
          if ("layout/act_custoumer_activity_detail_discount_or_coupon_0".equals(tag)) {
            return new ActCustoumerActivityDetailDiscountOrCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_custoumer_activity_detail_discount_or_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOUMERGOOD: {
          if ("layout/act_custoumer_good_0".equals(tag)) {
            return new ActCustoumerGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_custoumer_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNOTPLACESHOP: {
          if ("layout/act_not_place_shop_0".equals(tag)) {
            return new ActNotPlaceShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_not_place_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPRICESCHEME: {
          if ("layout/act_price_scheme_0".equals(tag)) {
            return new ActPriceSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_price_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSHOPNAME: {
          if ("layout/act_shop_name_0".equals(tag)) {
            return new ActShopNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_shop_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSHOPPERFORMANCEANALYSIS: {
          if ("layout/act_shop_performance_analysis_0".equals(tag)) {
            return new ActShopPerformanceAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_shop_performance_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUPPLIERDETAIL: {
          if ("layout/act_supplier_detail_0".equals(tag)) {
            return new ActSupplierDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_supplier_detail is invalid. Received: " + tag);
        }
        // Cases follow the same pattern throughout: one exact tag string per local id, and the
        // constructor of that layout's binding class with the same two arguments.
        case  LAYOUT_ACTTOURISTPERFORMANCE: {
          if ("layout/act_tourist_performance_0".equals(tag)) {
            return new ActTouristPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_tourist_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTOURISTPERFORMANCEANALYSISENTERPRISE: {
          if ("layout/act_tourist_performance_analysis_enterprise_0".equals(tag)) {
            return new ActTouristPerformanceAnalysisEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_tourist_performance_analysis_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTOURISTPERFORMANCESEARCH: {
          if ("layout/act_tourist_performance_search_0".equals(tag)) {
            return new ActTouristPerformanceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_tourist_performance_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWHITELIST: {
          if ("layout/act_white_list_0".equals(tag)) {
            return new ActWhiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_white_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWHITELISTADD: {
          if ("layout/act_white_list_add_0".equals(tag)) {
            return new ActWhiteListAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_white_list_add is invalid. Received: " + tag);
        }
        // For local id 16, only the tag "layout/dialog_common_add_car_layout_0" produces
        // DialogCommonAddCarLayoutBindingImpl; the same layout id with any other tag throws.
        case  LAYOUT_DIALOGCOMMONADDCARLAYOUT: {
          if ("layout/dialog_common_add_car_layout_0".equals(tag)) {
            return new DialogCommonAddCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_add_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTIONRULE: {
          if ("layout/dialog_promotion_rule_0".equals(tag)) {
            return new DialogPromotionRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRACUSTOMERACTIVITY: {
          if ("layout/fra_customer_activity_0".equals(tag)) {
            return new FraCustomerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_customer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRACUSTOMERACTIVITYDETAILRULE: {
          if ("layout/fra_customer_activity_detail_rule_0".equals(tag)) {
            return new FraCustomerActivityDetailRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_customer_activity_detail_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRACUSTOMERGOOD: {
          if ("layout/fra_customer_good_0".equals(tag)) {
            return new FraCustomerGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_customer_good is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASUPPLIERCLASSIFY: {
          if ("layout/fra_supplier_classify_0".equals(tag)) {
            return new FraSupplierClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_supplier_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASUPPLIERGOOD: {
          if ("layout/fra_supplier_good_0".equals(tag)) {
            return new FraSupplierGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_supplier_good is invalid. Received: " + tag);
        }
        // Include layouts are checked the same way: a tag of
        // "layout/include_tourist_hbt_top_view_0" must be on the view passed in, or the call
        // throws.
        case  LAYOUT_INCLUDETOURISTHBTTOPVIEW: {
          if ("layout/include_tourist_hbt_top_view_0".equals(tag)) {
            return new IncludeTouristHbtTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tourist_hbt_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOURISTITEMHBT: {
          if ("layout/include_tourist_item_hbt_0".equals(tag)) {
            return new IncludeTouristItemHbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tourist_item_hbt is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOURISTSHOW: {
          if ("layout/include_tourist_show_0".equals(tag)) {
            return new IncludeTouristShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tourist_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADCUSTOMERACTIVITYALLGOOD: {
          if ("layout/item_add_head_customer_activity_all_good_0".equals(tag)) {
            return new ItemAddHeadCustomerActivityAllGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_customer_activity_all_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADCUSTOMERACTIVITYCOUPONRULE: {
          if ("layout/item_add_head_customer_activity_coupon_rule_0".equals(tag)) {
            return new ItemAddHeadCustomerActivityCouponRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_customer_activity_coupon_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOOD: {
          if ("layout/item_add_head_customer_activity_good_0".equals(tag)) {
            return new ItemAddHeadCustomerActivityGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_customer_activity_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADCUSTOMERACTIVITYGOODLIST: {
          if ("layout/item_add_head_customer_activity_good_list_0".equals(tag)) {
            return new ItemAddHeadCustomerActivityGoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_customer_activity_good_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADCUSTOMERGOODLIST: {
          if ("layout/item_add_head_customer_good_list_0".equals(tag)) {
            return new ItemAddHeadCustomerGoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_customer_good_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADVIEWDETAIL: {
          if ("layout/item_add_head_view_detail_0".equals(tag)) {
            return new ItemAddHeadViewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_view_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADVIEWDISCOUNT: {
          if ("layout/item_add_head_view_discount_0".equals(tag)) {
            return new ItemAddHeadViewDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_view_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDHEADVIEWSEND: {
          if ("layout/item_add_head_view_send_0".equals(tag)) {
            return new ItemAddHeadViewSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_head_view_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSHOPENTERPRISE: {
          if ("layout/item_head_shop_enterprise_0".equals(tag)) {
            return new ItemHeadShopEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_shop_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSHOPNAME: {
          if ("layout/item_head_shop_name_0".equals(tag)) {
            return new ItemHeadShopNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_shop_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSHOPPERFORMANCE: {
          if ("layout/item_head_shop_performance_0".equals(tag)) {
            return new ItemHeadShopPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_shop_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTPLACESHOP: {
          if ("layout/item_not_place_shop_0".equals(tag)) {
            return new ItemNotPlaceShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_place_shop is invalid. Received: " + tag);
        }
        // Last case, local id 38. A new layout added after it needs a new constant, a put in the
        // static block, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_ITEMPOPUWINDOWTOURIST: {
          if ("layout/item_popuwindow_tourist_0".equals(tag)) {
            return new ItemPopuwindowTouristBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popuwindow_tourist is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, so the caller gets null rather than
    // an exception.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. A null or empty array returns
   * null at once. For a registered layout, only the first view's tag is checked for null.
   * Otherwise the method returns null in every case, because no layout here has a multi-root
   * binding to build.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before reading views[0] avoids an ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first root view has no tag throws here, as the single-view
        // method does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a non-null tag and an unknown layout id end here with null; no binding is created by
    // this method.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id. A null tag returns 0 before the
   * map is touched, and an unknown tag also returns 0. Example: "layout/act_white_list_0" returns
   * R.layout.act_white_list, and "layout/act_white_list" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first access that initializes that nested
    // class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer would throw a NullPointerException;
    // unknown tags instead become 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id. The table holds only id 0, mapped to "_all";
   * SparseArray.get returns null for any other id, so every other localId yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. Its only entry is a fresh mapper for the
   * androidx data binding base adapters module, so callers that walk dependencies will also
   * consult that mapper for layouts not found here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. Because it is a static nested class, its initializer runs only
   * on the first read of sKeys, from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry; keys are BR ids and values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key stored, and it maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag to layout id table read by getLayoutId. It is initialized on the first read of
   * sKeys. Every key must be exactly the tag string that the matching case in getDataBinder
   * accepts, or a tag that binds there would map back to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids; 38 is the starting capacity, matching the
     * number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same literal the matching
      // switch case compares against; the value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP
      // uses as its key.
      sKeys.put("layout/act_add_custoumer_good_0", R.layout.act_add_custoumer_good);
      sKeys.put("layout/act_custoumer_activity_0", R.layout.act_custoumer_activity);
      sKeys.put("layout/act_custoumer_activity_detail_0", R.layout.act_custoumer_activity_detail);
      sKeys.put("layout/act_custoumer_activity_detail_discount_or_coupon_0", R.layout.act_custoumer_activity_detail_discount_or_coupon);
      sKeys.put("layout/act_custoumer_good_0", R.layout.act_custoumer_good);
      sKeys.put("layout/act_not_place_shop_0", R.layout.act_not_place_shop);
      sKeys.put("layout/act_price_scheme_0", R.layout.act_price_scheme);
      sKeys.put("layout/act_shop_name_0", R.layout.act_shop_name);
      sKeys.put("layout/act_shop_performance_analysis_0", R.layout.act_shop_performance_analysis);
      sKeys.put("layout/act_supplier_detail_0", R.layout.act_supplier_detail);
      sKeys.put("layout/act_tourist_performance_0", R.layout.act_tourist_performance);
      sKeys.put("layout/act_tourist_performance_analysis_enterprise_0", R.layout.act_tourist_performance_analysis_enterprise);
      sKeys.put("layout/act_tourist_performance_search_0", R.layout.act_tourist_performance_search);
      sKeys.put("layout/act_white_list_0", R.layout.act_white_list);
      sKeys.put("layout/act_white_list_add_0", R.layout.act_white_list_add);
      // A tag appears here for dialog and include layouts as well as screens, so getLayoutId
      // resolves all 38 layouts the switch handles.
      sKeys.put("layout/dialog_common_add_car_layout_0", R.layout.dialog_common_add_car_layout);
      sKeys.put("layout/dialog_promotion_rule_0", R.layout.dialog_promotion_rule);
      sKeys.put("layout/fra_customer_activity_0", R.layout.fra_customer_activity);
      sKeys.put("layout/fra_customer_activity_detail_rule_0", R.layout.fra_customer_activity_detail_rule);
      sKeys.put("layout/fra_customer_good_0", R.layout.fra_customer_good);
      sKeys.put("layout/fra_supplier_classify_0", R.layout.fra_supplier_classify);
      sKeys.put("layout/fra_supplier_good_0", R.layout.fra_supplier_good);
      sKeys.put("layout/include_tourist_hbt_top_view_0", R.layout.include_tourist_hbt_top_view);
      sKeys.put("layout/include_tourist_item_hbt_0", R.layout.include_tourist_item_hbt);
      sKeys.put("layout/include_tourist_show_0", R.layout.include_tourist_show);
      sKeys.put("layout/item_add_head_customer_activity_all_good_0", R.layout.item_add_head_customer_activity_all_good);
      sKeys.put("layout/item_add_head_customer_activity_coupon_rule_0", R.layout.item_add_head_customer_activity_coupon_rule);
      sKeys.put("layout/item_add_head_customer_activity_good_0", R.layout.item_add_head_customer_activity_good);
      sKeys.put("layout/item_add_head_customer_activity_good_list_0", R.layout.item_add_head_customer_activity_good_list);
      sKeys.put("layout/item_add_head_customer_good_list_0", R.layout.item_add_head_customer_good_list);
      sKeys.put("layout/item_add_head_view_detail_0", R.layout.item_add_head_view_detail);
      sKeys.put("layout/item_add_head_view_discount_0", R.layout.item_add_head_view_discount);
      sKeys.put("layout/item_add_head_view_send_0", R.layout.item_add_head_view_send);
      sKeys.put("layout/item_head_shop_enterprise_0", R.layout.item_head_shop_enterprise);
      sKeys.put("layout/item_head_shop_name_0", R.layout.item_head_shop_name);
      sKeys.put("layout/item_head_shop_performance_0", R.layout.item_head_shop_performance);
      sKeys.put("layout/item_not_place_shop_0", R.layout.item_not_place_shop);
      // Last of the 38 entries. After the static block this map is only read, by getLayoutId.
      sKeys.put("layout/item_popuwindow_tourist_0", R.layout.item_popuwindow_tourist);
    }
  }
}
