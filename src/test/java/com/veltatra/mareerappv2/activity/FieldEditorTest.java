/*
 * Opens MarEditTextActivity directly, passing the title and starting text through public fields of
 * VeltatraAppllication instead of an intent. Completing writes the edited text back into
 * EditextString and finishes with result 200. Empty text shows a toast and keeps the editor open,
 * and so does an editextlister that returns false.
 */
package com.veltatra.mareerappv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.veltatra.mareerappv2.AppTestBase;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.application.VeltatraAppllication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The field editor, set up through the application's Editext fields. */
public class FieldEditorTest extends AppTestBase {

    /**
     * Both fields must be set before setupActivity, because the editor has already shown them by
     * the time it is set up.
     */
    private static MarEditTextActivity open(VeltatraAppllication app, String text) {
        app.textteltie = "昵称";
        app.EditextString = text;
        return Robolectric.setupActivity(MarEditTextActivity.class);
    }

    @Test
    public void acceptedTextReturnsWithResult200() {
        VeltatraAppllication app = (VeltatraAppllication) RuntimeEnvironment.getApplication();
        MarEditTextActivity editor = open(app, "小林");
        assertEquals("昵称", ((TextView) editor.findViewById(R.id.editext_teitle)).getText().toString());
        assertEquals("小林", ((EditText) editor.findViewById(R.id.editText_text)).getText().toString());

        ((EditText) editor.findViewById(R.id.editText_text)).setText("林林");
        clickText(editor, "完成");
        // The new text comes back through the application field and not through result data: only
        // the result code 200 is set.
        assertEquals(200, shadowOf(editor).getResultCode());
        assertEquals("林林", app.EditextString);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyTextAndRefusedTextKeepTheEditorOpen() {
        VeltatraAppllication app = (VeltatraAppllication) RuntimeEnvironment.getApplication();
        MarEditTextActivity editor = open(app, "");
        clickText(editor, "完成");
        assertEquals(editor.getString(R.string.page_addedittext_text), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // A listener that returns false refuses the text. The editor stays open and EditextString
        // is left as it was.
        app.editextlister = text -> false;
        editor = open(app, "不合格");
        clickText(editor, "完成");
        assertFalse(editor.isFinishing());
        assertEquals("不合格", app.EditextString);
    }
}
