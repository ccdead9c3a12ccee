/*
 * Registers the twelve activity routes of the "home" group into a route map supplied by the
 * caller. Each put pairs a mixed-case "/home/..." key with a RouteMeta built for one screen class.
 * That RouteMeta takes the lowercased form of the key as its path, "home" as its group name and
 * the same remaining arguments as every other entry. No state is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bellerio.home.activity.FeedBackActivity;
import com.bellerio.home.activity.ImageActivity;
import com.bellerio.home.activity.PdfActivity;
import com.bellerio.home.activity.RecordActivity;
import com.bellerio.home.activity.RewardActivity;
import com.bellerio.home.activity.RewardSearchActivity;
import com.bellerio.home.activity.ScheduleDetailActivity;
import com.bellerio.home.activity.ScheduleSubmitActivity;
import com.bellerio.home.activity.ScreenActivity;
import com.bellerio.home.activity.ShotActivity;
import com.bellerio.home.activity.VideoTapeActivity;
import com.bellerio.home.activity.WebActivity;

import java.util.Map;

/**
 * Each RouteMeta.build call here passes "home" as its group name, which matches the first segment
 * of its key, just as the account and app groups pass their own names.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in case; for example, "/home/FeedBackActivity" maps
    // to the path "/home/feedbackactivity". A repeated key would replace the earlier entry, since
    // Map.put overwrites.
    atlas.put("/home/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/home/feedbackactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ImageActivity", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/home/imageactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/PdfActivity", RouteMeta.build(RouteType.ACTIVITY, PdfActivity.class, "/home/pdfactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RecordActivity", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/home/recordactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RewardActivity", RouteMeta.build(RouteType.ACTIVITY, RewardActivity.class, "/home/rewardactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/RewardSearchActivity", RouteMeta.build(RouteType.ACTIVITY, RewardSearchActivity.class, "/home/rewardsearchactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ScheduleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleDetailActivity.class, "/home/scheduledetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ScheduleSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleSubmitActivity.class, "/home/schedulesubmitactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ScreenActivity", RouteMeta.build(RouteType.ACTIVITY, ScreenActivity.class, "/home/screenactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ShotActivity", RouteMeta.build(RouteType.ACTIVITY, ShotActivity.class, "/home/shotactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/VideoTapeActivity", RouteMeta.build(RouteType.ACTIVITY, VideoTapeActivity.class, "/home/videotapeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/home/webactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
