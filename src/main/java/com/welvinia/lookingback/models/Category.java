/*
 * Persists categories as Realm objects keyed by a numeric id. Static helpers open the default
 * Realm to add, log, look up, list and delete them. A new id is the current maximum plus one, read
 * before the insert transaction begins. Deleting a category first removes the MyData rows whose
 * categoryId matches, within the same transaction.
 */
package com.welvinia.lookingback.models;

import com.galbedex.helperlib.log.Logger;
import com.welvinia.lookingback.base.StaticVars;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

public class Category extends RealmObject {
    @PrimaryKey
    public long id;
    public String name;
    public int statusId;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public Category(){}

    public Category(long id, String name, int statusId) {
        this.id = id;
        this.name = name;
        this.statusId = statusId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * helper methods realm import
     * */
    public static void addCategory(String name){
        Realm realm = Realm.getDefaultInstance();

        // getIncrementId opens and closes its own reference to the default Realm, which leaves
        // this one open.
        long newCatId = getIncrementId();
        Logger.Log("newCatId: " + newCatId);
        // New categories are always stored as active.
        Category cat = new Category(newCatId, name, StaticVars.STATUS_ACTIVE);

        realm.beginTransaction();
        // copyToRealm throws if a row with this id already exists, because id is the primary key.
        realm.copyToRealm(cat);
        realm.commitTransaction();
        realm.close();

    }

    public static long getIncrementId() {
        long newId = 1;
        Realm realm = Realm.getDefaultInstance();
        try {
            // Existing ids 1, 2 and 5 give 6. If the highest row is later deleted, its id is
            // handed out again. With no rows, or any other failure, the catch falls back to 1.
            newId = realm.where(Category.class).max("id").longValue() + 1;
        }catch(Exception e){newId = 1;}
        realm.close();

        return newId;
    }

    public static void getCategory() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Category> listCat = realm.where(Category.class).findAll();

        for (Category cat : listCat) {
            Logger.Log("cat: " + cat.id + " : " + cat.name + " : " + cat.statusId);
        }
        realm.close();

    }

    public static Category getCategory(long catId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Category> list = realm.where(Category.class).equalTo("id", catId).findAll();
        // At most one row can match, because id is the primary key. Null means no category has
        // this id.
        if(list != null && list.size() > 0) {
            return list.get(0);
        }else {
            return null;
        }
    }

    public static RealmResults<Category> getCategoryList() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(Category.class).findAll();

    }

    //TODO : please add try catch
    public static void deleteCategory(long categoryId) {
        Realm realm = Realm.getDefaultInstance();

        //first remove myData with selected category id
        RealmResults<MyData> myDataResults = realm.where(MyData.class).equalTo("categoryId",categoryId).findAll();
        //remove category
        RealmResults<Category> catResults = realm.where(Category.class).equalTo("id",categoryId).findAll();

        realm.beginTransaction();
        // Both deletions share one transaction, so either the entries and the category are all
        // removed or none of them are.
        myDataResults.deleteAllFromRealm();
        catResults.deleteAllFromRealm();
        realm.commitTransaction();

        realm.close();
    }
}
