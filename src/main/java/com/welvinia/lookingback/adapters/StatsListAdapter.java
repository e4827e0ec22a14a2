/*
 * Shows one StatsEntity per row: its category, the total time and daily average for the main
 * period, and the same two figures for the compare period. Rows are inflated only when no view is
 * passed in for reuse. All minute counts go through getFormattedTime, which splits them into days,
 * hours and minutes using the resource suffix strings. Each daily average uses its own period's
 * day count.
 */
package com.welvinia.lookingback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.entities.StatsEntity;

import java.util.List;

public class StatsListAdapter extends ArrayAdapter<StatsEntity>
{

    public StatsListAdapter(Context context, int textViewResourceId)
    {
        super(context, textViewResourceId);
    }

    public StatsListAdapter(Context context, int resource, List<StatsEntity> items)
    {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        if (v == null)
        {
            LayoutInflater vi;
            vi = LayoutInflater.from(this.getContext());
            v = vi.inflate(R.layout.adapter_stats_list, null);

        }

        StatsEntity p = getItem(position);

        if (p != null)
        {

            TextView textViewCategory = (TextView) v.findViewById(R.id.textViewCategory);

            textViewCategory.setText(p.category);

            TextView textViewTime = (TextView) v.findViewById(R.id.textViewTime);

            // The average is the total divided by dayCount using integer division, so dayCount
            // must be nonzero and the result is truncated; for example, 300 minutes over 7 days
            // gives 42, shown as 0 hours 42 minutes.
            textViewTime.setText(getFormattedTime(p.time) + "\n" + getFormattedTime(p.time / p.dayCount) + " " + getContext().getString(R.string.daily));

            TextView textViewTimeCompare = (TextView) v.findViewById(R.id.textViewTimeCompare);

            // The compare period is divided by its own day count, which can differ from dayCount.
            textViewTimeCompare.setText(getFormattedTime(p.timeCompare) + "\n" + getFormattedTime(p.timeCompare / p.dayCountCompare) + " " + getContext().getString(R.string.daily));

        }

        return v;
    }

    // Formats a minute count as days (if any), hours and minutes
    private String getFormattedTime(long minutes)
    {
        String result = "";

        // For example, 1505 minutes gives 1505 / 1440 = 1 day and (1505 % 1440) / 60 = 1 hour. The
        // day part is left out when it is zero, but the hour part is always shown.
        int day = (int) minutes / 1440;
        if (day > 0)
        {
            result += day + getContext().getString(R.string.day_short) + " ";
        }

        int hour = (int) (minutes % 1440) / 60;
        result += hour + getContext().getString(R.string.hour_short) + " ";

        // Taking minutes % 60 directly gives the same result as taking it from the remainder after
        // days, because 1440 is a multiple of 60; for 1505 the result is 5.
        result += (int) minutes % 60 + getContext().getString(R.string.minutes_short);

        return result;
    }
}
