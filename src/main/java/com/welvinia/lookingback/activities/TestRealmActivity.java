/*
 * Gives buttons that write and read Category and MyData records through those models' static
 * methods. Each public method takes a View so a layout onClick attribute can call it directly.
 */
package com.welvinia.lookingback.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;

import java.util.Date;
import java.util.Random;

public class TestRealmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_realm);
    }

    public void addCategory(View v){
        // The random integer suffix makes repeated taps usually produce different names.
        Category.addCategory("test+" + new Random().nextInt());
    }

    public void showCategory(View v){
        Category.getCategory();
    }

    public void addMyData(View v){
        // nextInt(100) gives a value from 0 to 99, stored with the id 1L and the current time.
        MyData.addMyData(1L, new Random().nextInt(100), new Date());
    }

    public void showMyData(View v){
        MyData.getMyData();
    }
}
