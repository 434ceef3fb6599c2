/*
 * Places the pull-to-refresh list, the grid and list adapters and the repeating timer in a real
 * screen, then checks what they show and how often they call back. The list tests drive the list
 * with synthetic touch events and the main looper, and read the refresh state from the header's
 * tips text. The timeout cases sleep real time, so each takes TIMING_LENGTH seconds. The adapter
 * test binds entities to fresh item views and checks each text and the picture URI ImageLoader
 * starts loading.
 */
package com.veltatra.mareerappv2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.activity.MarEditTextActivity;
import com.veltatra.mareerappv2.adapter.GridFoundAdpter;
import com.veltatra.mareerappv2.adapter.GridMainAdpter;
import com.veltatra.mareerappv2.adapter.ListMainAdpter;
import com.veltatra.mareerappv2.entity.MenuEntity;
import com.veltatra.mareerappv2.entity.ParamsEntity;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.Timeruntil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The widgets and adapters offered to screens, in a screen of the app. */
public class WidgetsTest extends AppTestBase {

    /**
     * Counts each refresh and load-more callback so tests can check how many fired.
     */
    private static class Calls implements RefreshListView.OnRefreshListener {
        int refresh, leadMore;

        @Override
        public void onRefresh() {
            refresh++;
        }

        @Override
        public void onLeadMore() {
            leadMore++;
        }
    }

    private static RefreshListView listIn(Activity activity, Calls calls) {
        RefreshListView list = new RefreshListView(activity);
        List<String> rows = new ArrayList<String>();
        // Sixty rows give the list a length to scroll through to its end.
        for (int i = 0; i < 60; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        list.setonRefreshListener(calls);
        activity.setContentView(list);
        // Idled so layout and posted work finish before touch events arrive.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The picture ImageLoader is loading into the view (its memory cache key: url_size). */
    private static String loading(View item, int id) {
        return ImageLoader.getInstance().getLoadingUriForView((ImageView) item.findViewById(id));
    }

    private static String tips(RefreshListView list) {
        return ((TextView) list.findViewById(R.id.head_tipsTextView)).getText().toString();
    }

    /**
     * Presses at y 10, moves to y 100, 400 and 700, and releases at 700: a 690-pixel drag down
     * over 800 ms of event time.
     */
    private static void pull(RefreshListView list) {
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 100; y <= 700; y += 300) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, 50, 700, 0));
    }

    @Test
    public void pullToRefreshCompletesOrTimesOut() throws Exception {
        Activity activity = Robolectric.setupActivity(MarEditTextActivity.class);
        Calls calls = new Calls();
        RefreshListView list = listIn(activity, calls);
        pull(list);
        // The drag starts one refresh and the header shows the refreshing text; onRefreshComplete
        // switches it to the success text.
        assertEquals(1, calls.refresh);
        assertEquals("正在刷新 ...", tips(list));
        list.onRefreshComplete();
        assertEquals("刷新成功", tips(list));

        // Two seconds of looper time pass before the second pull, which is never completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull(list);
        assertEquals(2, calls.refresh);
        // Waiting TIMING_LENGTH seconds of real time, then idling, lets the timeout run and show
        // the failure text.
        Thread.sleep(RefreshListView.TIMING_LENGTH * 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刷新失败", tips(list));
    }

    @Test
    public void autoRefreshDuringARefreshKeepsItsSuccess() throws Exception {
        Activity activity = Robolectric.setupActivity(MarEditTextActivity.class);
        Calls calls = new Calls();
        RefreshListView list = listIn(activity, calls);
        pull(list);
        // autoRefresh during the pulled refresh counts as a second refresh.
        list.autoRefresh();
        assertEquals(2, calls.refresh);
        list.onRefreshComplete();
        // After completion and a full timeout span, the success text stays, so the timeout does
        // not overwrite a completed refresh.
        Thread.sleep(RefreshListView.TIMING_LENGTH * 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刷新成功", tips(list));
    }

    @Test
    public void scrollingToTheEndLeadsMore() {
        Activity activity = Robolectric.setupActivity(MarEditTextActivity.class);
        Calls calls = new Calls();
        RefreshListView list = listIn(activity, calls);
        // Scrolling to the last row with five seconds of looper time calls onLeadMore once and
        // sets the footer's loading text.
        list.smoothScrollToPosition(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, calls.leadMore);
        assertEquals("正在加载", ((TextView) list.findViewById(R.id.leadmore_textView)).getText().toString());
    }

    @Test
    public void adaptersBindTheirEntities() {
        MarEditTextActivity activity = Robolectric.setupActivity(MarEditTextActivity.class);
        // The main grid adapter takes a map from picture URL to label.
        View main = new GridMainAdpter(activity, Collections.singletonMap("http://api.appvendor.example/a.png", "首页"))
                .getView(0, null, null);
        assertEquals("首页", ((TextView) main.findViewById(R.id.grid_mian_textView)).getText().toString());
        // Only the part before the size suffix is compared.
        assertTrue(loading(main, R.id.grid_main_imageView).startsWith("http://api.appvendor.example/a.png_"));

        MenuEntity menu = new Gson().fromJson(
                "{\"url\":\"http://api.appvendor.example/b.png\",\"onename\":\"发现\",\"twoname\":\"附近\"}", MenuEntity.class);
        View found = new GridFoundAdpter(activity, Collections.singletonList(menu)).getView(0, null, null);
        // The found grid shows the menu's twoname under this view id.
        assertEquals("附近", ((TextView) found.findViewById(R.id.grid_mian_textView2)).getText().toString());
        assertTrue(loading(found, R.id.grid_main_imageView).startsWith("http://api.appvendor.example/b.png_"));

        Listener recommend = new Listener();
        VeltatraHttpManger.GetLoad().HttpCardRecommend(0, recommend);
        await(() -> recommend.done);
        // The list adapter is fed a real recommend reply fetched from the test server.
        View item = new ListMainAdpter(activity, (ParamsEntity) recommend.value).getView(0, null, null);
        assertEquals("名片设计", ((TextView) item.findViewById(R.id.frg_listmain_textView)).getText().toString());
        // The second line joins the card's position and name with a slash.
        assertEquals("设计师/林晓", ((TextView) item.findViewById(R.id.frg_listmain_textView1)).getText().toString());
        assertTrue(loading(item, R.id.frg_listmain_imageView).startsWith("http://api.appvendor.example/v1.1.0/image/img1/b_"));
    }

    @Test
    public void timerCallsBackEachPeriodUntilStopped() {
        int[] calls = {0};
        // With a 100 ms period, 350 ms of looper time gives ticks at 100, 200 and 300, so three
        // calls, and none after stop.
        Timeruntil timer = new Timeruntil(() -> calls[0]++, 100);
        timer.starttimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(3, calls[0]);
        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, calls[0]);

        Timeruntil[] countdown = new Timeruntil[1];
        // calls starts at 3, so this timer ticks twice and stops itself inside its own callback on
        // reaching 5; the extra second adds nothing.
        countdown[0] = new Timeruntil(() -> {
            if (++calls[0] == 5) {
                countdown[0].stop();
            }
        }, 100);
        countdown[0].starttimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, calls[0]);
    }
}
