/*
 * Checks the adapter's filter over three SearchableString items: a query narrows the list to its
 * matches, and an empty query brings all three back. Filtering finishes asynchronously, so each
 * step first waits in awaitCount and only then asserts.
 */
package com.torlarex.common.Searchables;

import static org.junit.Assert.assertEquals;

import android.widget.Filter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The pickers' search: a case-insensitive substring filter over the adapter's own copy. */
@RunWith(RobolectricTestRunner.class)

public class CustomSearchableAdapterTest {

    @Test
    public void filterKeepsMatchesAndEmptyTextRestoresAll() throws InterruptedException {
        CustomSearchableAdapter<SearchableString> adapter = new CustomSearchableAdapter<>(
                RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                Arrays.asList(new SearchableString("Cabin Stores"), new SearchableString("Dunn Traders"),
                        new SearchableString("Abacus Ltd")));
        Filter filter = adapter.getFilter();

        // The test expects the leading space to be ignored, since " ab" itself is in none of the
        // names. Trimmed to "ab", it matches "Cabin Stores" and "Abacus Ltd" but not "Dunn
        // Traders", giving 2.
        filter.filter(" AB");
        awaitCount(adapter, 2);
        assertEquals(2, adapter.getCount());
        // Matches keep the original list order, so "Cabin Stores" stays ahead of "Abacus Ltd".
        assertEquals("Cabin Stores", adapter.getItem(0).toString());

        filter.filter("");
        awaitCount(adapter, 3);
        assertEquals(3, adapter.getCount());
    }

    /** Filtering runs on the filter's own thread and publishes on the main looper. */
    private static void awaitCount(CustomSearchableAdapter<?> adapter, int count) throws InterruptedException {
        // The wait is capped at 200 rounds of 10 ms, about two seconds. On timeout the loop just
        // ends, and the next assertEquals reports the failure.
        for (int i = 0; i < 200 && adapter.getCount() != count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
