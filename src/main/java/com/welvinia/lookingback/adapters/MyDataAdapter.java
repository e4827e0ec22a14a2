/*
 * Shows each MyData entry as a list row with its category name and its minutes split into hours
 * and minutes, and turns a long press on the row into a delete event on the global event bus. A
 * row layout is inflated only when the list passes no view to recycle; a recycled row gets its
 * text, tag and listener replaced. The row's tag carries the entry id, so the listener posts that
 * id rather than a position.
 */
package com.welvinia.lookingback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.base.BusEvents;
import com.welvinia.lookingback.models.MyData;
import com.galbedex.helperlib.threading.GlobalEventBus;

import io.realm.RealmResults;

public class MyDataAdapter extends ArrayAdapter<MyData>
{
    public MyDataAdapter(Context context, int textViewResourceId)
    {
        super(context, textViewResourceId);
    }

    public MyDataAdapter(Context context, int resource, RealmResults<MyData> items)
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
            v = vi.inflate(R.layout.adapter_my_data, null);

        }

        MyData p = getItem(position);

        if (p != null)
        {

            TextView textViewCategory = (TextView) v.findViewById(R.id.textViewCategory);

            textViewCategory.setText(p.getCategory().getName());

            TextView textViewTime = (TextView) v.findViewById(R.id.textViewTime);

            // Hours come from integer division by 60 and the rest from modulo 60, so 135 minutes
            // gives "2" plus the short hour string, then " 15" plus the short minute string.
            textViewTime.setText((int) p.getMinutes() / 60 + getContext().getString(R.string.hour_short) + " " + p.getMinutes() % 60 +
                    getContext().getString(R.string.minutes_short));

            LinearLayout linearLayoutMyDataItem = (LinearLayout) v.findViewById(R.id.linearLayoutMyDataItem);
            // The listener unboxes this tag as a Long, so the stored id must be a long value; it
            // is reset here on every bind because rows are recycled.
            linearLayoutMyDataItem.setTag(p.getId());

            // Long press requests deletion of this entry
            linearLayoutMyDataItem.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    long id = (long) v.getTag();

                    // This adapter does not remove the entry; whatever subscribes to
                    // EventMyDataDelete does that.
                    GlobalEventBus.getBus().post(new BusEvents.EventMyDataDelete(id));
                    // Returning true consumes the press, so no normal click follows it.
                    return true;
                }
            });


        }

        return v;
    }
}
