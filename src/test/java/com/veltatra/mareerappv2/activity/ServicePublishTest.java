/*
 * Exercises AddservicActivity, the service publishing screen opened by the page's publishService
 * bridge call. An empty id starts a new service and an id such as s1 loads that service. Fields go
 * through the shared field editor, pictures through the grid's add cell with pick and crop, and
 * categories through a popup with two WheelViews; publishing posts the service and finishes the
 * screen. The tests also cover an unsent draft coming back, network failures, and the grid's limit
 * of nine pictures.
 */
package com.veltatra.mareerappv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.adapter.AddServicAdapter;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.MarservieEntity;
import com.veltatra.mareerappv2.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Publishing a service, opened from the page. */
public class ServicePublishTest extends AppTestBase {

    private static ActivityController<AddservicActivity> open(MainActivity main, String serviceId) throws Exception {
        nativeBridge(main).publishService(serviceId);
        ActivityController<AddservicActivity> controller = Robolectric.buildActivity(
                AddservicActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Draining here lets the category tree and any loaded service or draft arrive before the
        // caller looks at the screen.
        drainRequests();
        return controller;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the wheel's selected (middle) item. */
    private static String selected(WheelView wheel) {
        return ((TextView) wheel.getChildAt(2)).getText().toString();
    }

    private static View openPicker(AddservicActivity screen) {
        screen.findViewById(R.id.addservice_Classification_layout).performClick();
        // Idling the looper lets the click's popup show before the latest popup window is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static ListAdapter grid(AddservicActivity screen) {
        return ((GridView) screen.findViewById(R.id.addservic_gridview)).getAdapter();
    }

    private JsonObject serverService(int index) {
        return server.data().getAsJsonArray("services").get(index).getAsJsonObject();
    }

    @Test
    public void pickerShowsTheCategoryTreeAndConfirmSetsBothCategories() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        AddservicActivity screen = open(main, "").get();
        View picker = openPicker(screen);
        WheelView first = (WheelView) picker.findViewById(R.id.addservic_wheelView1);
        WheelView second = (WheelView) picker.findViewById(R.id.addservic_wheelView2);
        assertEquals("设计", selected(first));
        assertEquals("平面设计", selected(second));

        // Dragging from y 150 to y 100 moves the first wheel's selection from 设计 to 教育. The second
        // wheel then shows 英语辅导 from the new category's children.
        long time = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 150, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, 10, 100, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 10, 100, 0));
        assertEquals("教育", selected(first));
        assertEquals("英语辅导", selected(second));

        // Confirming with txt2 writes both categories to the screen, and the first one carries a
        // trailing dash, as in 教育-.
        picker.findViewById(R.id.txt2).performClick();
        assertEquals("教育-", text(screen.getWindow().getDecorView(), R.id.addservice_Classification));
        assertEquals("英语辅导", text(screen.getWindow().getDecorView(), R.id.addservice_Classification_two));
    }

    @Test
    public void publishANewServiceWithPictures() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        ActivityController<AddservicActivity> controller = open(main, "");
        AddservicActivity screen = controller.get();
        // Releasing with empty fields is refused with a toast.
        screen.findViewById(R.id.addservic_but_release).performClick();
        assertEquals("请填写发布服务完整信息", ShadowToast.getTextOfLatestToast());

        editField(screen, R.id.addservice_teitle_layout, "英语口语陪练");
        editField(screen, R.id.addservice_price_layout, "80");
        editField(screen, R.id.addservice_palce_layout, "线上");
        editField(screen, R.id.addservice_time_layout, "工作日晚上");
        editField(screen, R.id.addservice_server_layout, "一对一口语练习");
        assertEquals("80", text(screen.getWindow().getDecorView(), R.id.addservice_price));
        // Each picture is added through the grid's last cell, the add cell. After picture n the
        // grid holds n pictures plus that cell: 1 gives 2 cells and 2 gives 3.
        for (int picture = 1; picture <= 2; picture++) {
            grid(screen).getView(picture - 1, null, null).findViewById(R.id.addservic_griditem).performClick();
            pickAndCropPicture(screen);
            int cells = picture + 1;
            await(() -> grid(screen).getCount() == cells);
        }
        // Pictures reach the server's service as soon as they are added, before any release. The
        // new service is the server's second entry, after the seed service s1.
        assertEquals(2, serverService(1).getAsJsonArray("images").size());
        // Closing the first cell removes that picture from the grid, leaving one picture and the
        // add cell, and also from the server's images.
        grid(screen).getView(0, null, null).findViewById(R.id.addservic_griditem_colse).performClick();
        await(() -> grid(screen).getCount() == 2);
        assertEquals(1, serverService(1).getAsJsonArray("images").size());

        // Confirming the picker without scrolling takes its default categories, which is why the
        // released service gets 平面设计.
        openPicker(screen).findViewById(R.id.txt2).performClick();
        screen.findViewById(R.id.addservic_but_release).performClick();
        await(screen::isFinishing);
        // The screen is destroyed and requests drained before the server is read. Opening again
        // afterwards shows an empty title, so a released service does not come back as a draft.
        controller.pause().stop().destroy();
        drainRequests();
        JsonObject service = serverService(1);
        assertEquals("英语口语陪练", service.get("serviceName").getAsString());
        assertEquals("平面设计", service.get("category2Name").getAsString());
        assertEquals(1, service.get("isPublish").getAsInt());
        assertEquals("", text(open(main, "").get().getWindow().getDecorView(), R.id.addservice_teitle));

        // An adapter built with nine pictures shows the limit: the tenth cell, the add cell, hides
        // its add view. A picture cell reusing that view shows the add view again, so recycled
        // cells reset it.
        List<MarservieEntity.ServeImageEntity> nine = new ArrayList<MarservieEntity.ServeImageEntity>();
        for (int i = 0; i < 9; i++) {
            nine.add(new MarservieEntity.ServeImageEntity());
        }
        AddServicAdapter full = new AddServicAdapter(screen, nine, new MarservieEntity.VeltatraService());
        View addCell = full.getView(9, null, null);
        assertEquals(View.GONE, addCell.findViewById(R.id.addservic_griditem).getVisibility());
        assertEquals(View.VISIBLE, full.getView(0, addCell, null).findViewById(R.id.addservic_griditem).getVisibility());
    }

    @Test
    public void failedRequestsLeaveTheScreenUsable() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        // A draft with every text field and one image is saved in the config before opening, so
        // release can only fail on the categories.
        VeltatraConfig.setStringByKey("mareerserver_name", "{\"serviceName\":\"草稿\",\"servicePrice\":\"80\","
                + "\"address\":\"线上\",\"serviceTime\":\"晚上\",\"serviceDetail\":\"详情\",\"images\":[{\"_id\":\"img1\"}]}");
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // With no network the category tree does not load. Confirming the empty picker leaves the
        // categories unset, and release is refused as incomplete.
        shadowOf(manager).setActiveNetworkInfo(null);
        AddservicActivity withoutTree = open(main, "").get();
        openPicker(withoutTree).findViewById(R.id.txt2).performClick();
        withoutTree.findViewById(R.id.addservic_but_release).performClick();
        assertEquals("请填写发布服务完整信息", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(connected);
        // Here the tree loads while online and the network is cut just before release. The request
        // fails with the network toast, and no dialog is left showing.
        AddservicActivity screen = open(main, "").get();
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.findViewById(R.id.addservic_but_release).performClick();
        assertEquals("网络连接错误，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.VeltatraDialog.isShowing());
    }

    @Test
    public void anEditorLeftByTheBackKeyLeavesTheNextItsOwnInputType() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        AddservicActivity screen = open(main, "").get();
        screen.findViewById(R.id.addservice_price_layout).performClick();
        MarEditTextActivity price = Robolectric.buildActivity(MarEditTextActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The price editor is left with the back key instead of being completed.
        price.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(price.isFinishing());

        screen.findViewById(R.id.addservice_server_layout).performClick();
        MarEditTextActivity detail = Robolectric.buildActivity(MarEditTextActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The detail editor opened next must still take plain text, so the price field's input
        // type must not carry over to it.
        assertEquals(InputType.TYPE_CLASS_TEXT,
                ((EditText) detail.findViewById(R.id.editText_text)).getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void releasingALoadedServiceKeepsItsCategory() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        // Id s1 loads the seed service, the server's first entry. Changing only the price and
        // releasing keeps both of its categories.
        AddservicActivity screen = open(main, "s1").get();
        editField(screen, R.id.addservice_price_layout, "300");
        screen.findViewById(R.id.addservic_but_release).performClick();
        await(screen::isFinishing);
        drainRequests();
        JsonObject service = serverService(0);
        assertEquals("300", service.get("servicePrice").getAsString());
        assertEquals("设计", service.get("category1Name").getAsString());
        assertEquals("平面设计", service.get("category2Name").getAsString());
        assertEquals(1, service.get("isPublish").getAsInt());
    }

    @Test
    public void draftComesBackAndServiceIdOpensThatService() throws Exception {
        MainActivity main = startMain();
        signIn(main);
        ActivityController<AddservicActivity> draft = open(main, "");
        editField(draft.get(), R.id.addservice_teitle_layout, "草稿标题");
        // Destroying the screen with unsent input keeps it as a draft, and a later open with an
        // empty id restores it.
        draft.pause().stop().destroy();

        AddservicActivity again = open(main, "").get();
        assertEquals("草稿标题", text(again.getWindow().getDecorView(), R.id.addservice_teitle));

        // An id takes precedence over a saved draft: s1 shows its own title, and its grid holds
        // one picture plus the add cell.
        AddservicActivity existing = open(main, "s1").get();
        assertEquals("名片设计", text(existing.getWindow().getDecorView(), R.id.addservice_teitle));
        assertEquals(2, grid(existing).getCount());
    }
}
