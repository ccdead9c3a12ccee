/*
 * Registers the activity destinations of the "account" route group into a route map supplied by
 * the ARouter framework. Its one method puts eighteen entries into that map. Each entry is keyed
 * by a mixed-case path that starts with "/account/", and its value is a RouteMeta describing an
 * ACTIVITY route to one screen class. The caller owns the map and decides when the group is
 * loaded, and this class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bellerio.account.activity.AboutUsActivity;
import com.bellerio.account.activity.AttorneyActivity;
import com.bellerio.account.activity.BusinessLicenseActivity;
import com.bellerio.account.activity.CollectActivity;
import com.bellerio.account.activity.CompanyActivity;
import com.bellerio.account.activity.CompanySubmitActivity;
import com.bellerio.account.activity.IdentifyActivity;
import com.bellerio.account.activity.LegalLicenseActivity;
import com.bellerio.account.activity.LoginActivity;
import com.bellerio.account.activity.MessageActivity;
import com.bellerio.account.activity.MoneyActivity;
import com.bellerio.account.activity.OrderActivity;
import com.bellerio.account.activity.PersonActivity;
import com.bellerio.account.activity.PersonSubmitActivity;
import com.bellerio.account.activity.RechargeActivity;
import com.bellerio.account.activity.RegisterActivity;
import com.bellerio.account.activity.ResetPasswordActivity;
import com.bellerio.account.activity.TaskActivity;

import java.util.Map;

/**
 * Every entry in this group passes the same group name "account" and the same three trailing
 * arguments (null, -1 and Integer.MIN_VALUE), so entries differ only in the key, the destination
 * class and the path string.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Writes into atlas in place and returns nothing. Because Map.put replaces an existing value,
   * any key already in atlas is overwritten by this group's entry. A null atlas throws a
   * NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's casing, while the path stored inside RouteMeta is the
    // same string lowercased, for example "/account/AboutUsActivity" against
    // "/account/aboutusactivity"; keep both in step when renaming a route.
    atlas.put("/account/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/account/aboutusactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/AttorneyActivity", RouteMeta.build(RouteType.ACTIVITY, AttorneyActivity.class, "/account/attorneyactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/BusinessLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessLicenseActivity.class, "/account/businesslicenseactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/account/collectactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyActivity.class, "/account/companyactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CompanySubmitActivity", RouteMeta.build(RouteType.ACTIVITY, CompanySubmitActivity.class, "/account/companysubmitactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/IdentifyActivity", RouteMeta.build(RouteType.ACTIVITY, IdentifyActivity.class, "/account/identifyactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LegalLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, LegalLicenseActivity.class, "/account/legallicenseactivity", "account", null, -1, Integer.MIN_VALUE));
    // To add a route, add one more put whose key is not already used in atlas. A repeated key
    // would silently replace the earlier entry, so the last put for a given key wins.
    atlas.put("/account/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/loginactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/account/messageactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MoneyActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyActivity.class, "/account/moneyactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/account/orderactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/PersonActivity", RouteMeta.build(RouteType.ACTIVITY, PersonActivity.class, "/account/personactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/PersonSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, PersonSubmitActivity.class, "/account/personsubmitactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/account/rechargeactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/account/registeractivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ResetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/account/resetpasswordactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/TaskActivity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/account/taskactivity", "account", null, -1, Integer.MIN_VALUE));
  }
}
