/*
 * The reports test stores three entries and checks the reports list and the chart data built from
 * them. The app info test checks the version label and the "rate us" link. First no activity check
 * is made, and the market: intent is recorded. Then Robolectric is told to check activities, with
 * only a browser for https links installed, and the same tap must fall back to the Play Store web
 * address.
 */
package com.talvidex.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.talvidex.expensemanager.Activity.ActivityAppInfo;
import com.talvidex.expensemanager.Activity.ActivityReports;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

public class ReportsAndAppInfoTest extends AppTest {

    @Test
    public void reportsChartOneSlicePerEntry() {
        store(500, "Salary", "cash", "Income");
        store(70, "Drinks", "cash", "Expenses");
        store(30, "Drinks", "cash", "Expenses");
        ActivityReports reports = tap(launch(), R.id.btn_reports, ActivityReports.class);
        // The reports list shows one row per stored entry, just as the transactions list does.
        assertEquals(3, ((RecyclerView) reports.findViewById(R.id.reyclarview)).getAdapter().getItemCount());
        List<PieEntry> slices = ((PieChart) reports.findViewById(R.id.pieChartincome)).getData().getDataSet().getEntries();
        assertEquals(3, slices.size());
        // Slices follow stored order with one slice per entry: the two "Drinks" entries stay
        // separate at 70 and 30 rather than adding up to 100.
        assertEquals(500f, slices.get(0).getValue(), 0);
        assertEquals("Salary", slices.get(0).getLabel());
        assertEquals(30f, slices.get(2).getValue(), 0);
        assertEquals("Drinks", slices.get(2).getLabel());
    }

    @Test
    public void appInfoShowsVersionAndRatesInTheStoreOrOnTheWeb() {
        ActivityAppInfo info = tap(launch(), R.id.btn_appinfo, ActivityAppInfo.class);
        assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.tv_appversion)).getText().toString());
        info.findViewById(R.id.layout_rateus).performClick();
        // Robolectric does not check by default whether anything handles an intent, so the market:
        // link is recorded as started.
        assertEquals("market://details?id=com.talvidex.expensemanager", next(info).getDataString());

        // Nothing handles market: links, only a browser the web page.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // From here on, starting an intent that no installed activity resolves fails. Only the
        // https filter above resolves, so the screen must send the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        info.findViewById(R.id.layout_rateus).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.talvidex.expensemanager",
                next(info).getDataString());
    }
}
