package com.welvinia.lookingback.base;

/**
 * Holds the events that the list adapters post on the global event bus when a row is pressed. Each
 * event carries just the id of the data entry or category shown in that row.
 */
public class BusEvents
{

    public static class EventMyDataDelete
    {
        public long id;

        public EventMyDataDelete(long id)
        {
            this.id = id;
        }
    }

    public static class EventCategoryDelete
    {
        public long id;

        public EventCategoryDelete(long id)
        {
            this.id = id;
        }
    }

    public static class EventCategorySelect
    {
        public long id;

        public EventCategorySelect(long id)
        {
            this.id = id;
        }
    }

}
