/*
 * A Realm transaction whose execute body is empty, so running it writes nothing.
 */
package com.welvinia.lookingback.db;

import io.realm.Realm;

public class TransactionInitialize implements Realm.Transaction
{
    @Override
    public void execute(Realm realm)
    {
    }
}
