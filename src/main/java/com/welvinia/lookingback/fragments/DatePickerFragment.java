/*
 * Declares an empty class with no fields or methods.
 */
package com.welvinia.lookingback.fragments;

public class DatePickerFragment {}
