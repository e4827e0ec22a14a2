/*
 * Shows each Category as a list row with its name. A tap on the row posts a select event and a
 * long press posts a delete event, both on the global event bus. Rows are recycled the same way as
 * in the other adapters: a layout is inflated only when no view is passed in, and each bind
 * overwrites the text, tag and both listeners. The adapter only reports which category was chosen;
 * it changes no data itself.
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
import com.welvinia.lookingback.models.Category;
import com.galbedex.helperlib.threading.GlobalEventBus;

import io.realm.RealmResults;

public class SelectCategoryAdapter extends ArrayAdapter<Category>
{
    public SelectCategoryAdapter(Context context, int textViewResourceId)
    {
        super(context, textViewResourceId);
    }

    public SelectCategoryAdapter(Context context, int resource, RealmResults<Category> items)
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
            v = vi.inflate(R.layout.adapter_select_category, null);

        }

        Category p = getItem(position);

        if (p != null)
        {

            TextView textViewCategory = (TextView) v.findViewById(R.id.textViewCategory);

            textViewCategory.setText(p.getName());

            LinearLayout linearLayoutCategoryItem = (LinearLayout) v.findViewById(R.id.linearLayoutCategoryItem);
            // Both listeners read the id back from this tag and unbox it as a Long, so getId must
            // yield a long; it is rewritten on every bind because rows are recycled.
            linearLayoutCategoryItem.setTag(p.getId());

            linearLayoutCategoryItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    long id = (long) v.getTag();

                    // Selection is only announced here; the subscriber to EventCategorySelect
                    // decides what to do with the id.
                    GlobalEventBus.getBus().post(new BusEvents.EventCategorySelect(id));
                }
            });

            linearLayoutCategoryItem.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    long id = (long) v.getTag();

                    GlobalEventBus.getBus().post(new BusEvents.EventCategoryDelete(id));

                    // Returning true consumes the long press so that the click listener above does
                    // not also fire and post a select event.
                    return true;
                }
            });




        }

        return v;
    }
}
