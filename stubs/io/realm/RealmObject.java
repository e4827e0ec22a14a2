package io.realm;

/**
 * Stand-in for Realm's base class of stored objects; the store in Realm holds its subclasses.
 */
public abstract class RealmObject {
}
