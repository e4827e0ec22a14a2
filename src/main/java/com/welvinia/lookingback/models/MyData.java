/*
 * Persists timed entries as Realm objects. Each entry holds minutes, a date, a category id and a
 * link to the Category with that id. Static helpers open the default Realm to add entries with
 * max-plus-one ids, log them, query them by exact date or by date range, and delete them by id.
 */
package com.welvinia.lookingback.models;

import com.galbedex.helperlib.log.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class MyData extends RealmObject {

    @PrimaryKey
    public long id;
    public long categoryId;
    public long minutes;
    public Date date;

    /**
     * Link resolved from categoryId at construction. categoryId is also kept, and it is the field
     * that Category.deleteCategory queries on.
     */
    public Category category;

    public MyData(){}

    public MyData(long id, long categoryId, long minutes, Date date) {
        this.id = id;
        this.categoryId = categoryId;
        this.minutes = minutes;
        this.date = date;
        // Looks the category up in the default Realm. The link stays null if no category has that
        // id.
        this.category = Category.getCategory(categoryId);
    }

    public long getId() {
        return id;
    }

    public long getMinutes() {
        return minutes;
    }

    public Category getCategory() {
        return category;
    }

    /**
     * helper methods realm import
     * */

    public static void addMyData(long categoryId, long minutes, Date date){
        Realm realm = Realm.getDefaultInstance();

        // Same max-plus-one scheme as Category, but counted over MyData rows only, so entry ids
        // and category ids can overlap.
        long newMyDataId = getIncrementId();
        Logger.Log("newMyDataId: " + newMyDataId);
        MyData myData = new MyData(newMyDataId, categoryId, minutes, date);

        realm.beginTransaction();
        realm.copyToRealm(myData);
        realm.commitTransaction();
        realm.close();

    }

    public static long getIncrementId() {
        long newId = 1;
        Realm realm = Realm.getDefaultInstance();
        try {
            newId = realm.where(MyData.class).max("id").longValue() + 1;
        }catch(Exception e){newId = 1;}
        realm.close();

        return newId;
    }



    public static void getMyData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<MyData> listMyData = realm.where(MyData.class).findAll();

        for (MyData myData : listMyData) {
            Logger.Log("myDate: " + myData.id + " : " + myData.categoryId + " : " + myData.minutes + " : " + myData.date);
        }
        realm.close();

    }

    public static RealmResults<MyData> getMyDataList(Date date) {
        Realm realm = Realm.getDefaultInstance();

        // Matches only rows whose stored Date equals the argument exactly, time of day included.
        return realm.where(MyData.class).equalTo("date",date).findAll();

    }

    public static RealmResults<MyData> getMyDataBetween(Date dateFrom, Date dateTo) {
        Realm realm = Realm.getDefaultInstance();

        // Realm's between includes both endpoints.
        return realm.where(MyData.class).between("date",dateFrom,dateTo).findAll();

    }

    public static void deleteMyData(long myDataId) {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<MyData> listMyData = realm.where(MyData.class).equalTo("id", myDataId).findAll();
        realm.beginTransaction();
        // Removes at most one row, since id is the primary key. An unknown id deletes nothing.
        listMyData.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

    }
}
