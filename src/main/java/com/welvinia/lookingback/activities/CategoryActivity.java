package com.welvinia.lookingback.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.adapters.SelectCategoryAdapter;
import com.welvinia.lookingback.base.BusEvents;
import com.welvinia.lookingback.models.Category;
import com.galbedex.helperlib.log.Logger;
import com.galbedex.helperlib.threading.GlobalEventBus;
import com.galbedex.helperlib.ui.DialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the categories to pick one for AddDataActivity, which gets its id in the "id" extra.
 * Categories are added here by name and removed with a long press.
 */
public class CategoryActivity extends AppCompatActivity {

    private EditText editTextCategory;
    private ListView listViewCategory;

    //EVENT REGISTER
    @Override
    public void onStart() {
        super.onStart();
        GlobalEventBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalEventBus.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categorySelect(BusEvents.EventCategorySelect result) {
        Logger.Log("category select: " + result.id);

        Intent intent = new Intent();
        intent.putExtra("id", result.id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryDelete(final BusEvents.EventCategoryDelete result) {

        final long id = result.id;
        Logger.Log("category delete: " + result.id);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_delete_category));
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the category together with its entries.
                        Category.deleteCategory(id);
                        initListViewCategory();
                    }
                });

        builder.setNegativeButton(
                getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.show();
    }

    //ON CREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        editTextCategory = (EditText) findViewById(R.id.editTextCategory);
        listViewCategory = (ListView) findViewById(R.id.listViewCategory);
        initListViewCategory();
    }

    private void initListViewCategory() {
        SelectCategoryAdapter adapter = new SelectCategoryAdapter(this, R.layout.adapter_select_category, Category.getCategoryList());
        listViewCategory.setAdapter(adapter);
    }

    //BUTTON EVENTS
    public void addCategory(View view) {
        String name = editTextCategory.getText().toString().trim();

        if (name.isEmpty()) {
            DialogHelper.alertDialog(this, getString(R.string.error_category_name));
        } else {
            Category.addCategory(name);
            editTextCategory.setText("");
            initListViewCategory();
        }
    }
}
