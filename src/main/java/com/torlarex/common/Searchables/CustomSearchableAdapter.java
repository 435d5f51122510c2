/*
 * Adapts a list of Searchable items for list views and filters it by case-insensitive substring
 * match on each item's search text. It keeps its own copy of the full list plus a second, filtered
 * copy. getCount and getItem read only the filtered copy, so the views show the current filter
 * results.
 */
package com.torlarex.common.Searchables;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class CustomSearchableAdapter<T extends Searchable> extends ArrayAdapter<T> implements Filterable {

    /**
     * Copies are taken at construction, so later changes to the list passed in are not seen by
     * filtering.
     */
    private final List<T> originalData;
    private final List<T> filteredData;

    public CustomSearchableAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        originalData = new ArrayList<>(objects);
        filteredData = new ArrayList<>(objects);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public T getItem(int position) {
        return filteredData.get(position);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint shows the whole list.
                if (constraint == null || constraint.length() == 0) {
                    results.values = originalData;
                    results.count = originalData.size();
                } else {
                    List<T> filteredList = new ArrayList<>();
                    // E.g. " Ab " becomes "ab" and matches an item whose text is "CAB".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (T item : originalData) {
                        if (item.getSearchCriteria().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredData.clear();
                // Zero matches also restore the full list, so a query with no hits shows every
                // item rather than none.
                if (results != null && results.count > 0) {
                    filteredData.addAll((List<T>) results.values);
                } else {
                    filteredData.addAll(originalData);
                }
                notifyDataSetChanged();
            }
        };
    }


    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 16 dp at density 2.0 gives 32 px.
        return valueInDp * metrics.density;
    }

    public static void clearSearchField(TextInputEditText editText) {
        editText.setText(null);
    }
}
