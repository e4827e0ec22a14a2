/*
 * Declares paired realmGet$/realmSet$ accessors for an id, a category, a category id, minutes and
 * a date.
 */
package io.realm;

import com.welvinia.lookingback.models.Category;

import java.util.Date;

public interface MyDataRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    Category realmGet$category();
    void realmSet$category(Category category);
    /**
     * Kept apart from the Category object; nothing here keeps the two consistent.
     */
    long realmGet$categoryId();
    void realmSet$categoryId(long categoryId);
    long realmGet$minutes();
    void realmSet$minutes(long minutes);
    Date realmGet$date();
    void realmSet$date(Date date);
}
