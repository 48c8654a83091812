/*
 * Searches three terms, one of them twice, then checks the history table, the chips shown once the
 * box is cleared, and the trash icon.
 */
package com.dallatec.comic.ui.search;

import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.db.SQLConstant;
import com.dallatec.comic.db.SQLHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each search term is kept in SQLite, shown newest first as chips, and cleared by the trash
 * icon.
 */
public class SearchHistoryTest extends AppTest {

    /**
     * Reads the stored terms straight from the database, highest id first, so the newest search
     * leads.
     */
    private List<String> stored() {
        List<String> terms = new ArrayList<>();
        Cursor cursor = new SQLHelper(host.app()).getReadableDatabase()
                .query(SQLConstant.HISTORY_TABLE_NAME, new String[]{"content"}, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            terms.add(cursor.getString(0));
        }
        cursor.close();
        return terms;
    }

    @Test
    public void keepsShowsAndClearsSearchTerms() {
        startHome();
        clickId(R.id.tv_title);
        EditText input = current().findViewById(R.id.etInput);
        for (String term : new String[]{"sea", "road", "sea"}) {
            input.setText(term);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            host.run(300);
        }
        // Three searches leave two rows. Sea, road, sea reads back as sea then road, so a repeated
        // term keeps one row and that row is now the newest.
        assertEquals(java.util.Arrays.asList("sea", "road"), stored());

        clickId(R.id.ivSearchClear);
        List<String> texts = host.texts();
        // The chips follow the same order: sea shows before road.
        assertTrue(texts.indexOf("sea") >= 0 && texts.indexOf("sea") < texts.indexOf("road"));

        clickId(R.id.tvDeleteHistory);
        assertTrue(stored().isEmpty());
        // Deleting empties the table and removes the chips from the screen.
        assertNull(findText("road"));
    }
}
