/*
 * Drives the category screen under Robolectric: adding categories from the text field and add
 * button, returning a tapped category to the log screen as an activity result, and deleting on
 * long press behind a confirmation dialog. Each test seeds Category and MyData through their
 * static methods, then checks both the list view and the stored models, so the screen is tested
 * against the data layer and not only its widgets. The second test builds CategoryActivity from
 * the exact intent AddDataActivity started for a result, then feeds the result back with
 * receiveResult.
 */
package com.welvinia.lookingback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.ScreenTest;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CategoryActivityTest extends ScreenTest {

    /**
     * Sets the field's text first and clicks add afterwards, so the activity finds the name in the
     * field when the click is handled.
     */
    private void add(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.editTextCategory)).setText(name);
        activity.findViewById(R.id.buttonAddCategory).performClick();
    }

    @Test
    public void addsNamedCategoriesAndRefusesAnEmptyName() {
        CategoryActivity activity = start(CategoryActivity.class);

        // A name of only spaces must count as empty: the error dialog shows and nothing is stored.
        add(activity, "  ");
        assertEquals(activity.getString(R.string.error_category_name), dialogMessage());
        assertEquals(0, Category.getCategoryList().size());

        add(activity, "Work");
        add(activity, "Sleep");
        assertEquals(2, count(activity, R.id.listViewCategory));
        assertEquals("Sleep", text(row(activity, R.id.listViewCategory, 1), R.id.textViewCategory));
        // Ids are expected to start at 1 and rise by one per add, so Sleep, the second added, has
        // id 2.
        assertEquals(2, Category.getCategory(2).getId());
        // After a successful add the field must be cleared for the next name.
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextCategory)).getText().toString());
    }

    @Test
    public void tappedCategoryIsReturnedToTheLogScreen() {
        Category.addCategory("Work");
        Category.addCategory("Sleep");
        AddDataActivity addData = start(AddDataActivity.class);
        addData.findViewById(R.id.buttonSelectCategory).performClick();
        // Captures the intent AddDataActivity started for a result, so the category screen can be
        // built from it and its result routed back.
        ShadowActivity.IntentForResult request = shadowOf(addData).getNextStartedActivityForResult();

        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, request.intent).setup().get();
        // Row 1 is Sleep, id 2, which is why the result must carry 2L under the id extra.
        row(activity, R.id.listViewCategory, 1).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2L, shadowOf(activity).getResultIntent().getLongExtra("id", 0));
        // Hands the result back, and AddDataActivity must look up id 2 and show its name.
        shadowOf(addData).receiveResult(request.intent, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
        assertEquals("Sleep", ((TextView) addData.findViewById(R.id.textViewCategory)).getText().toString());
    }

    @Test
    public void longPressDeletesACategoryAndItsEntriesOnlyAfterConfirming() {
        Category.addCategory("Work");
        Category.addCategory("Sleep");
        MyData.addMyData(1, 30, day(0));
        MyData.addMyData(2, 45, day(0));
        CategoryActivity activity = start(CategoryActivity.class);

        // A long press followed by cancel must leave both categories in place.
        row(activity, R.id.listViewCategory, 0).performLongClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, Category.getCategoryList().size());

        row(activity, R.id.listViewCategory, 0).performLongClick();
        // Confirming removes Work (id 1) with its 30-minute entry, while Sleep's 45-minute entry
        // on the same day survives, so only the category's own entries go.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(activity, R.id.listViewCategory));
        assertEquals("Sleep", Category.getCategoryList().get(0).getName());
        assertEquals(1, MyData.getMyDataList(day(0)).size());
        assertEquals(45, MyData.getMyDataList(day(0)).get(0).getMinutes());
    }
}
