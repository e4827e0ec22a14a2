package com.welvinia.lookingback.db;

/**
 * Has no fields or methods, so it holds no state and does no work.
 */
public class DbHelper
{

}
