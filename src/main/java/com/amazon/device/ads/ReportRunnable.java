/*
 * Runnable that fetches the app list from AppListProvider and, when the list is non-null, wraps it
 * with the scheduler's config in an AppListReport and sends it.
 */
package com.amazon.device.ads;

import org.json.JSONArray;

class ReportRunnable implements Runnable {
  final AdScheduler owner;

  ReportRunnable(AdScheduler adScheduler) {
    owner = adScheduler;
  }

  @Override
  public void run() {
    JSONArray appList = AppListProvider.getInstance().getAppList();

    if (appList != null) {
      AppListReport appListReport = new AppListReport(owner.config,
          owner.config.getConfig(), appList);
      ReportSender reportSender = new ReportSender(appListReport);
      reportSender.send();
    }
  }
}
