/*
 * Holds one category's time totals and day counts for a main period and its comparison period.
 */
package com.welvinia.lookingback.entities;

public class StatsEntity
{
    public long id;
    public String category;
    public long time;
    public long timeCompare;
    public long dayCount;
    public long dayCountCompare;

    public StatsEntity(long id, String category, long time, long timeCompare, long dayCount, long dayCountCompare)
    {
        this.id = id;
        this.category = category;
        this.time = time;
        this.timeCompare = timeCompare;
        this.dayCount = dayCount;
        this.dayCountCompare = dayCountCompare;

        // A zero day count is raised to 1 for either period. Negative counts are stored unchanged.
        if (dayCount == 0)
            this.dayCount = 1;

        if (dayCountCompare == 0)
            this.dayCountCompare = 1;
    }
}
