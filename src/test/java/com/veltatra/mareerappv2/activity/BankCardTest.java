/*
 * Walks the bank card flow against the seeded API server. After sign-in, the page's bankCard
 * bridge call opens CradManagementActivity, which shows only the add row while the user has no
 * card. Adding goes through AddCradActivity, whose fields are filled by the shared field editor,
 * and the saved card is then checked in the server's data. Tapping the card row reopens
 * AddCradActivity for editing, and saving there changes the same server record instead of adding
 * another.
 */
package com.veltatra.mareerappv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The bank card screens, opened from the page. */
public class BankCardTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first entry of the server's bankCards array, which is the card made by the add
     * step, since by the end the array must hold exactly one entry.
     */
    private JsonObject serverBankCard() {
        return server.data().getAsJsonArray("bankCards").get(0).getAsJsonObject();
    }

    @Test
    public void addThenEditTheFirstBankCard() {
        MainActivity main = startMain();
        signIn(main);
        nativeBridge(main).bankCard();
        ActivityController<CradManagementActivity> controller = Robolectric.buildActivity(
                CradManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        CradManagementActivity management = controller.get();
        // The card list arrives asynchronously, so the test waits for the add row to show before
        // it checks that the card row is hidden.
        await(() -> management.findViewById(R.id.rl_add_card).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, management.findViewById(R.id.crad_rl).getVisibility());

        management.findViewById(R.id.rl_add_card).performClick();
        Intent addIntent = shadowOf(management).getNextStartedActivity();
        AddCradActivity add = Robolectric.buildActivity(AddCradActivity.class, addIntent).setup().get();
        // The holder name is filled in before any input, and saving while the card fields are
        // still empty is refused with a toast.
        assertEquals("林晓", text(add, R.id.activity_crad_name));
        add.findViewById(R.id.activity_crad_true).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        editField(add, R.id.rl_card_id, "6222020000000001");
        editField(add, R.id.rl_banktype, "工商银行");
        editField(add, R.id.rl_bankplacename, "徐汇支行");
        assertEquals("6222020000000001", text(add, R.id.activity_crad_id));
        add.findViewById(R.id.activity_crad_true).performClick();
        await(add::isFinishing);
        assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("工商银行", serverBankCard().get("bankName").getAsString());
        assertEquals("林晓", serverBankCard().get("userName").getAsString());

        // Cycling the controller through pause, stop, restart and resume is what brings the new
        // card into the list: the card row becomes visible only after this cycle.
        controller.pause().stop().restart().resume();
        await(() -> management.findViewById(R.id.crad_rl).getVisibility() == View.VISIBLE);
        assertEquals("6222020000000001", text(management, R.id.card_id_txt));

        management.findViewById(R.id.crad_rl).performClick();
        AddCradActivity edit = Robolectric.buildActivity(AddCradActivity.class,
                shadowOf(management).getNextStartedActivity()).setup().get();
        assertEquals("工商银行", text(edit, R.id.activity_crad_bank));
        editField(edit, R.id.rl_banktype, "建设银行");
        edit.findViewById(R.id.activity_crad_true).performClick();
        await(edit::isFinishing);
        assertEquals("修改银行卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("建设银行", serverBankCard().get("bankName").getAsString());
        assertEquals("6222020000000001", serverBankCard().get("bankNumber").getAsString());
        // Editing finishes only the editor. The management screen stays open, and the server still
        // holds one card, so the edit updated the record in place.
        assertFalse(management.isFinishing());
        assertEquals(1, server.data().getAsJsonArray("bankCards").size());
    }
}
