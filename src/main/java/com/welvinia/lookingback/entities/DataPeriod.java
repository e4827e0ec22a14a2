/*
 * A plain holder for a date range, a comparison range, and display labels for each.
 */
package com.welvinia.lookingback.entities;

import java.util.Date;

public class DataPeriod
{
    public Date start;
    public Date end;

    public Date startCompare;
    public Date endCompare;

    public String ui;
    public String uiCompare;
}
